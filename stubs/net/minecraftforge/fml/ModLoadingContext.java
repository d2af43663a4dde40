// Stand-in for Forge's ModLoadingContext: a registered config is loaded at once from config/ under the game
// directory (here the working directory). Registering again reloads the file, as Forge reloads an edited config.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        spec.load(Path.of("config", fileName));
    }
}
