/*
 * Overrides the base attributes of both knight entity classes with config values the first time
 * m_8107_ runs on each instance. A per-instance flag keeps later calls from reapplying them.
 * Before the overrides, the current health fraction is captured; afterwards, health is rescaled to
 * the new maximum so a wounded knight stays equally wounded.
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

@Mixin(targets = {
                "net.mcreator.roaring.entity.RoaringKnightEntity",
                "net.mcreator.roaring.entity.RoaringKnightIntroEntity"
}, remap = false)
public abstract class RoaringKnightAttributesMixin {
    // Per-instance and never written to saved data, so an entity loaded fresh starts false and
    // gets the config applied again on its first call.
    @Unique
    private boolean renlerex$attributesApplied;

    @Inject(method = "m_8107_", at = @At("HEAD"), remap = false)
    private void renlerex$applyConfiguredAttributes(CallbackInfo ci) {
        // Later calls return at once, so config edits made after an entity's first call do not
        // reach that entity.
        if (renlerex$attributesApplied) {
            return;
        }
        renlerex$attributesApplied = true;

        LivingEntity entity = (LivingEntity) (Object) this;
        float oldMaxHealth = entity.m_21233_();
        float oldHealth = entity.m_21223_();
        // A maximum of zero or less would divide by zero, so the ratio falls back to 1 and the
        // entity ends at full new maximum.
        float healthRatio = oldMaxHealth > 0.0F ? oldHealth / oldMaxHealth : 1.0F;

        // Each attribute gets the config entry paired with it; the new maximum is read only after
        // all of them are set.
        renlerex$setBaseValue(entity, Attributes.f_22279_,
                        RenleRexConfig.KNIGHT_MOVEMENT_SPEED.get());
        renlerex$setBaseValue(entity, Attributes.f_22276_,
                        RenleRexConfig.KNIGHT_MAX_HEALTH.get());
        renlerex$setBaseValue(entity, Attributes.f_22284_,
                        RenleRexConfig.KNIGHT_ARMOR.get());
        renlerex$setBaseValue(entity, Attributes.f_22281_,
                        RenleRexConfig.KNIGHT_ATTACK_DAMAGE.get());
        renlerex$setBaseValue(entity, Attributes.f_22277_,
                        RenleRexConfig.KNIGHT_FOLLOW_RANGE.get());
        renlerex$setBaseValue(entity, Attributes.f_22278_,
                        RenleRexConfig.KNIGHT_KNOCKBACK_RESISTANCE.get());
        renlerex$setBaseValue(entity, Attributes.f_22280_,
                        RenleRexConfig.KNIGHT_FLYING_SPEED.get());

        // Keep the same health fraction after the max health changes
        float newMaxHealth = entity.m_21233_();
        // Clamps to [0, new maximum]; for example 150 of 200 gives 0.75, and a new maximum of 400
        // gives 300.
        float newHealth = Math.max(0.0F, Math.min(newMaxHealth, newMaxHealth * healthRatio));
        entity.m_21153_(newHealth);
    }

    @Unique
    private static void renlerex$setBaseValue(LivingEntity entity, Attribute attribute, double value) {
        // Entities without this attribute return null here; they are skipped rather than failing.
        AttributeInstance instance = entity.m_21051_(attribute);
        if (instance != null) {
            instance.m_22100_(value);
        }
    }
}
