// Stand-in for the target mod's intro Roaring Knight (roaring:roaring_knight_intro), with the Knight's attributes.
package net.mcreator.roaring.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class RoaringKnightIntroEntity extends LivingEntity {
    public static final EntityType<RoaringKnightIntroEntity> TYPE = new EntityType<>(new ResourceLocation("roaring", "roaring_knight_intro"));

    public RoaringKnightIntroEntity() {
        super(TYPE, RoaringKnightEntity.originalAttributes());
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }
}
