/*
 * Replaces the 10.0f damage literal in the homing prism procedure with the configured value, which
 * is read whenever the constant is loaded.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.RoaringKnightHomingPrismProcedure", remap = false)
public abstract class HomingPrismDamageMixin {

    /**
     * Every 10.0f float literal in updateBullets matches, so any other use of that same literal
     * there also takes the configured value.
     */
    @ModifyConstant(method = "updateBullets", constant = @Constant(floatValue = 10.0f), remap = false)
    private static float renlerex$homingPrismDamage(float original) {
        return RenleRexConfig.HOMING_PRISM_DAMAGE.get().floatValue();
    }
}
