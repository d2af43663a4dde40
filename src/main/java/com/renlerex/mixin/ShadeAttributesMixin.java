/*
 * Overrides six base attributes of the shade entity with config values the first time m_8107_ runs
 * on each instance, guarded by a per-instance flag. It captures the health fraction before the
 * overrides and rescales health to the new maximum afterwards, so damage already taken is kept
 * proportionally.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.mcreator.roaring.entity.ShadeEntity", remap = false)
public abstract class ShadeAttributesMixin {
    /**
     * Per-instance and not saved, so each newly loaded shade starts false and takes the current
     * config on its first call.
     */
    @Unique
    private boolean renlerex$attributesApplied;

    @Inject(method = "m_8107_", at = @At("HEAD"), remap = false)
    private void renlerex$applyConfiguredAttributes(CallbackInfo ci) {
        // After the first call, config changes are not reapplied to this instance.
        if (renlerex$attributesApplied) {
            return;
        }
        renlerex$attributesApplied = true;

        LivingEntity entity = (LivingEntity) (Object) this;
        float oldMaxHealth = entity.m_21233_();
        float oldHealth = entity.m_21223_();
        // A non-positive maximum would divide by zero, so the ratio defaults to 1 and health ends
        // at the new maximum.
        float healthRatio = oldMaxHealth > 0.0F ? oldHealth / oldMaxHealth : 1.0F;

        renlerex$setBaseValue(entity, Attributes.f_22279_,
                        RenleRexConfig.SHADE_MOVEMENT_SPEED.get());
        renlerex$setBaseValue(entity, Attributes.f_22280_,
                        RenleRexConfig.SHADE_FLYING_SPEED.get());
        renlerex$setBaseValue(entity, Attributes.f_22276_,
                        RenleRexConfig.SHADE_MAX_HEALTH.get());
        renlerex$setBaseValue(entity, Attributes.f_22284_,
                        RenleRexConfig.SHADE_ARMOR.get());
        renlerex$setBaseValue(entity, Attributes.f_22281_,
                        RenleRexConfig.SHADE_ATTACK_DAMAGE.get());
        renlerex$setBaseValue(entity, Attributes.f_22277_,
                        RenleRexConfig.SHADE_FOLLOW_RANGE.get());

        // Keep the same health fraction after the max health changes
        float newMaxHealth = entity.m_21233_();
        // Clamps to [0, new maximum]; 20 of 40 gives 0.5, so a new maximum of 60 sets 30.
        float newHealth = Math.max(0.0F, Math.min(newMaxHealth, newMaxHealth * healthRatio));
        entity.m_21153_(newHealth);
    }

    @Unique
    private static void renlerex$setBaseValue(LivingEntity entity, Attribute attribute, double value) {
        // Attributes the entity does not have come back null and are skipped.
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance != null) {
            instance.m_22100_(value);
        }
    }
}
