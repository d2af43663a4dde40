// Stand-in for Minecraft's Entity: its type, Forge's persistent data, and a hurt that only living entities take.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;

public class Entity {
    private final EntityType<?> type;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** getType. */
    public EntityType<?> m_6095_() {
        return type;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
