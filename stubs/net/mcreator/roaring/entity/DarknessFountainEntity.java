// Stand-in for the target mod's DarknessFountainEntity: m_6075_ reaches the client inside a block guarded by a client-side check.
package net.mcreator.roaring.entity;

import net.minecraft.client.Minecraft;

public class DarknessFountainEntity {
    public void m_6075_(boolean clientSide) {
        if (clientSide) {
            Minecraft.m_91087_();
        }
    }
}
