// Stand-in for the target mod's RoaringKnightScreenShakeClientProcedure: client-only screen shakes that move the client's camera.
package net.mcreator.roaring.procedures;

import net.minecraft.client.Minecraft;

public class RoaringKnightScreenShakeClientProcedure {
    public static void shake(int ticks) {
        moveCamera(ticks);
    }

    public static void magneticShake(int ticks) {
        moveCamera(-ticks);
    }

    private static void moveCamera(int ticks) {
        Minecraft.m_91087_();
    }
}
