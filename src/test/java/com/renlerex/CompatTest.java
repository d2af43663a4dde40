/*
 * Checks the damage hooks with the third mod present. Knight attacks take the configured damages,
 * while a Shade attacker or a projectile carrying the bielggKaizoProjectile flag keeps the
 * original damage for most attacks. The hook and the transformer refuse names they do not know and
 * classes with no hurt call to replace. The edited damages are loaded once, before all tests.
 */
package com.renlerex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.renlerex.compat.BielGGDamageHooks;
import com.renlerex.compat.BielGGDamageTransformer;

import host.Launcher;

import net.mcreator.roaring.entity.RoaringKnightEntity;
import net.mcreator.roaring.entity.ShadeEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodNode;

/** Runs with the third mod's marker as an extra mod root (see pom.xml). */
class CompatTest {
    /**
     * Unflagged projectile of type roaring:bullet, shared by the tests as the direct entity.
     */
    private static final Entity PROJECTILE = new Entity(Launcher.PROJECTILE);

    @BeforeAll
    static void configure() throws Exception {
        GameConfig.load(GameConfig.EDITED_ATTACK_DAMAGE);
    }

    @Test
    void knightHitsTakeTheConfiguredDamageAndOtherAttackersKeepTheOriginal() {
        assertEquals(GameConfig.damages(21, 13, 9.5, 16, 11, 7, 12, 14, 15, 6.5, 17), Launcher.attacks(new RoaringKnightEntity(), PROJECTILE));
        // The Shade row differs from the Knight's in nine attacks, which keep their original
        // damage here.
        assertEquals(GameConfig.damages(21, 12, 8.5, 15, 11, 9, 10, 10, 10, 5, 10), Launcher.attacks(new ShadeEntity(), PROJECTILE));
    }

    @Test
    void flaggedProjectilesKeepTheOriginalAndAMissingDirectEntityDoesNot() {
        Entity flagged = new Entity(Launcher.PROJECTILE);
        flagged.getPersistentData().m_128379_("bielggKaizoProjectile", true);
        // Compared with the Shade row, only the shard differs: its 6.5 is the shard's base damage,
        // not a hit by the flagged entity.
        assertEquals(GameConfig.damages(21, 12, 8.5, 15, 11, 9, 10, 10, 10, 6.5, 10), Launcher.attacks(new RoaringKnightEntity(), flagged));
        // A null direct entity gives the full Knight row, the same as the unflagged projectile.
        assertEquals(GameConfig.damages(21, 13, 9.5, 16, 11, 7, 12, 14, 15, 6.5, 17), Launcher.attacks(new RoaringKnightEntity(), null));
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
        // A listed procedure whose execute holds only RETURN has no hurt call, which is refused as
        // a state error rather than an argument error.
        assertThrows(IllegalStateException.class, () -> BielGGDamageTransformer.apply(noHurt));
    }
}
