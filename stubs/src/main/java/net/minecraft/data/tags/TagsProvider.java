// Stand-in for Minecraft's TagsProvider: collects the tags a mod adds and writes each as data/<ns>/<dir>/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final String directory;
    private final Function<T, ResourceLocation> keyOf;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, List<ResourceLocation>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, String directory, Function<T, ResourceLocation> keyOf,
                           CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.directory = directory;
        this.keyOf = keyOf;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.f_203868_(), id -> new ArrayList<>()), keyOf);
    }

    @Override
    public CompletableFuture<?> run() {
        return lookupProvider.thenAccept(provider -> {
            builders.clear();
            m_6577_(provider);
            // Files are written straight to disk with no check that their entries exist, unlike
            // Minecraft's provider, which fails on missing references and writes through a cache.
            builders.forEach(this::write);
        });
    }

    private void write(ResourceLocation tag, List<ResourceLocation> values) {
        JsonArray array = new JsonArray();
        values.forEach(value -> array.add(value.toString()));
        JsonObject json = new JsonObject();
        json.add("values", array);
        Path file = output.getOutputFolder().resolve("data").resolve(tag.m_135827_())
                .resolve(directory).resolve(tag.m_135815_() + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n", StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * This appender takes only plain entries, while Minecraft's also takes other tags and optional
     * entries.
     */
    public static class TagAppender<T> {
        private final List<ResourceLocation> values;
        private final Function<T, ResourceLocation> keyOf;

        TagAppender(List<ResourceLocation> values, Function<T, ResourceLocation> keyOf) {
            this.values = values;
            this.keyOf = keyOf;
        }

        public TagAppender<T> m_255245_(T value) {
            values.add(keyOf.apply(value));
            return this;
        }
    }
}
