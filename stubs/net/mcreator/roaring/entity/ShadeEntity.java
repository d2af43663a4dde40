// Stand-in for the target mod's Shade (roaring:shade), starting from its original attributes.
package net.mcreator.roaring.entity;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ShadeEntity extends LivingEntity {
    public static final EntityType<ShadeEntity> TYPE = new EntityType<>(new ResourceLocation("roaring", "shade"));

    public ShadeEntity() {
        // Base values are passed straight in, unlike Minecraft, which reads the type's registered
        // AttributeSupplier.
        super(TYPE, Map.of(Attributes.f_22279_, 1.35D, Attributes.f_22280_, 3.15D, Attributes.f_22276_, 20.0D,
                Attributes.f_22284_, 0.0D, Attributes.f_22281_, 8.0D, Attributes.f_22277_, 48.0D));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }
}
