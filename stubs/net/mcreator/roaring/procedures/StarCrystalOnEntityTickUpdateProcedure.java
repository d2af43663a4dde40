// Stand-in for the target mod's Star Crystal (Star Wave): sweptDamage hits the victim for its hardcoded 10.0f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class StarCrystalOnEntityTickUpdateProcedure {
    public static void sweptDamage(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 10.0f);
    }
}
