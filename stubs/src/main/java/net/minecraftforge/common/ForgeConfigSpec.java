// Stand-in for Forge's ForgeConfigSpec: typed config values with defaults, ranges and comments, read from a TOML config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config = CommentedConfig.inMemory();

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Host: puts a missing or invalid value back to its default and writes each comment; returns how many values changed. */
    public int correct(CommentedConfig target) {
        int changed = 0;
        for (ConfigValue<?> value : values) {
            Object raw = target.get(value.path);
            Object fixed = value.correct(raw);
            if (!Objects.equals(raw, fixed)) {
                target.set(value.path, fixed);
                changed++;
            }
            if (value.comment != null) target.setComment(value.path, value.comment);
        }
        return changed;
    }

    /** Host: the values read from now on come from this config. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String section) {
            currentPath.add(section);
            return this;
        }

        public Builder pop() {
            // Popping with no section pushed throws IndexOutOfBoundsException here, where Forge's
            // throws IllegalArgumentException.
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String path) {
            value.path = new ArrayList<>(currentPath);
            value.path.add(path);
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(defaultValue), path);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            rangeComment(min, max);
            return add(new IntValue(defaultValue, o -> (o instanceof Integer || o instanceof Long)
                    && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max), path);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            rangeComment(min, max);
            return add(new DoubleValue(defaultValue, o -> o instanceof Number n
                    && n.doubleValue() >= min && n.doubleValue() <= max), path);
        }

        private void rangeComment(Object min, Object max) {
            comment = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
        }

        /** A list that is not a list is set back to the default; elements the validator refuses are dropped. */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(defaultValue, o -> o instanceof List) {
                @Override
                Object correct(Object raw) {
                    if (!(raw instanceof List<?> list)) return defaultValue;
                    return list.stream().filter(elementValidator).toList();
                }
            }, path);
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private final Predicate<Object> valid;
        List<String> path;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(T defaultValue, Predicate<Object> valid) {
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        Object correct(Object raw) {
            return valid.test(raw) ? raw : defaultValue;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        @Override
        public T get() {
            // Before setConfig this reads the empty in-memory config and returns the default,
            // where Forge's throws IllegalStateException because no config is loaded.
            Object raw = spec.config.get(path);
            return raw == null ? defaultValue : convert(raw);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, o -> o instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, Predicate<Object> valid) {
            super(defaultValue, valid);
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, Predicate<Object> valid) {
            super(defaultValue, valid);
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
