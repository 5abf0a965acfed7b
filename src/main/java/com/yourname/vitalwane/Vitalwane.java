/*
 * Runs startup wiring in order: config first, then survival-data events, items, then recipes, and
 * finally a callback passing each command dispatcher to VitalwaneCommand.register.
 */
package com.yourname.vitalwane;

import com.yourname.vitalwane.command.VitalwaneCommand;
import com.yourname.vitalwane.config.VitalwaneConfig;
import com.yourname.vitalwane.data.SurvivalDataManager;
import com.yourname.vitalwane.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class Vitalwane implements ModInitializer {

    public static final String MOD_ID = "vitalwane";

    @Override
    public void onInitialize() {
        // The result is discarded; the call is made only for its effect, before any other system
        // is set up.
        VitalwaneConfig.get();
        SurvivalDataManager.registerEvents();
        ModItems.registerAll();
        ModItems.registerRecipes();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                VitalwaneCommand.register(dispatcher));
    }
}
