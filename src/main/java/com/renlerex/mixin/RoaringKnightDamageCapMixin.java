/*
 * Takes over the knight damage-cap procedure's onKnightHurt for the entity type
 * roaring:roaring_knight, cancelling the original body and applying a config-driven cap instead.
 * The cap can be disabled, is skipped for kill-command damage, and uses a separate limit while the
 * knight's persistent isBusy flag is set. In percentage mode the limit is a share of maximum
 * health; otherwise it is a flat amount.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.mcreator.roaring.procedures.RoaringKnightDamageCapProcedure", remap = false)
public abstract class RoaringKnightDamageCapMixin {
    @Unique
    private static final ResourceLocation RENLEREX$ROARING_KNIGHT_ID = new ResourceLocation("roaring",
            "roaring_knight");

    @Inject(method = "onKnightHurt", at = @At("HEAD"), cancellable = true, remap = false)
    private static void renlerex$configureDamageCap(LivingHurtEvent event, CallbackInfo ci) {
        LivingEntity victim = event.getEntity();
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(victim.m_6095_());
        // For any other victim this returns without cancelling, so the original procedure still
        // runs unchanged.
        if (!RENLEREX$ROARING_KNIGHT_ID.equals(entityId)) {
            return;
        }

        // The original cap handling is replaced entirely for the knight
        ci.cancel();
        // Because the original was already cancelled, a disabled cap means the knight takes
        // uncapped damage.
        if (!RenleRexConfig.DAMAGE_CAP_ENABLED.get()) {
            return;
        }

        DamageSource source = event.getSource();
        // Kill-command damage passes through uncapped so the knight can still be removed.
        if (renlerex$isKillCommand(source)) {
            return;
        }

        // The isBusy flag chooses between the two configured limits.
        boolean busy = victim.getPersistentData().m_128471_("isBusy");
        double configuredLimit = busy
                ? RenleRexConfig.DAMAGE_CAP_BUSY_LIMIT.get().doubleValue()
                : RenleRexConfig.DAMAGE_CAP_NORMAL_LIMIT.get().doubleValue();
        double computedCap = configuredLimit;
        if (RenleRexConfig.DAMAGE_CAP_MODE.get() == RenleRexConfig.DamageCapMode.PERCENTAGE) {
            // In percentage mode the limit is read as a percent: 500 maximum health with a limit
            // of 10 gives a cap of 50.
            computedCap = victim.m_21233_() * (configuredLimit / 100.0D);
        }

        // Clamping before the float cast keeps a negative limit at 0, which zeroes every hit, and
        // keeps a huge one within float range.
        float cap = (float) Math.max(0.0D, Math.min(computedCap, Float.MAX_VALUE));
        // The amount is only lowered, never raised; hits at or below the cap pass through
        // unchanged.
        if (event.getAmount() > cap) {
            event.setAmount(cap);
        }
    }

    @Unique
    private static boolean renlerex$isKillCommand(DamageSource source) {
        // A null source counts as not a kill command, so capping still applies.
        if (source == null) {
            return false;
        }
        String msgId = source.m_19385_();
        return "kill".equals(msgId) || "genericKill".equals(msgId);
    }
}
