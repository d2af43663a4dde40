package com.renlerex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.renlerex.compat.BielGGDamageHooks;
import com.renlerex.compat.BielGGDamageTransformer;

import host.Launcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.roaring.entity.RoaringKnightEntity;
import net.mcreator.roaring.entity.ShadeEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.Opcodes;

/** Runs with the third mod's marker as an extra mod root (see pom.xml). */
class CompatTest {
    private static final List<String> ATTACKS = List.of("slash_attack", "directional_slash", "quick_slash",
            "roaring_blade", "homing_prism", "bullet", "dark_prism", "dark_crystal_collision", "dark_crystal_explosion",
            "dark_crystal_shard", "star_crystal");
    private static final Entity PROJECTILE = new Entity(Launcher.PROJECTILE);

    @BeforeAll
    static void configure() throws Exception {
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
    }

    @Test
    void knightHitsTakeTheConfiguredDamageAndOtherAttackersKeepTheOriginal() {
        assertEquals(damages(21, 13, 9.5, 16, 11, 7, 12, 14, 15, 6.5, 17), Launcher.attacks(new RoaringKnightEntity(), PROJECTILE));
        assertEquals(damages(21, 12, 8.5, 15, 11, 9, 10, 10, 10, 5, 10), Launcher.attacks(new ShadeEntity(), PROJECTILE));
    }

    @Test
    void flaggedProjectilesKeepTheOriginalAndAMissingDirectEntityDoesNot() {
        Entity flagged = new Entity(Launcher.PROJECTILE);
        flagged.getPersistentData().m_128379_("bielggKaizoProjectile", true);
        assertEquals(damages(21, 12, 8.5, 15, 11, 9, 10, 10, 10, 6.5, 10), Launcher.attacks(new RoaringKnightEntity(), flagged));
        assertEquals(damages(21, 13, 9.5, 16, 11, 7, 12, 14, 15, 6.5, 17), Launcher.attacks(new RoaringKnightEntity(), null));
    }

    @Test
    void unknownClassesAttacksAndProceduresWithoutHurtCallsAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> BielGGDamageHooks.hurt(new ShadeEntity(),
                new DamageSource("mob", null, new RoaringKnightEntity()), 1.0F, "unknown_attack"));
        ClassNode other = new ClassNode();
        other.name = "net/mcreator/roaring/procedures/OtherProcedure";
        assertThrows(IllegalArgumentException.class, () -> BielGGDamageTransformer.apply(other));
        ClassNode noHurt = new ClassNode();
        noHurt.name = "net/mcreator/roaring/procedures/BulletOnEntityTickUpdateProcedure";
        MethodNode execute = new MethodNode(Opcodes.ACC_STATIC, "execute", "()V", null, null);
        execute.instructions.add(new InsnNode(Opcodes.RETURN));
        noHurt.methods.add(execute);
        assertThrows(IllegalStateException.class, () -> BielGGDamageTransformer.apply(noHurt));
    }

    private static Map<String, Double> damages(double... values) {
        Map<String, Double> damages = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            damages.put(ATTACKS.get(i), values[i]);
        }
        return damages;
    }
}
