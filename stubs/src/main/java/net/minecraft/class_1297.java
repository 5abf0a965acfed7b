// Stand-in for Minecraft 1.20.1's Entity (net.minecraft.entity.Entity).
package net.minecraft;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** The component library makes every entity a ComponentProvider. */
public class class_1297 implements ComponentProvider {
    protected class_1937 world;
    private final UUID uuid;
    private final class_8109 damageSources = new class_8109();

    // Position, look and movement state, as the game's physics would leave them.
    public double x, y, z;
    public float yaw, pitch;
    public class_243 velocity = class_243.field_1353;
    public float field_6017; // fallDistance
    public boolean onGround = true;
    public boolean sprinting, swimming, touchingWater, submerged, sneaking, riding;
    /** The components given to this entity, by key. */
    public final Map<ComponentKey<?>, Object> components = new HashMap<>();

    public class_1297(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public class_1297(class_1937 world) { this(world, UUID.randomUUID()); }

    public class_1937 method_37908() { return world; }

    @SuppressWarnings("unchecked")
    @Override
    public <C> C getComponent(ComponentKey<C> key) { return (C) components.get(key); }

    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() { return class_2561.method_43470(getClass().getSimpleName()); }

    public MinecraftServer method_5682() { return world instanceof class_3218 sw ? sw.server : null; }

    public class_8109 method_48923() { return damageSources; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public class_243 method_18798() { return velocity; }

    public boolean method_24828() { return onGround; }

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public boolean method_5681() { return swimming; }

    public boolean method_5799() { return touchingWater; }

    public boolean method_5869() { return submerged; }

    public boolean method_5715() { return sneaking; }

    public boolean method_5765() { return riding; }

    /**
     * This is empty in this stub; the game's tick runs baseTick, which updates fire, water and
     * other per-tick state.
     */
    public void method_5773() {
    }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) { return false; }

    /** The look direction from yaw and pitch. */
    public class_243 method_5663() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** BLOCK when a non-air block lies within reach along the look, from the eyes. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 look = method_5663();
        // This samples every 0.05 blocks from a fixed 1.62 eye height and ignores tickDelta and
        // includeFluids; the game traces exact shapes from the entity's own eyes and can stop on
        // fluids.
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_2338 pos = class_2338.method_49637(x + look.field_1352 * d, y + 1.62 + look.field_1351 * d, z + look.field_1350 * d);
            if (world.method_8320(pos).method_26204() != class_2246.field_10124) return new class_239(class_239.class_240.field_1332);
        }
        return new class_239(class_239.class_240.field_1333);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_8486(x, y, z, sound, class_3419.field_15248, volume, pitch, false);
    }

    /** writeNbt: what the game saves for an entity, its own data through method_5652. */
    public class_2487 method_5647(class_2487 nbt) {
        // Only the subclass's own data is written; the game first saves position, motion,
        // rotation, UUID and other base fields.
        method_5652(nbt);
        return nbt;
    }

    /** readNbt */
    public void method_5651(class_2487 nbt) {
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }
}
