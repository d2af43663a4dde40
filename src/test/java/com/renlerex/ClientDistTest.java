/*
 * On the client dist every guarded block runs, and the test expects Minecraft.reached to read 12.
 */
package com.renlerex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Launcher;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ClientDistTest {
    @Test
    void clientBlocksStillReachTheClient() {
        Launcher.runClientGuardedCode();
        assertEquals(12, Minecraft.reached);
    }
}
