// Stand-in for Minecraft 1.20.1's MutableText (net.minecraft.text.MutableText).
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_5250 implements class_2561 {
    private static final Map<String, String> language = new HashMap<>();
    private static final Set<String> loadedNamespaces = new HashSet<>();

    private final String content;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String content) { this.content = content; }

    /**
     * Formattings are only listed; Minecraft folds them into the text's style.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    @Override
    public String getString() { return content; }

    @Override
    public String toString() { return content; }

    /** Looks the key up in the lang file of each namespace the key names (item.vitalwane.x reads assets/vitalwane). */
    static synchronized String translate(String key) {
        for (String namespace : key.split("\\.")) {
            if (loadedNamespaces.add(namespace)) {
                try {
                    Enumeration<URL> urls = ClassLoader.getSystemResources("assets/" + namespace + "/lang/en_us.json");
                    while (urls.hasMoreElements()) {
                        try (var reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            Map<String, String> entries = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
                            if (entries != null) language.putAll(entries);
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Resolved once, when the text is made; Minecraft's translatable text looks its key up
        // each time it is read, in the current language.
        return language.getOrDefault(key, key);
    }
}
