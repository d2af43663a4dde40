/*
 * Replaces the 10.0f damage literal in the star crystal procedure with the configured value, which
 * is read each time the constant is reached.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.StarCrystalOnEntityTickUpdateProcedure", remap = false)
public abstract class StarCrystalDamageMixin {

    /**
     * Every 10.0f float in sweptDamage is swapped and the original argument is ignored; a config
     * value of 6 gives 6.0f.
     */
    @ModifyConstant(method = "sweptDamage", constant = @Constant(floatValue = 10.0f), remap = false)
    private static float renlerex$starCrystalDamage(float original) {
        return RenleRexConfig.STAR_CRYSTAL_DAMAGE.get().floatValue();
    }
}
