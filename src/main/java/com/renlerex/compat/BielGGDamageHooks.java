/*
 * Supplies the static methods that BielGGDamageTransformer splices into the Roaring procedures in
 * place of their damage calls. Both public methods ask isKnight whether the responsible entity's
 * registry key is roaring:roaring_knight. If it is, they use a value read from RenleRexConfig at
 * call time; if not, they pass the original value through. Their first parameter is the former
 * call receiver, so they fit the stack that the replaced instance calls left.
 */
package com.renlerex.compat;

import com.renlerex.config.RenleRexConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.registries.ForgeRegistries;

public final class BielGGDamageHooks {
    /**
     * Only entities whose type is registered under exactly this namespace and path count as the
     * Knight.
     */
    private static final ResourceLocation KNIGHT = new ResourceLocation("roaring", "roaring_knight");

    private BielGGDamageHooks() {
    }

    // Replaces the hardcoded damage with the configured value when the Roaring Knight is the attacker,
    // unless the direct entity is flagged as a "bielggKaizoProjectile".
    public static boolean hurt(Entity target, DamageSource source, float original, String attack) {
        Entity projectile = source.m_7640_();
        float replacement;
        if (isKnight(source.m_7639_())
                && (projectile == null || !projectile.getPersistentData().m_128471_("bielggKaizoProjectile"))) {
            // For example, a Knight "bullet" hit with default config sends 9.0 to the target
            // whatever original was. An unmapped key throws only on this branch, never for other
            // attackers.
            replacement = switch (attack) {
                case "bullet" -> RenleRexConfig.BULLET_DAMAGE.get().floatValue();
                case "dark_prism" -> RenleRexConfig.DARK_PRISM_DAMAGE.get().floatValue();
                case "dark_crystal_collision" ->
                        RenleRexConfig.DARK_CRYSTAL_COLLISION_DAMAGE.get().floatValue();
                case "dark_crystal_explosion" ->
                        RenleRexConfig.DARK_CRYSTAL_EXPLOSION_DAMAGE.get().floatValue();
                case "directional_slash" -> RenleRexConfig.DIRECTIONAL_SLASH_DAMAGE.get().floatValue();
                case "quick_slash" -> RenleRexConfig.QUICK_SLASH_DAMAGE.get().floatValue();
                case "roaring_blade" -> RenleRexConfig.ROARING_BLADE_DAMAGE.get().floatValue();
                case "star_crystal" -> RenleRexConfig.STAR_CRYSTAL_DAMAGE.get().floatValue();
                default -> throw new IllegalArgumentException("Unknown Roaring attack: " + attack);
            };
        } else {
            replacement = original;
        }
        // Returns the target's own result, so the rewritten procedure sees the same boolean the
        // replaced call would have produced.
        return target.m_6469_(source, replacement);
    }

    public static void setShardBaseDamage(AbstractArrow shard, double original) {
        // With defaults, a shard owned by the Knight gets 5.0. Shards with no owner, or with
        // another owner, keep original.
        shard.m_36781_(isKnight(shard.m_19749_())
                ? RenleRexConfig.DARK_CRYSTAL_SHARD_DAMAGE.get() : original);
    }

    private static boolean isKnight(Entity entity) {
        // The null check lets ownerless shards and sourceless hits fall through as non-Knight.
        return entity != null && KNIGHT.equals(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()));
    }
}
