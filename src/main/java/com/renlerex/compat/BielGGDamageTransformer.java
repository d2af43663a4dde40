/*
 * Rewrites the bytecode of one Roaring tick-update procedure class, choosing an attack key from
 * its simple name. Every method is scanned for instance calls to the two-argument damage method.
 * Each is replaced with a static call to BielGGDamageHooks.hurt that also receives the key. In the
 * Dark Crystal class, shard base-damage setters are also rerouted to setShardBaseDamage. apply
 * throws if no damage call was rewritten.
 */
package com.renlerex.compat;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public final class BielGGDamageTransformer {
    /**
     * Internal name of the hooks class; it has to match BielGGDamageHooks's package and name for
     * the rewritten calls to link.
     */
    private static final String HOOKS = "com/renlerex/compat/BielGGDamageHooks";
    private static final String DAMAGE_DESCRIPTOR = "(Lnet/minecraft/world/damagesource/DamageSource;F)Z";

    private BielGGDamageTransformer() {
    }

    // Redirects the procedure's Entity.hurt calls (and, for the Dark Crystal, shard setBaseDamage calls)
    // to BielGGDamageHooks, passing the attack key as an extra argument.
    public static void apply(ClassNode target) {
        // Example: a/b/BulletOnEntityTickUpdateProcedure gives BulletOnEntityTickUpdateProcedure
        // and key "bullet". A name without '/' is used whole, since lastIndexOf returns -1.
        String procedure = target.name.substring(target.name.lastIndexOf('/') + 1);
        String attack = switch (procedure) {
            case "BulletOnEntityTickUpdateProcedure" -> "bullet";
            case "DarkPrismOnEntityTickUpdateProcedure" -> "dark_prism";
            case "DarkCrystalOnEntityTickUpdateProcedure" -> "dark_crystal_collision";
            case "DirectionalSlashOnEntityTickUpdateProcedure" -> "directional_slash";
            case "DirectionalQuickSlashOnEntityTickUpdateProcedure" -> "quick_slash";
            case "RoaringBladeOnEntityTickUpdateProcedure" -> "roaring_blade";
            case "StarCrystalOnEntityTickUpdateProcedure" -> "star_crystal";
            default -> throw new IllegalArgumentException("Unexpected Roaring procedure: " + target.name);
        };

        int hits = 0;
        for (MethodNode method : target.methods) {
            // Iterates over an array snapshot, so inserting and replacing nodes in the live list
            // does not disturb the loop.
            for (AbstractInsnNode instruction : method.instructions.toArray()) {
                if (!(instruction instanceof MethodInsnNode call)
                        || call.getOpcode() != org.objectweb.asm.Opcodes.INVOKEVIRTUAL) {
                    continue;
                }
                if (("m_6469_".equals(call.name) || "hurt".equals(call.name))
                        && DAMAGE_DESCRIPTOR.equals(call.desc)) {
                    // Inside the Dark Crystal class, methods whose name contains explodeAround
                    // report the explosion attack; other methods keep the collision key.
                    String key = "dark_crystal_collision".equals(attack)
                            && method.name.contains("explodeAround")
                            ? "dark_crystal_explosion" : attack;
                    // The key is pushed after the float, leaving target, source, amount and key on
                    // the stack to match the hook's descriptor. That extra slot is why maxStack
                    // grows by one.
                    method.instructions.insertBefore(call, new LdcInsnNode(key));
                    method.instructions.set(call, new MethodInsnNode(
                            org.objectweb.asm.Opcodes.INVOKESTATIC,
                            HOOKS,
                            "hurt",
                            "(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/damagesource/DamageSource;FLjava/lang/String;)Z",
                            false
                    ));
                    method.maxStack++;
                    hits++;
                } else if ("dark_crystal_collision".equals(attack)
                        && ("m_36781_".equals(call.name) || "setBaseDamage".equals(call.name))
                        && "(D)V".equals(call.desc)) {
                    // The receiver already on the stack becomes the shard parameter, so no stack
                    // slot is added. These rewrites are not counted in hits.
                    method.instructions.set(call, new MethodInsnNode(
                            org.objectweb.asm.Opcodes.INVOKESTATIC,
                            HOOKS,
                            "setShardBaseDamage",
                            "(Lnet/minecraft/world/entity/projectile/AbstractArrow;D)V",
                            false
                    ));
                }
            }
        }
        // Because only damage-call rewrites are counted, a class matched by name but lacking them
        // makes apply throw.
        if (hits == 0) {
            throw new IllegalStateException("ROARING CONFIGS found no damage calls in " + target.name);
        }
    }
}
