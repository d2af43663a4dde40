/*
 * Declares every tunable value of the mod in one Forge config spec, built once in the static
 * initializer. Entries are grouped into four pushed sections: Knight attributes, Shade attributes,
 * damage cap and attack damage. Because of those sections, the same key, such as movement_speed,
 * can appear twice without clashing. Each public field is a handle that other code reads with
 * get(). BielGGDamageHooks reads the attack-damage handles on each matching hit, and RenleRex
 * registers SPEC as the common config.
 */
package com.renlerex.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class RenleRexConfig {
    /**
     * Stored in the file by constant name; the mode entry below defaults to FIXED.
     */
    public enum DamageCapMode { FIXED, PERCENTAGE }

    /**
     * Assigned only at the end of the static block, after every handle has been defined on the
     * same builder.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Knight attribute handles, stored in the roaring_knight_attributes table.
     */
    public static final ForgeConfigSpec.DoubleValue KNIGHT_MOVEMENT_SPEED;
    public static final ForgeConfigSpec.DoubleValue KNIGHT_MAX_HEALTH;
    public static final ForgeConfigSpec.DoubleValue KNIGHT_ARMOR;
    public static final ForgeConfigSpec.DoubleValue KNIGHT_ATTACK_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue KNIGHT_FOLLOW_RANGE;
    public static final ForgeConfigSpec.DoubleValue KNIGHT_KNOCKBACK_RESISTANCE;
    public static final ForgeConfigSpec.DoubleValue KNIGHT_FLYING_SPEED;

    /**
     * Shade attribute handles in shade_attributes; their key names repeat the Knight ones and are
     * kept apart only by the section.
     */
    public static final ForgeConfigSpec.DoubleValue SHADE_MOVEMENT_SPEED;
    public static final ForgeConfigSpec.DoubleValue SHADE_FLYING_SPEED;
    public static final ForgeConfigSpec.DoubleValue SHADE_MAX_HEALTH;
    public static final ForgeConfigSpec.DoubleValue SHADE_ARMOR;
    public static final ForgeConfigSpec.DoubleValue SHADE_ATTACK_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue SHADE_FOLLOW_RANGE;

    /**
     * Cap settings in the damage_cap table; both limits use the same zero-to-Double.MAX_VALUE
     * range as the other doubles here.
     */
    public static final ForgeConfigSpec.BooleanValue DAMAGE_CAP_ENABLED;
    public static final ForgeConfigSpec.EnumValue<DamageCapMode> DAMAGE_CAP_MODE;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_CAP_NORMAL_LIMIT;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_CAP_BUSY_LIMIT;

    /**
     * Attack-damage handles in the attack_damage table. BielGGDamageHooks reads directional slash,
     * quick slash, roaring blade, bullet, dark prism, both Dark Crystal hit values and star
     * crystal by attack key, and reads the shard value for Dark Crystal shards.
     */
    public static final ForgeConfigSpec.DoubleValue SLASH_ATTACK_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue DIRECTIONAL_SLASH_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue QUICK_SLASH_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue ROARING_BLADE_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue HOMING_PRISM_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue BULLET_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue DARK_PRISM_DAMAGE;
    /**
     * Both Dark Crystal hit values serve one procedure class. The transformer gives methods whose
     * name contains explodeAround the explosion key and every other method the collision key.
     */
    public static final ForgeConfigSpec.DoubleValue DARK_CRYSTAL_COLLISION_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue DARK_CRYSTAL_EXPLOSION_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue DARK_CRYSTAL_SHARD_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue STAR_CRYSTAL_DAMAGE;

    static {
        // One builder collects every entry. Each push must be matched by a pop, or later keys
        // would nest inside the previous table.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Keys up to the next pop land in roaring_knight_attributes, for example
        // roaring_knight_attributes.max_health with default 700.0.
        builder.comment("Base attributes for the Roaring Knight. Defaults are the original mod values.")
                .push("roaring_knight_attributes");
        KNIGHT_MOVEMENT_SPEED = positive(builder, "movement_speed", 0.4D, "Generic movement speed.");
        KNIGHT_MAX_HEALTH = positive(builder, "max_health", 700.0D, "Maximum health.");
        KNIGHT_ARMOR = nonNegative(builder, "armor", 10.0D, "Armor attribute.");
        KNIGHT_ATTACK_DAMAGE = nonNegative(builder, "attack_damage", 20.0D, "Normal melee attack damage.");
        KNIGHT_FOLLOW_RANGE = positive(builder, "follow_range", 106.0D, "Target follow range.");
        KNIGHT_KNOCKBACK_RESISTANCE = nonNegative(builder, "knockback_resistance", 2.0D, "Knockback resistance.");
        KNIGHT_FLYING_SPEED = positive(builder, "flying_speed", 0.4D, "Generic flying speed.");
        // Returns to the top level so the Shade keys below are not nested inside the Knight table.
        builder.pop();

        builder.comment("Base attributes for Shades. Defaults are the original mod values.")
                .push("shade_attributes");
        // Same key names as the Knight section, but stored as shade_attributes.movement_speed and
        // so on, with separate defaults.
        SHADE_MOVEMENT_SPEED = positive(builder, "movement_speed", 1.35D, "Generic movement speed.");
        SHADE_FLYING_SPEED = positive(builder, "flying_speed", 3.15D, "Generic flying speed.");
        SHADE_MAX_HEALTH = positive(builder, "max_health", 20.0D, "Maximum health.");
        SHADE_ARMOR = nonNegative(builder, "armor", 0.0D, "Armor attribute.");
        SHADE_ATTACK_DAMAGE = nonNegative(builder, "attack_damage", 8.0D, "Normal melee attack damage.");
        SHADE_FOLLOW_RANGE = positive(builder, "follow_range", 48.0D, "Target follow range.");
        builder.pop();

        builder.comment(
                        "Roaring Knight incoming damage cap.",
                        "When mode is FIXED, normal_limit and busy_limit are raw damage values.",
                        "When mode is PERCENTAGE, they are percentages of the Knight's current maximum health (for example 5.0 means 5%).",
                        "The original mod uses a fixed cap of 30 normally and 20 while persistent data 'isBusy' is true.",
                        "The cap applies to every damage source that reaches the Roaring Knight except the /kill command.")
                .push("damage_cap");
        // A plain boolean entry defaulting to true, built without the range helpers used for the
        // doubles.
        DAMAGE_CAP_ENABLED = builder.comment("Enable the Roaring Knight damage cap.")
                .define("enabled", true);
        // defineEnum restricts the value to the DamageCapMode constants, with FIXED as the
        // default.
        DAMAGE_CAP_MODE = builder.comment("Damage cap calculation mode: FIXED or PERCENTAGE.")
                .defineEnum("mode", DamageCapMode.FIXED);
        DAMAGE_CAP_NORMAL_LIMIT = nonNegative(builder, "normal_limit", 30.0D, "Damage limit while isBusy is false.");
        DAMAGE_CAP_BUSY_LIMIT = nonNegative(builder, "busy_limit", 20.0D, "Damage limit while isBusy is true.");
        builder.pop();

        builder.comment(
                        "Raw damage dealt by Roaring Knight special attacks.",
                        "Each entry replaces the exact original hardcoded value before Minecraft/other mods process the hit.",
                        "This intentionally does not alter player-usable Black Knife/Prism ability damage.")
                .push("attack_damage");
        // Values are stored as doubles. The hooks narrow the hit values to float with floatValue
        // just before the target is damaged.
        SLASH_ATTACK_DAMAGE = nonNegative(builder, "slash_attack", 18.0D, "Direct Roaring Knight slash attack.");
        DIRECTIONAL_SLASH_DAMAGE = nonNegative(builder, "directional_slash", 12.0D, "Air Cut directional slash.");
        QUICK_SLASH_DAMAGE = nonNegative(builder, "quick_slash", 8.5D, "Rapid Cut directional quick slash.");
        ROARING_BLADE_DAMAGE = nonNegative(builder, "roaring_blade", 15.0D, "Knife Dance / Roaring Blade hit.");
        HOMING_PRISM_DAMAGE = nonNegative(builder, "homing_prism", 10.0D, "Homing Prism controller collision hit.");
        // Read when the hook key is "bullet", which the transformer assigns to
        // BulletOnEntityTickUpdateProcedure.
        BULLET_DAMAGE = nonNegative(builder, "bullet", 9.0D, "Homing Prism bullet entity hit.");
        DARK_PRISM_DAMAGE = nonNegative(builder, "dark_prism", 10.0D, "Prism Rain / Dark Prism hit.");
        DARK_CRYSTAL_COLLISION_DAMAGE = nonNegative(builder, "dark_crystal_collision", 10.0D,
                "Dark Crystal direct collision hit.");
        DARK_CRYSTAL_EXPLOSION_DAMAGE = nonNegative(builder, "dark_crystal_explosion", 10.0D,
                "Dark Crystal area explosion hit.");
        // Kept as a double all the way through, since setShardBaseDamage passes it straight to the
        // shard's double setter.
        DARK_CRYSTAL_SHARD_DAMAGE = nonNegative(builder, "dark_crystal_shard", 5.0D,
                "Base damage assigned to Star Shards emitted by a Dark Crystal explosion.");
        STAR_CRYSTAL_DAMAGE = nonNegative(builder, "star_crystal", 10.0D, "Star Wave / Star Crystal swept hit.");
        builder.pop();
        // Built after the last pop, so SPEC contains all four tables and every handle above is
        // bound to it.
        SPEC = builder.build();
    }

    /**
     * Defines a double entry accepting 0 through Double.MAX_VALUE inclusive, and attaches the
     * description to its key in the file.
     */
    private static ForgeConfigSpec.DoubleValue nonNegative(ForgeConfigSpec.Builder builder,
            String name, double defaultValue, String comment) {
        return builder.comment(comment).defineInRange(name, defaultValue, 0.0D, Double.MAX_VALUE);
    }

    /**
     * Built the same way as nonNegative, with the same bounds.
     */
    private static ForgeConfigSpec.DoubleValue positive(ForgeConfigSpec.Builder builder,
            String name, double defaultValue, String comment) {
        return builder.comment(comment).defineInRange(name, defaultValue, 0.0D, Double.MAX_VALUE);
    }

    /**
     * Private constructor: the class only holds static handles and is never instantiated.
     */
    private RenleRexConfig() {
    }
}
