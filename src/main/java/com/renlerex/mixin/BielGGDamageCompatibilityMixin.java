/*
 * Names seven tick-update procedure classes as mixin targets at priority 500 with remapping off,
 * but declares no members, so it adds no fields, methods or injections to any of them.
 */
package com.renlerex.mixin;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Mixin applies lower priority values before the default of 1000, so this entry is ordered ahead
 * of default-priority mixins on these same classes.
 */
@Mixin(targets = {
                "net.mcreator.roaring.procedures.BulletOnEntityTickUpdateProcedure",
                "net.mcreator.roaring.procedures.DarkCrystalOnEntityTickUpdateProcedure",
                "net.mcreator.roaring.procedures.DarkPrismOnEntityTickUpdateProcedure",
                "net.mcreator.roaring.procedures.DirectionalQuickSlashOnEntityTickUpdateProcedure",
                "net.mcreator.roaring.procedures.DirectionalSlashOnEntityTickUpdateProcedure",
                "net.mcreator.roaring.procedures.RoaringBladeOnEntityTickUpdateProcedure",
                "net.mcreator.roaring.procedures.StarCrystalOnEntityTickUpdateProcedure"
}, remap = false, priority = 500)
public abstract class BielGGDamageCompatibilityMixin {
}
