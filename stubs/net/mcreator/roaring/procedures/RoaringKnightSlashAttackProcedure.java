// Stand-in for the target mod's Roaring Knight slash attack: tick hits the victim for its hardcoded 18.0f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class RoaringKnightSlashAttackProcedure {
    public static void tick(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 18.0f);
    }
}
