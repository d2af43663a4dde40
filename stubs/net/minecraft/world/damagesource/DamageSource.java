// Stand-in for Minecraft's DamageSource: the damage type's message id, the direct and the causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** getDirectEntity. */
    public Entity m_7640_() {
        return directEntity;
    }

    /** getEntity: the entity that caused the damage. */
    public Entity m_7639_() {
        return causingEntity;
    }

    /** getMsgId. */
    public String m_19385_() {
        return msgId;
    }
}
