// Stand-in for the target mod's Dark Crystal: a collision hit and an explosion hit for their hardcoded 10.0f, and
// a Star Shard owned by the attacker with the hardcoded base damage 5.0.
package net.mcreator.roaring.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DarkCrystalOnEntityTickUpdateProcedure {
    public static final EntityType<AbstractArrow> STAR_SHARD = new EntityType<>(new ResourceLocation("roaring", "star_shard"));

    public static void handleCrystalCollision(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 10.0f);
    }

    public static AbstractArrow explodeAround(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("explosion", direct, attacker), 10.0f);
        AbstractArrow shard = new AbstractArrow(STAR_SHARD, attacker);
        shard.m_36781_(5.0);
        return shard;
    }
}
