// Stand-in for the target mod's Homing Prism controller: updateBullets hits the victim for its hardcoded 10.0f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class RoaringKnightHomingPrismProcedure {
    public static void updateBullets(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 10.0f);
    }
}
