// Stand-in for Forge's FMLEnvironment: the dist is known from JVM start (-Dforge.dist=CLIENT|DEDICATED_SERVER),
// as Forge's launcher knows it before any mod class loads.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static final Dist dist = Dist.valueOf(System.getProperty("forge.dist", "CLIENT"));

    private FMLEnvironment() {
    }
}
