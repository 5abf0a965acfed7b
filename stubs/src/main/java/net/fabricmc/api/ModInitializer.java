// Stand-in for Fabric Loader's ModInitializer (net.fabricmc.api.ModInitializer).
package net.fabricmc.api;

/** A "main" entrypoint: run once when the game starts, on both sides. */
public interface ModInitializer {
    void onInitialize();
}
