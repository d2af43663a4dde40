// Stand-in for the target mod's SetupAnimationsProcedure: its network message's handler hands the client its work in a lambda.
package net.mcreator.roaring.procedures;

import net.minecraft.client.Minecraft;

public class SetupAnimationsProcedure {
    public static class RoaringModAnimationMessage {
        public static void handler(boolean clientSide) {
            Runnable work = () -> Minecraft.m_91087_();
            if (clientSide) {
                work.run();
            }
        }
    }
}
