// Stand-in for Forge's ForgeRegistries: the entity type registry, a map from type to id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {
        private final Map<EntityType<?>, ResourceLocation> keys = new HashMap<>();

        @Override
        public ResourceLocation getKey(EntityType<?> value) {
            return keys.get(value);
        }

        @Override
        public void register(ResourceLocation key, EntityType<?> value) {
            // Stub EntityTypes register themselves here when built; Forge registers types through
            // its registry event instead.
            keys.put(value, key);
        }
    };

    private ForgeRegistries() {
    }
}
