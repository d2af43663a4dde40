/*
 * Replaces the 18.0f damage literal in the knight slash attack procedure with the configured slash
 * damage, which is read whenever the constant is used.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.RoaringKnightSlashAttackProcedure", remap = false)
public abstract class RoaringKnightSlashAttackDamageMixin {

    /**
     * Every 18.0f float literal in tick matches; a config value of 9 makes each use 9.0f.
     */
    @ModifyConstant(method = "tick", constant = @Constant(floatValue = 18.0f), remap = false)
    private static float renlerex$slashDamage(float original) {
        return RenleRexConfig.SLASH_ATTACK_DAMAGE.get().floatValue();
    }
}
