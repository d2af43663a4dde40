// Stand-in for the target mod's Homing Prism bullet: execute hits the victim for its hardcoded 9.0f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class BulletOnEntityTickUpdateProcedure {
    public static void execute(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 9.0f);
    }
}
