package com.renlerex;

import host.Launcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Writes the config file as a user would edit it, then has the mod load it. */
final class GameConfig {
    /** The file RenleRex registers its config under, in config/ of the game directory. */
    static final Path FILE = Path.of("config", "roaring-configurated-common.toml");
    /** A value for each attack, none of them the original. */
    static final String EDITED_ATTACK_DAMAGE = """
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
            """;
    private static final List<String> ATTACKS = List.of("slash_attack", "directional_slash", "quick_slash",
            "roaring_blade", "homing_prism", "bullet", "dark_prism", "dark_crystal_collision", "dark_crystal_explosion",
            "dark_crystal_shard", "star_crystal");

    private GameConfig() {
    }

    static void load(String toml) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, toml);
        Launcher.loadMod();
    }

    /** The damages of the attacks in the order of EDITED_ATTACK_DAMAGE. */
    static Map<String, Double> damages(double... values) {
        Map<String, Double> damages = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            damages.put(ATTACKS.get(i), values[i]);
        }
        return damages;
    }
}
