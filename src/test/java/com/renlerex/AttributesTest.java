/*
 * Checks that the Roaring Knight, its intro form and the Shade take their configured base
 * attributes on their first tick. It also checks that current health is scaled to keep the same
 * fraction of the new maximum, and that a config reloaded after that tick is ignored. Each entity
 * starts from its stub's original values, has its health set, ticks once through m_8107_, and is
 * then compared attribute by attribute.
 */
package com.renlerex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import net.mcreator.roaring.entity.RoaringKnightEntity;
import net.mcreator.roaring.entity.RoaringKnightIntroEntity;
import net.mcreator.roaring.entity.ShadeEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class AttributesTest {
    /**
     * Expected base values, copied from the TOML loaded below; the Shade map has no knockback
     * resistance because its table sets none.
     */
    private static final Map<Attribute, Double> KNIGHT = Map.of(Attributes.f_22279_, 0.5D, Attributes.f_22276_, 1000.0D,
            Attributes.f_22284_, 12.0D, Attributes.f_22281_, 25.0D, Attributes.f_22277_, 64.0D,
            Attributes.f_22278_, 1.0D, Attributes.f_22280_, 0.75D);
    private static final Map<Attribute, Double> SHADE = Map.of(Attributes.f_22279_, 2.0D, Attributes.f_22280_, 4.0D,
            Attributes.f_22276_, 40.0D, Attributes.f_22284_, 3.0D, Attributes.f_22281_, 9.0D, Attributes.f_22277_, 32.0D);

    @Test
    void firstTickAppliesTheConfiguredAttributesOnceAndKeepsTheHealthFraction() throws Exception {
        GameConfig.load("""
                [roaring_knight_attributes]
                movement_speed = 0.5
                max_health = 1000.0
                armor = 12.0
                attack_damage = 25.0
                follow_range = 64.0
                knockback_resistance = 1.0
                flying_speed = 0.75
                [shade_attributes]
                movement_speed = 2.0
                flying_speed = 4.0
                max_health = 40.0
                armor = 3.0
                attack_damage = 9.0
                follow_range = 32.0
                """);
        List<LivingEntity> knights = List.of(new RoaringKnightEntity(), new RoaringKnightIntroEntity());
        for (LivingEntity knight : knights) {
            // 350 is half of the Knight's original 700 maximum, so once the tick raises the
            // maximum to 1000 the health should read 500.
            knight.m_21153_(350.0F);
            knight.m_8107_();
            assertBaseValues(KNIGHT, knight);
            assertEquals(500.0F, knight.m_21223_());
        }
        ShadeEntity shade = new ShadeEntity();
        shade.m_21153_(5.0F);
        shade.m_8107_();
        assertBaseValues(SHADE, shade);
        // 5 becomes 10 as the maximum rises to 40, so the Shade kept a quarter of its maximum.
        assertEquals(10.0F, shade.m_21223_());

        // A second config with other values, then another tick for each entity; the unchanged
        // expectations show the attributes are applied on the first tick only.
        GameConfig.load("[roaring_knight_attributes]\nmax_health = 2000.0\n[shade_attributes]\narmor = 7.0\n");
        for (LivingEntity entity : List.of(knights.get(0), knights.get(1), shade)) {
            entity.m_8107_();
        }
        knights.forEach(knight -> assertBaseValues(KNIGHT, knight));
        assertBaseValues(SHADE, shade);
    }

    private static void assertBaseValues(Map<Attribute, Double> expected, LivingEntity entity) {
        expected.forEach((attribute, value) -> assertEquals(value, entity.m_21051_(attribute).m_22115_(), attribute.name()));
    }
}
