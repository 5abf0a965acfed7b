// Stand-in for Fabric Loader's FabricLoader (net.fabricmc.loader.api.FabricLoader).
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** <game dir>/config. */
    Path getConfigDir();

    boolean isModLoaded(String id);
}
