// Stand-in for the game client, which a dedicated server does not have: counts how often client code reached it.
package net.minecraft.client;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static int reached;

    /** getInstance. */
    public static Minecraft m_91087_() {
        reached++;
        return INSTANCE;
    }
}
