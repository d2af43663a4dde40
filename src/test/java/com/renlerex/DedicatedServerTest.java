/*
 * On the dedicated server dist, runs every client-guarded call without reaching a refused client
 * class. It then checks by reflection that each screen shake procedure keeps only its two methods
 * and one constructor, and that the special effects handler keeps no methods.
 */
package com.renlerex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Launcher;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.roaring.procedures.RoaringKnightLongScreenShakeClientProcedure;
import net.mcreator.roaring.procedures.RoaringKnightScreenShakeClientProcedure;
import net.mcreator.roaring.world.dimension.DarkWorldDimension;

import org.junit.jupiter.api.Test;

/** Runs on the DEDICATED_SERVER dist, whose class loader refuses every client class (see pom.xml). */
class DedicatedServerTest {
    @Test
    void clientOnlyCodeIsCutFromTheTargetClasses() {
        Launcher.runClientGuardedCode();
        for (Class<?> shake : List.of(RoaringKnightScreenShakeClientProcedure.class, RoaringKnightLongScreenShakeClientProcedure.class)) {
            // getDeclaredMethods also lists synthetic lambda bodies, so the exact set shows none
            // is left.
            assertEquals(Set.of("shake", "magneticShake"),
                    Arrays.stream(shake.getDeclaredMethods()).map(method -> method.getName()).collect(Collectors.toSet()));
            assertEquals(1, shake.getDeclaredConstructors().length);
        }
        assertEquals(0, DarkWorldDimension.DarkWorldSpecialEffectsHandler.class.getDeclaredMethods().length);
        assertEquals(1, DarkWorldDimension.DarkWorldSpecialEffectsHandler.class.getDeclaredConstructors().length);
    }
}
