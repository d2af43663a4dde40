// Stand-in for Minecraft's AbstractArrow: an owned projectile with a base damage.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class AbstractArrow extends Entity {
    private final Entity owner;
    private double baseDamage = 2.0D;

    public AbstractArrow(EntityType<?> type, Entity owner) {
        super(type);
        this.owner = owner;
    }

    /** setBaseDamage. */
    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    /** getBaseDamage. */
    public double m_36789_() {
        return baseDamage;
    }

    /** getOwner. */
    public Entity m_19749_() {
        return owner;
    }
}
