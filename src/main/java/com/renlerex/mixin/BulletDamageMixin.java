/*
 * Swaps the bullet procedure's hard-coded 9.0f damage for the configured bullet damage, which is
 * read again each time the constant is reached.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.BulletOnEntityTickUpdateProcedure", remap = false)
public abstract class BulletDamageMixin {

    /**
     * With no ordinal given, every 9.0f float literal in execute is replaced and the original is
     * ignored, so a config value of 12 yields 12.0f.
     */
    @ModifyConstant(method = "execute", constant = @Constant(floatValue = 9.0f), remap = false)
    private static float renlerex$bulletDamage(float original) {
        return RenleRexConfig.BULLET_DAMAGE.get().floatValue();
    }
}
