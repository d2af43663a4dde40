// Stand-in for the target mod's RoaringModVariables: its network message's handler hands the client its work in a lambda.
package net.mcreator.roaring.network;

import net.minecraft.client.Minecraft;

public class RoaringModVariables {
    public static class PlayerVariablesSyncMessage {
        public static void handler(boolean clientSide) {
            Runnable work = () -> Minecraft.m_91087_();
            if (clientSide) {
                work.run();
            }
        }
    }
}
