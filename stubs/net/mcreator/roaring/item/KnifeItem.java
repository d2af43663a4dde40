// Stand-in for the target mod's KnifeItem: m_7203_ reaches the client inside a block guarded by a client-side check.
package net.mcreator.roaring.item;

import net.minecraft.client.Minecraft;

public class KnifeItem {
    public void m_7203_(boolean clientSide) {
        if (clientSide) {
            Minecraft.m_91087_();
        }
    }
}
