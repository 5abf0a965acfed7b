// Stand-in for Fabric Loader's ClientModInitializer (net.fabricmc.api.ClientModInitializer).
package net.fabricmc.api;

/** A "client" entrypoint: run once after the main ones. */
public interface ClientModInitializer {
    void onInitializeClient();
}
