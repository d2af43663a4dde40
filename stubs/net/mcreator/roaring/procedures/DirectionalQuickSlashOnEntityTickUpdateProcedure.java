// Stand-in for the target mod's directional quick slash (Rapid Cut): damageAt hits the victim for its hardcoded 8.5f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class DirectionalQuickSlashOnEntityTickUpdateProcedure {
    public static void damageAt(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 8.5f);
    }
}
