// Stand-in for Forge's ForgeConfigSpec: the builder of a TOML config and its values. Reading and writing the
// file with its comments is handed to night-config; a missing, mistyped or out-of-range value is put back to
// its default and the file is saved again.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.EnumGetMethod;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> tableComments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> tableComments) {
        this.values = values;
        this.tableComments = tableComments;
        values.forEach(value -> value.spec = this);
    }

    /**
     * Forge's spec has no such method; there the config tracker opens the file and has the spec
     * correct it.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        data.load();
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(data.get(value.path))) {
                data.set(value.path, value.defaultValue);
            }
            data.setComment(value.path, value.comment);
        }
        tableComments.forEach(data::setComment);
        data.save();
        config = data;
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final Object defaultValue;
        private final String comment;
        private final Predicate<Object> validator;
        private final Function<Object, T> reader;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, Object defaultValue, String comment, Predicate<Object> validator,
                Function<Object, T> reader) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.validator = validator;
            this.reader = reader;
        }

        /**
         * Reads the loaded data on every call, whereas Forge caches the value until the config
         * reloads.
         */
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return reader.apply(spec.config.get(path));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment, Boolean.class::isInstance, Boolean.class::cast);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, String comment, double min, double max) {
            super(path, defaultValue, comment, raw -> raw instanceof Double d && d >= min && d <= max,
                    Double.class::cast);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, E defaultValue, String comment) {
            super(path, defaultValue.name(), comment,
                    raw -> raw != null && EnumGetMethod.NAME_IGNORECASE.validate(raw, defaultValue.getDeclaringClass()),
                    raw -> EnumGetMethod.NAME_IGNORECASE.get(raw, defaultValue.getDeclaringClass()));
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> tableComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        /**
         * The whole name becomes one table key, unlike Forge, which splits a dotted name into
         * nested tables.
         */
        public Builder push(String name) {
            currentPath.add(name);
            tableComments.put(List.copyOf(currentPath), takeComment());
            return this;
        }

        /**
         * Popping with no table pushed throws IndexOutOfBoundsException here; Forge throws
         * IllegalArgumentException.
         */
        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, takeComment()));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return add(new EnumValue<>(path(name), defaultValue, takeComment()));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, takeComment(), min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values), tableComments);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return List.copyOf(path);
        }

        private String takeComment() {
            String taken = comment;
            comment = null;
            return taken;
        }
    }
}
