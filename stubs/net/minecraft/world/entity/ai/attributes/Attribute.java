// Stand-in for Minecraft's Attribute: a named attribute such as generic.max_health.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
    @Override
    public String toString() {
        return name;
    }
}
