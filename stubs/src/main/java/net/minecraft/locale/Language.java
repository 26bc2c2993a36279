// Stand-in for Minecraft's Language: en_us texts read from each loaded mod's assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Language {
    /**
     * The instance is loaded once on first use and never replaced, unlike Minecraft's, which is
     * swapped when the chosen language changes.
     */
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            instance.load();
        }
        return instance;
    }

    private void load() {
        try {
            ClassLoader loader = Language.class.getClassLoader();
            Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                String toml;
                try (InputStream in = tomls.nextElement().openStream()) {
                    toml = new Scanner(in, StandardCharsets.UTF_8).useDelimiter("\\A").next();
                }
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(toml);
                while (m.find()) {
                    InputStream lang = loader.getResourceAsStream("assets/" + m.group(1) + "/lang/en_us.json");
                    if (lang != null) {
                        try (InputStreamReader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                            // Texts are stored as read, unlike Minecraft's loader, which rewrites
                            // %d and %f style formats to %s.
                            json.entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the lang files", e);
        }
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return texts.containsKey(key);
    }
}
