/*
 * Replaces the 10.0f damage literal in the dark prism procedure with the configured value, which
 * is read whenever the constant is loaded.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.DarkPrismOnEntityTickUpdateProcedure", remap = false)
public abstract class DarkPrismDamageMixin {

    /**
     * Every 10.0f float in execute is swapped; with a config value of 7.5, each such use becomes
     * 7.5f.
     */
    @ModifyConstant(method = "execute", constant = @Constant(floatValue = 10.0f), remap = false)
    private static float renlerex$darkPrismDamage(float original) {
        return RenleRexConfig.DARK_PRISM_DAMAGE.get().floatValue();
    }
}
