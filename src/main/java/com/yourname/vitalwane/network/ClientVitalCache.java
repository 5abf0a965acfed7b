package com.yourname.vitalwane.network;

import com.yourname.vitalwane.data.PlayerSurvivalData;

/**
 * The client's copy of its own player's survival data. Starts at the defaults, so the HUD and
 * screens can read it before the first sync arrives.
 */
public final class ClientVitalCache {

    public static PlayerSurvivalData data = new PlayerSurvivalData();

    private ClientVitalCache() {}

    /** Replaces the cached copy with the one just synced. */
    public static void receive(PlayerSurvivalData synced) {
        data = synced;
    }
}
