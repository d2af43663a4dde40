// Stand-in for the target mod's Dark Prism (Prism Rain): execute hits the victim for its hardcoded 10.0f.
package net.mcreator.roaring.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class DarkPrismOnEntityTickUpdateProcedure {
    public static void execute(Entity attacker, Entity direct, Entity victim) {
        victim.m_6469_(new DamageSource("mob", direct, attacker), 10.0f);
    }
}
