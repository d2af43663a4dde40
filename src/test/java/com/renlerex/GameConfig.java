package com.renlerex;

import host.Launcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Writes the config file as a user would edit it, then has the mod load it. */
final class GameConfig {
    private GameConfig() {
    }

    static void load(String toml) throws IOException {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "roaring-configurated-common.toml"), toml);
        Launcher.loadMod();
    }
}
