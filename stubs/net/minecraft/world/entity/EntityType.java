// Stand-in for Minecraft's EntityType: a type registers itself under its id, as Forge's registry holds it.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public EntityType(ResourceLocation id) {
        ForgeRegistries.ENTITY_TYPES.register(id, this);
    }
}
