package com.renlerex.mixin;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Adds no members or injections and only names these classes as targets. Priority 500 applies it
 * before mixins at the default priority.
 */
@Mixin(targets = {
                "net.mcreator.roaring.entity.DarkFountainEntity",
                "net.mcreator.roaring.entity.DarknessFountainEntity",
                "net.mcreator.roaring.entity.RoaringKnightEntity",
                "net.mcreator.roaring.item.KnifeItem",
                "net.mcreator.roaring.procedures.RoaringKnightBossSpawnProcedure",
                "net.mcreator.roaring.network.RoaringModVariables$PlayerVariablesSyncMessage",
                "net.mcreator.roaring.procedures.SetupAnimationsProcedure$RoaringModAnimationMessage",
                "net.mcreator.roaring.procedures.RoaringKnightLongScreenShakeClientProcedure",
                "net.mcreator.roaring.procedures.RoaringKnightScreenShakeClientProcedure",
                "net.mcreator.roaring.world.dimension.DarkWorldDimension$DarkWorldSpecialEffectsHandler"
}, remap = false, priority = 500)
public abstract class DedicatedServerCompatibilityMixin {
}
