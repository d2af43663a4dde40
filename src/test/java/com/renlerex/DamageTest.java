/*
 * Checks that the Knight's attacks deal the configured damage and that hits on the Knight are
 * capped by the damage_cap table. The cap is tested in fixed and percentage modes, while busy, for
 * kill damage, for other entities and when disabled.
 */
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
        GameConfig.load(GameConfig.EDITED_ATTACK_DAMAGE);
        assertEquals(GameConfig.damages(21, 13, 9.5, 16, 11, 7, 12, 14, 15, 6.5, 17),
                Launcher.attacks(new RoaringKnightEntity(), new Entity(Launcher.PROJECTILE)));
    }

    @Test
    void hitsOnTheKnightAreCappedAtTheConfiguredLimits() throws Exception {
        GameConfig.load("[damage_cap]\nmode = \"FIXED\"\nnormal_limit = 50.0\nbusy_limit = 25.0\n");
        RoaringKnightEntity knight = new RoaringKnightEntity();
        assertEquals(50.0F, Launcher.hit(knight, "mob", 100.0F));
        assertEquals(40.0F, Launcher.hit(knight, "mob", 40.0F));
        knight.getPersistentData().m_128379_("isBusy", true);
        // The isBusy flag in persistent data switches the cap to busy_limit.
        assertEquals(25.0F, Launcher.hit(knight, "mob", 100.0F));
    }

    @Test
    void capBranchesForPercentageDisabledKillAndOtherEntities() throws Exception {
        GameConfig.load("[damage_cap]\nmode = \"PERCENTAGE\"\nnormal_limit = 5.0\nbusy_limit = 2.0\n");
        RoaringKnightEntity knight = new RoaringKnightEntity();
        // Percentage caps scale with maximum health: 5% of the Knight's 700 is 35.
        assertEquals(35.0F, Launcher.hit(knight, "mob", 100.0F));
        knight.getPersistentData().m_128379_("isBusy", true);
        // 2% of 700 is 14; the cap follows the maximum, so the health already lost does not change
        // it.
        assertEquals(14.0F, Launcher.hit(knight, "mob", 100.0F));
        // kill and genericKill damage pass through uncapped.
        assertEquals(100.0F, Launcher.hit(knight, "kill", 100.0F));
        assertEquals(100.0F, Launcher.hit(knight, "genericKill", 100.0F));
        LivingEntity player = new LivingEntity(Launcher.PLAYER, Map.of(Attributes.f_22276_, 200.0D));
        // A player with 200 maximum health is not the Knight and takes the whole 100.
        assertEquals(100.0F, Launcher.hit(player, "mob", 100.0F));

        GameConfig.load("[damage_cap]\nenabled = false\n");
        assertEquals(100.0F, Launcher.hit(new RoaringKnightEntity(), "mob", 100.0F));
    }
}
