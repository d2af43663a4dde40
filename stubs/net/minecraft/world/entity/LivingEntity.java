// Stand-in for Minecraft's LivingEntity: attributes, health, and a hurt that posts Forge's LivingHurtEvent
// and then takes the event's amount from health (no armour or other reduction).
package net.minecraft.world.entity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new TreeMap<>((a, b) -> a.name().compareTo(b.name()));
    private float health;

    public LivingEntity(EntityType<?> type, Map<Attribute, Double> baseValues) {
        super(type);
        baseValues.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = m_21233_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        m_21153_(health - event.getAmount());
        return true;
    }

    /** aiStep. */
    public void m_8107_() {
    }

    /** getMaxHealth. */
    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22115_();
    }

    /** getHealth. */
    public float m_21223_() {
        return health;
    }

    /** setHealth, kept between 0 and max health. */
    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    /** getAttribute: null when the entity has no such attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    @Override
    public String toString() {
        return attributes + " health=" + health;
    }
}
