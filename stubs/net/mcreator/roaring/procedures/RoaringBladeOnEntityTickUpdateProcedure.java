// Stand-in for the target mod's Roaring Blade (Knife Dance): applyBladeDamage hits the victim for its hardcoded 15.0f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class RoaringBladeOnEntityTickUpdateProcedure {
    public static void applyBladeDamage(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 15.0f);
    }
}
