// Stand-in for the target mod's directional slash (Air Cut): damageAt hits the victim for its hardcoded 12.0f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class DirectionalSlashOnEntityTickUpdateProcedure {
    public static void damageAt(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 12.0f);
    }
}
