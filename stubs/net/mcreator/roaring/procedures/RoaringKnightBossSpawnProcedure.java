// Stand-in for the target mod's RoaringKnightBossSpawnProcedure: execute reaches the client inside a block guarded by a client-side check.
package net.mcreator.roaring.procedures;

import net.minecraft.client.Minecraft;

public class RoaringKnightBossSpawnProcedure {
    public static void execute(boolean clientSide) {
        if (clientSide) {
            Minecraft.m_91087_();
        }
    }
}
