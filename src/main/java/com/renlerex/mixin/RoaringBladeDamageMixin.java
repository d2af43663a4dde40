/*
 * Replaces the 15.0f damage literal in the roaring blade procedure with the configured blade
 * damage, which is read each time the constant is reached.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.RoaringBladeOnEntityTickUpdateProcedure", remap = false)
public abstract class RoaringBladeDamageMixin {

    /**
     * Only 15.0f float literals inside applyBladeDamage match; a config value of 30 turns each of
     * them into 30.0f.
     */
    @ModifyConstant(method = "applyBladeDamage", constant = @Constant(floatValue = 15.0f), remap = false)
    private static float renlerex$roaringBladeDamage(float original) {
        return RenleRexConfig.ROARING_BLADE_DAMAGE.get().floatValue();
    }
}
