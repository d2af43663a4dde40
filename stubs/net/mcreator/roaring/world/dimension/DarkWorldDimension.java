// Stand-in for the target mod's Dark World dimension: its special effects handler reaches the client.
package net.mcreator.roaring.world.dimension;

import net.minecraft.client.Minecraft;

public class DarkWorldDimension {
    public static class DarkWorldSpecialEffectsHandler {
        /** isFoggyAt. */
        public boolean m_5781_(int x, int z) {
            return Minecraft.m_91087_() != null;
        }
    }
}
