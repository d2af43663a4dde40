/*
 * Points three hard-coded values in the dark crystal procedure at config entries: the 10.0f in
 * collision handling, and both the 10.0f float and the 5.0 double in explodeAround.
 */
package com.renlerex.mixin;

import com.renlerex.config.RenleRexConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(targets = "net.mcreator.roaring.procedures.DarkCrystalOnEntityTickUpdateProcedure", remap = false)
public abstract class DarkCrystalDamageMixin {

    /**
     * Only 10.0f float literals inside handleCrystalCollision match, so the same literal in
     * explodeAround is left to the next handler.
     */
    @ModifyConstant(method = "handleCrystalCollision", constant = @Constant(floatValue = 10.0f), remap = false)
    private static float renlerex$collisionDamage(float original) {
        return RenleRexConfig.DARK_CRYSTAL_COLLISION_DAMAGE.get().floatValue();
    }

    @ModifyConstant(method = "explodeAround", constant = @Constant(floatValue = 10.0f), remap = false)
    private static float renlerex$explosionDamage(float original) {
        return RenleRexConfig.DARK_CRYSTAL_EXPLOSION_DAMAGE.get().floatValue();
    }

    /**
     * A doubleValue match never touches the 10.0f float in the same method, so the two handlers on
     * explodeAround don't overlap.
     */
    @ModifyConstant(method = "explodeAround", constant = @Constant(doubleValue = 5.0), remap = false)
    private static double renlerex$starShardDamage(double original) {
        // The config value is returned as is, with no float narrowing, because the replaced
        // constant is a double.
        return RenleRexConfig.DARK_CRYSTAL_SHARD_DAMAGE.get();
    }
}
