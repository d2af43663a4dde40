// Stand-in for the game's start, doing the host's part and no more: Forge registers the target mod's event
// subscriber and constructs the mod (which loads config/ under the working directory); then one short encounter
// with the target stand-ins is played and printed, and the target's client-guarded code is run. The dist and extra mod roots are given at JVM start
// (-Dforge.dist, -Dforge.mods), as the README's start command does.
package host;

import com.renlerex.RenleRex;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.mcreator.roaring.entity.DarkFountainEntity;
import net.mcreator.roaring.entity.DarknessFountainEntity;
import net.mcreator.roaring.entity.RoaringKnightEntity;
import net.mcreator.roaring.entity.RoaringKnightIntroEntity;
import net.mcreator.roaring.entity.ShadeEntity;
import net.mcreator.roaring.item.KnifeItem;
import net.mcreator.roaring.network.RoaringModVariables;
import net.mcreator.roaring.procedures.BulletOnEntityTickUpdateProcedure;
import net.mcreator.roaring.procedures.DarkCrystalOnEntityTickUpdateProcedure;
import net.mcreator.roaring.procedures.DarkPrismOnEntityTickUpdateProcedure;
import net.mcreator.roaring.procedures.DirectionalQuickSlashOnEntityTickUpdateProcedure;
import net.mcreator.roaring.procedures.DirectionalSlashOnEntityTickUpdateProcedure;
import net.mcreator.roaring.procedures.RoaringBladeOnEntityTickUpdateProcedure;
import net.mcreator.roaring.procedures.RoaringKnightBossSpawnProcedure;
import net.mcreator.roaring.procedures.RoaringKnightDamageCapProcedure;
import net.mcreator.roaring.procedures.RoaringKnightHomingPrismProcedure;
import net.mcreator.roaring.procedures.RoaringKnightLongScreenShakeClientProcedure;
import net.mcreator.roaring.procedures.RoaringKnightScreenShakeClientProcedure;
import net.mcreator.roaring.procedures.RoaringKnightSlashAttackProcedure;
import net.mcreator.roaring.procedures.SetupAnimationsProcedure;
import net.mcreator.roaring.procedures.StarCrystalOnEntityTickUpdateProcedure;
import net.mcreator.roaring.world.dimension.DarkWorldDimension;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public final class Launcher {
    public static final EntityType<LivingEntity> PLAYER = new EntityType<>(new ResourceLocation("minecraft", "player"));
    public static final EntityType<Entity> PROJECTILE = new EntityType<>(new ResourceLocation("roaring", "bullet"));
    private static final float VICTIM_HEALTH = 1000.0F;

    static {
        // Forge registers the @Mod.EventBusSubscriber classes of the mods it loads.
        MinecraftForge.EVENT_BUS.addListener(RoaringKnightDamageCapProcedure::onKnightHurt);
    }

    private Launcher() {
    }

    public static void main(String[] args) {
        System.out.println("Dist: " + FMLEnvironment.dist);
        loadMod();
        RoaringKnightEntity knight = new RoaringKnightEntity();
        for (LivingEntity entity : List.of(knight, new RoaringKnightIntroEntity(), new ShadeEntity())) {
            entity.m_8107_();
            System.out.println(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " after its first tick: " + entity);
        }
        System.out.println("Damage dealt by the Knight's attacks: " + attacks(knight, new Entity(PROJECTILE)));
        System.out.println("Damage dealt by the same attacks of a Shade: " + attacks(new ShadeEntity(), new Entity(PROJECTILE)));
        System.out.println("A hit of 100 on the Knight took " + hit(knight, "mob", 100.0F));
        knight.getPersistentData().m_128379_("isBusy", true);
        System.out.println("A hit of 100 on the busy Knight took " + hit(knight, "mob", 100.0F));
        System.out.println("A /kill on the Knight took " + hit(knight, "genericKill", Float.MAX_VALUE));
        runClientGuardedCode();
        System.out.println("The target's client-guarded code ran with its guards true, "
                + (FMLEnvironment.dist == Dist.CLIENT ? "reaching the client " + Minecraft.reached + " times" : "reaching no client class"));
    }

    /** Runs each method of the target that guards client code, with its guard true. */
    public static void runClientGuardedCode() {
        new DarkFountainEntity().m_6075_(true);
        new DarknessFountainEntity().m_6075_(true);
        new KnifeItem().m_7203_(true);
        RoaringKnightBossSpawnProcedure.execute(true);
        RoaringKnightEntity knight = new RoaringKnightEntity();
        knight.baseTick(true);
        knight.remove(true);
        RoaringModVariables.PlayerVariablesSyncMessage.handler(true);
        SetupAnimationsProcedure.RoaringModAnimationMessage.handler(true);
        RoaringKnightScreenShakeClientProcedure.shake(10);
        RoaringKnightScreenShakeClientProcedure.magneticShake(10);
        RoaringKnightLongScreenShakeClientProcedure.shake(40);
        RoaringKnightLongScreenShakeClientProcedure.magneticShake(40);
        new DarkWorldDimension.DarkWorldSpecialEffectsHandler();
    }

    /** Forge constructs the @Mod class; constructing it again reloads an edited config. */
    public static void loadMod() {
        new RenleRex();
    }

    /** Health each attack took from a fresh victim, and the base damage of the Dark Crystal's shard. */
    public static Map<String, Double> attacks(Entity attacker, Entity direct) {
        Map<String, Double> dealt = new LinkedHashMap<>();
        dealt.put("slash_attack", dealt(victim -> RoaringKnightSlashAttackProcedure.tick(attacker, attacker, victim)));
        dealt.put("directional_slash", dealt(victim -> DirectionalSlashOnEntityTickUpdateProcedure.damageAt(attacker, direct, victim)));
        dealt.put("quick_slash", dealt(victim -> DirectionalQuickSlashOnEntityTickUpdateProcedure.damageAt(attacker, direct, victim)));
        dealt.put("roaring_blade", dealt(victim -> RoaringBladeOnEntityTickUpdateProcedure.applyBladeDamage(attacker, direct, victim)));
        dealt.put("homing_prism", dealt(victim -> RoaringKnightHomingPrismProcedure.updateBullets(attacker, direct, victim)));
        dealt.put("bullet", dealt(victim -> BulletOnEntityTickUpdateProcedure.execute(attacker, direct, victim)));
        dealt.put("dark_prism", dealt(victim -> DarkPrismOnEntityTickUpdateProcedure.execute(attacker, direct, victim)));
        dealt.put("dark_crystal_collision", dealt(victim -> DarkCrystalOnEntityTickUpdateProcedure.handleCrystalCollision(attacker, direct, victim)));
        dealt.put("dark_crystal_explosion", dealt(victim -> DarkCrystalOnEntityTickUpdateProcedure.explodeAround(attacker, direct, victim)));
        // Unlike the other entries, this one is the shard's base damage rather than health taken:
        // explodeAround still hits a fresh victim for its 10.0f, but that loss is not read.
        dealt.put("dark_crystal_shard", DarkCrystalOnEntityTickUpdateProcedure.explodeAround(attacker, direct, victim()).m_36789_());
        dealt.put("star_crystal", dealt(victim -> StarCrystalOnEntityTickUpdateProcedure.sweptDamage(attacker, direct, victim)));
        return dealt;
    }

    /** Health a hit with the given damage type took from the target. */
    public static float hit(LivingEntity target, String msgId, float amount) {
        float before = target.m_21223_();
        // The source has no direct or causing entity, so only the message id and the Knight's
        // damage cap decide what is taken; at full health a hit of 100 would cost 30, or 20 once
        // isBusy is set.
        target.m_6469_(new DamageSource(msgId, null, null), amount);
        return before - target.m_21223_();
    }

    private static double dealt(Consumer<LivingEntity> attack) {
        LivingEntity victim = victim();
        attack.accept(victim);
        return VICTIM_HEALTH - victim.m_21223_();
    }

    private static LivingEntity victim() {
        return new LivingEntity(PLAYER, Map.of(Attributes.f_22276_, (double) VICTIM_HEALTH));
    }
}
