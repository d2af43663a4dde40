/*
 * Constructs the mod with no config file to check the defaults it writes. It then edits that file
 * as a user would and constructs the mod again. The second pass checks which edits are kept, which
 * fall back to defaults, and that a rejected value is rewritten in the file.
 */
package com.renlerex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renlerex.config.RenleRexConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void constructingTheModWritesDefaultsAndReadsEditedValuesBack() throws Exception {
        // Deleting first makes the defaults come from the mod, not from a file left by another
        // test.
        Files.deleteIfExists(GameConfig.FILE);
        new RenleRex();
        String written = Files.readString(GameConfig.FILE);
        for (String table : new String[] {"roaring_knight_attributes", "shade_attributes", "damage_cap", "attack_damage"}) {
            assertTrue(written.contains("[" + table + "]"), table);
        }
        assertTrue(written.contains("#Base attributes for Shades. Defaults are the original mod values."));
        assertTrue(written.contains("#Enable the Roaring Knight damage cap."));
        assertTrue(written.contains("max_health = 700.0"));
        assertTrue(written.contains("dark_crystal_shard = 5.0"));
        assertEquals(RenleRexConfig.DamageCapMode.FIXED, RenleRexConfig.DAMAGE_CAP_MODE.get());

        // Of these edits, 900 and PERCENTAGE are valid. The -5 limit and a string for armor are
        // invalid, and removing the bullet line leaves that key missing, so each of the last three
        // reads its default.
        Files.writeString(GameConfig.FILE, written
                .replace("max_health = 700.0", "max_health = 900.0")
                .replace("mode = \"FIXED\"", "mode = \"PERCENTAGE\"")
                .replace("enabled = true", "enabled = false")
                .replace("normal_limit = 30.0", "normal_limit = -5.0")
                .replace("armor = 10.0", "armor = \"strong\"")
                .replace("bullet = 9.0\n", ""));
        new RenleRex();
        assertEquals(900.0D, RenleRexConfig.KNIGHT_MAX_HEALTH.get());
        assertEquals(RenleRexConfig.DamageCapMode.PERCENTAGE, RenleRexConfig.DAMAGE_CAP_MODE.get());
        assertFalse(RenleRexConfig.DAMAGE_CAP_ENABLED.get());
        assertEquals(30.0D, RenleRexConfig.DAMAGE_CAP_NORMAL_LIMIT.get());
        assertEquals(10.0D, RenleRexConfig.KNIGHT_ARMOR.get());
        assertEquals(9.0D, RenleRexConfig.BULLET_DAMAGE.get());
        // The rejected normal_limit is written back to the file as its default.
        assertTrue(Files.readString(GameConfig.FILE).contains("normal_limit = 30.0"));
    }
}
