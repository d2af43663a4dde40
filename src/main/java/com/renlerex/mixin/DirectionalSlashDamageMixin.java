/*
 * Replaces the 12.0f damage literal in the directional slash procedure with the configured value,
 * which is read each time the constant is reached.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.DirectionalSlashOnEntityTickUpdateProcedure", remap = false)
public abstract class DirectionalSlashDamageMixin {

    /**
     * Every 12.0f float in damageAt is swapped and the original argument is ignored; a config
     * value of 20 gives 20.0f.
     */
    @ModifyConstant(method = "damageAt", constant = @Constant(floatValue = 12.0f), remap = false)
    private static float renlerex$directionalSlashDamage(float original) {
        return RenleRexConfig.DIRECTIONAL_SLASH_DAMAGE.get().floatValue();
    }
}
