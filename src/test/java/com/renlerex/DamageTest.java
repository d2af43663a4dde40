package com.renlerex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Launcher;

import java.util.Map;

import net.mcreator.roaring.entity.RoaringKnightEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class DamageTest {
    @Test
    void everyKnightAttackDealsItsConfiguredDamage() throws Exception {
        GameConfig.load("""
                [attack_damage]
                slash_attack = 21.0
                directional_slash = 13.0
                quick_slash = 9.5
                roaring_blade = 16.0
                homing_prism = 11.0
                bullet = 7.0
                dark_prism = 12.0
                dark_crystal_collision = 14.0
                dark_crystal_explosion = 15.0
                dark_crystal_shard = 6.5
                star_crystal = 17.0
                """);
        assertEquals(Map.ofEntries(Map.entry("slash_attack", 21.0D), Map.entry("directional_slash", 13.0D),
                Map.entry("quick_slash", 9.5D), Map.entry("roaring_blade", 16.0D), Map.entry("homing_prism", 11.0D),
                Map.entry("bullet", 7.0D), Map.entry("dark_prism", 12.0D), Map.entry("dark_crystal_collision", 14.0D),
                Map.entry("dark_crystal_explosion", 15.0D), Map.entry("dark_crystal_shard", 6.5D),
                Map.entry("star_crystal", 17.0D)),
                Launcher.attacks(new RoaringKnightEntity(), new Entity(Launcher.PROJECTILE)));
    }

    @Test
    void hitsOnTheKnightAreCappedAtTheConfiguredLimits() throws Exception {
        GameConfig.load("[damage_cap]\nmode = \"FIXED\"\nnormal_limit = 50.0\nbusy_limit = 25.0\n");
        RoaringKnightEntity knight = new RoaringKnightEntity();
        assertEquals(50.0F, Launcher.hit(knight, "mob", 100.0F));
        assertEquals(40.0F, Launcher.hit(knight, "mob", 40.0F));
        knight.getPersistentData().m_128379_("isBusy", true);
        assertEquals(25.0F, Launcher.hit(knight, "mob", 100.0F));
    }

    @Test
    void capBranchesForPercentageDisabledKillAndOtherEntities() throws Exception {
        GameConfig.load("[damage_cap]\nmode = \"PERCENTAGE\"\nnormal_limit = 5.0\nbusy_limit = 2.0\n");
        RoaringKnightEntity knight = new RoaringKnightEntity();
        assertEquals(35.0F, Launcher.hit(knight, "mob", 100.0F));
        knight.getPersistentData().m_128379_("isBusy", true);
        assertEquals(14.0F, Launcher.hit(knight, "mob", 100.0F));
        assertEquals(100.0F, Launcher.hit(knight, "kill", 100.0F));
        assertEquals(100.0F, Launcher.hit(knight, "genericKill", 100.0F));
        LivingEntity player = new LivingEntity(Launcher.PLAYER, Map.of(Attributes.f_22276_, 200.0D));
        assertEquals(100.0F, Launcher.hit(player, "mob", 100.0F));

        GameConfig.load("[damage_cap]\nenabled = false\n");
        assertEquals(100.0F, Launcher.hit(new RoaringKnightEntity(), "mob", 100.0F));
    }
}
