// Stand-in for Minecraft 1.20.1's World (net.minecraft.world.World): holds the state the game would read from chunks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");
    public static final class_5321<class_1937> field_25180 = new class_5321<>("minecraft:the_nether");

    public final boolean field_9236;

    // What a test or run sets up; positions not set read as air, plains, block light 0 and sky light 15.
    public long time;
    public long timeOfDay;
    public boolean raining;
    public class_5321<class_1937> dimension = field_25179;
    public class_5321<class_1959> defaultBiome = class_1972.field_9451;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_5321<class_1959>> biomes = new HashMap<>();
    private final Map<class_2338, Integer> blockLight = new HashMap<>();
    private final Map<class_2338, Integer> skyLight = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    /** Particles and sounds, kept by id: nothing is drawn or played. */
    public final List<String> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public long method_8510() { return time; }

    public long method_8532() { return timeOfDay; }

    /** Day in the overworld from sunrise to dusk. */
    public boolean method_8530() {
        // Only the clock and the nether are checked here; the game reads sky darkness, so thunder
        // can end the day, and the end has no day at all.
        long t = timeOfDay % 24000;
        return dimension != field_25180 && (t < 13000 || t >= 23000);
    }

    public boolean method_8419() { return raining; }

    public class_5321<class_1937> method_27983() { return dimension; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** setBlockState */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        // Always true here; the game returns false when nothing changes or the position lies
        // outside the world.
        blocks.put(pos, state);
        return true;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880<>(biomes.getOrDefault(pos, defaultBiome));
    }

    public void setBiome(class_2338 pos, class_5321<class_1959> biome) { biomes.put(pos, biome); }

    public int method_8314(class_1944 type, class_2338 pos) {
        return type == class_1944.field_9282 ? blockLight.getOrDefault(pos, 0) : skyLight.getOrDefault(pos, 15);
    }

    public void setLight(class_1944 type, class_2338 pos, int level) {
        (type == class_1944.field_9282 ? blockLight : skyLight).put(pos, level);
    }

    /** The sky is visible where full sky light reaches. */
    public boolean method_8311(class_2338 pos) {
        return method_8314(class_1944.field_9284, pos) >= 15;
    }

    /** spawnEntity */
    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            // Tests the position only; the game intersects the box with each entity's bounding
            // box.
            if (type.isInstance(e) && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321()) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle.toString());
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(sound.toString());
    }
}
