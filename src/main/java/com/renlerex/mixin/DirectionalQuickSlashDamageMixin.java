/*
 * Replaces the 8.5f damage literal in the quick slash procedure with the configured quick slash
 * damage, which is read each time the constant is used.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.DirectionalQuickSlashOnEntityTickUpdateProcedure", remap = false)
public abstract class DirectionalQuickSlashDamageMixin {

    /**
     * Only float literals exactly equal to 8.5f inside damageAt match; a config value of 4 makes
     * each of them 4.0f.
     */
    @ModifyConstant(method = "damageAt", constant = @Constant(floatValue = 8.5f), remap = false)
    private static float renlerex$quickSlashDamage(float original) {
        return RenleRexConfig.QUICK_SLASH_DAMAGE.get().floatValue();
    }
}
