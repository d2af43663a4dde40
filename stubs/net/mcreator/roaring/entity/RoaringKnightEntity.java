// Stand-in for the target mod's Roaring Knight (roaring:roaring_knight), starting from its original attributes;
// baseTick and remove hand client work to lambdas (lambda$baseTick$0, lambda$remove$2).
package net.mcreator.roaring.entity;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class RoaringKnightEntity extends LivingEntity {
    public static final EntityType<RoaringKnightEntity> TYPE = new EntityType<>(new ResourceLocation("roaring", "roaring_knight"));

    public RoaringKnightEntity() {
        super(TYPE, originalAttributes());
    }

    static Map<Attribute, Double> originalAttributes() {
        return Map.of(Attributes.f_22279_, 0.4D, Attributes.f_22276_, 700.0D, Attributes.f_22284_, 10.0D,
                Attributes.f_22281_, 20.0D, Attributes.f_22277_, 106.0D, Attributes.f_22278_, 2.0D,
                Attributes.f_22280_, 0.4D);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    /**
     * Takes the side as an argument; Minecraft's Entity.baseTick takes none, and remove there
     * takes a removal reason rather than a flag.
     */
    public void baseTick(boolean clientSide) {
        Runnable music = () -> Minecraft.m_91087_();
        if (clientSide) {
            music.run();
        }
    }

    public void remove(boolean clientSide) {
        Runnable calm = () -> getPersistentData().m_128379_("isBusy", false);
        Runnable stopMusic = () -> Minecraft.m_91087_();
        calm.run();
        if (clientSide) {
            stopMusic.run();
        }
    }
}
