/*
 * Registers the common config spec from RenleRexConfig with Forge under a fixed TOML file name
 * when the mod instance is constructed.
 */
package com.renlerex;

import com.renlerex.config.RenleRexConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(RenleRex.MOD_ID)
public final class RenleRex {
    public static final String MOD_ID = "roaring_configs";

    public RenleRex() {
        // This runs once, inside the mod constructor, so every handle in RenleRexConfig is tied to
        // that file.
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                RenleRexConfig.SPEC,
                "roaring-configurated-common.toml"
        );
    }
}
