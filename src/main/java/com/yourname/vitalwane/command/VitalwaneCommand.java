/*
 * Registers an operator-only /vitalwane command tree with five subcommands. Each one resolves the
 * player argument to a collection of players, reads or changes survival vitals for each of them,
 * and sends one feedback message to the command source. Changes go through VitalwaneAPI where a
 * method exists for them, and otherwise directly to the PlayerSurvivalData that
 * SurvivalDataManager returns. Every executor returns the number of players it handled; setVital
 * returns 0 instead when the vital name is unknown.
 */
package com.yourname.vitalwane.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.yourname.vitalwane.api.VitalwaneAPI;
import com.yourname.vitalwane.data.PlayerSurvivalData;
import com.yourname.vitalwane.data.SurvivalDataManager;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Vitalwane Command - Admin commands
 * /vitalwane get <player> - View vitals
 * /vitalwane set <player> <vital> <value> - Set vital value
 * /vitalwane heal <player> - Heal all wounds
 * /vitalwane reset <player> - Reset all vitals
 * /vitalwane fill <player> - Fill all vitals
 */
public class VitalwaneCommand {
    
    /**
     * The requires check sits on the root literal, so every subcommand below it inherits the same
     * permission level 2 gate. Each subcommand ends in its own executes method reference.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("vitalwane")
            .requires(source -> source.method_9259(2)) // Requires OP
            
            // /vitalwane get <player>
            .then(class_2170.method_9247("get")
                .then(class_2170.method_9244("player", class_2186.method_9308())
                    .executes(VitalwaneCommand::getVitals)))
            
            // /vitalwane set <player> <vital> <value>
            .then(class_2170.method_9247("set")
                .then(class_2170.method_9244("player", class_2186.method_9308())
                    .then(class_2170.method_9244("vital", StringArgumentType.word())
                        .suggests((context, builder) -> {
                            // These suggestions are only hints. StringArgumentType.word() accepts
                            // any single word, so setVital does the real validation, and it also
                            // accepts "temp", which is never suggested.
                            builder.suggest("stamina");
                            builder.suggest("temperature");
                            builder.suggest("thirst");
                            builder.suggest("fatigue");
                            builder.suggest("sanity");
                            return builder.buildFuture();
                        })
                        .then(class_2170.method_9244("value", FloatArgumentType.floatArg())
                            .executes(VitalwaneCommand::setVital)))))
            
            // /vitalwane heal <player>
            .then(class_2170.method_9247("heal")
                .then(class_2170.method_9244("player", class_2186.method_9308())
                    .executes(VitalwaneCommand::healPlayer)))
            
            // /vitalwane reset <player>
            .then(class_2170.method_9247("reset")
                .then(class_2170.method_9244("player", class_2186.method_9308())
                    .executes(VitalwaneCommand::resetVitals)))
            
            // /vitalwane fill <player>
            .then(class_2170.method_9247("fill")
                .then(class_2170.method_9244("player", class_2186.method_9308())
                    .executes(VitalwaneCommand::fillVitals)))
        );
    }
    
    private static int getVitals(CommandContext<class_2168> context) 
            throws CommandSyntaxException {
        // Resolving the player argument can throw CommandSyntaxException, which is why every
        // executor declares it. Each of the five executors starts with this same call.
        Collection<class_3222> players = class_2186.method_9312(context, "player");
        
        for (class_3222 player : players) {
            PlayerSurvivalData data = SurvivalDataManager.get(player);
            
            // Temperature is printed with one decimal and the other vitals are rounded to whole
            // numbers, so a stamina of 72.6 shows as 73. Infection reads true when either the
            // infectionActive flag or any infected wound is present. The message passes false
            // here, while the commands that change data pass true.
            context.getSource().method_9226(() -> class_2561.method_43470(
                String.format("§a%s§r: Stamina=%.0f, Temp=%.1f°C, Thirst=%.0f, Fatigue=%.0f, Sanity=%.0f, Wounds=%d, Fracture=%s, Infection=%s",
                    player.method_5477().getString(),
                    data.stamina,
                    data.temperature,
                    data.thirst,
                    data.fatigue,
                    data.sanity,
                    data.wounds.size(),
                    data.fracture,
                    data.infectionActive || data.hasInfectedWound()
                )
            ), false);
        }
        
        // The result equals the number of players the selector matched, so a selector matching
        // three players returns 3.
        return players.size();
    }
    
    private static int setVital(CommandContext<class_2168> context) 
            throws CommandSyntaxException {
        Collection<class_3222> players = class_2186.method_9312(context, "player");
        // Lowercasing lets "Stamina" or "THIRST" match the switch cases. floatArg() is declared
        // without bounds, so any range limits are left to the VitalwaneAPI setters.
        String vital = StringArgumentType.getString(context, "vital").toLowerCase();
        float value = FloatArgumentType.getFloat(context, "value");
        
        for (class_3222 player : players) {
            switch (vital) {
                case "stamina" -> VitalwaneAPI.setStamina(player, value);
                case "temperature", "temp" -> VitalwaneAPI.setTemperature(player, value);
                case "thirst" -> VitalwaneAPI.setThirst(player, value);
                case "fatigue" -> VitalwaneAPI.setFatigue(player, value);
                case "sanity" -> VitalwaneAPI.setSanity(player, value);
                // An unknown name sends its error alone, changes no one and returns 0.
                default -> {
                    context.getSource().method_9213(
                        class_2561.method_43470("Unknown vital: " + vital)
                    );
                    return 0;
                }
            }
        }
        
        // The value is formatted with %.0f, so setting temperature to 36.6 reports "37" even
        // though 36.6 is what was passed to the setter.
        context.getSource().method_9226(() -> class_2561.method_43470(
            String.format("Set %s to %.0f for %d player(s)", vital, value, players.size())
        ), true);
        
        return players.size();
    }
    
    private static int healPlayer(CommandContext<class_2168> context) 
            throws CommandSyntaxException {
        Collection<class_3222> players = class_2186.method_9312(context, "player");
        
        for (class_3222 player : players) {
            // Wounds are cleared through the API, but the fracture and splint flags are cleared
            // directly on the data object, since no API call for them is used here.
            VitalwaneAPI.healAllWounds(player);
            PlayerSurvivalData data = SurvivalDataManager.get(player);
            data.fracture = false;
            data.splintApplied = false;
        }
        
        context.getSource().method_9226(() -> class_2561.method_43470(
            String.format("Healed all wounds and fractures for %d player(s)", players.size())
        ), true);
        
        return players.size();
    }
    
    private static int resetVitals(CommandContext<class_2168> context) 
            throws CommandSyntaxException {
        Collection<class_3222> players = class_2186.method_9312(context, "player");
        
        for (class_3222 player : players) {
            PlayerSurvivalData data = SurvivalDataManager.get(player);
            // All reset values come from resetAllVitals. This command only loops over the players
            // and reports the count.
            data.resetAllVitals();
        }
        
        context.getSource().method_9226(() -> class_2561.method_43470(
            String.format("Reset all vitals to full for %d player(s)", players.size())
        ), true);
        
        return players.size();
    }
    
    private static int fillVitals(CommandContext<class_2168> context) 
            throws CommandSyntaxException {
        Collection<class_3222> players = class_2186.method_9312(context, "player");
        
        for (class_3222 player : players) {
            // Fill uses fixed targets: 100 for stamina, thirst, fatigue and sanity, and 37 for
            // temperature. It clears fracture but, unlike healPlayer, leaves splintApplied as it
            // is.
            VitalwaneAPI.setStamina(player, 100f);
            VitalwaneAPI.setTemperature(player, 37f);
            VitalwaneAPI.setThirst(player, 100f);
            VitalwaneAPI.setFatigue(player, 100f);
            VitalwaneAPI.setSanity(player, 100f);
            VitalwaneAPI.healAllWounds(player);
            
            PlayerSurvivalData data = SurvivalDataManager.get(player);
            data.fracture = false;
        }
        
        context.getSource().method_9226(() -> class_2561.method_43470(
            String.format("Filled all vitals and healed all wounds for %d player(s)", players.size())
        ), true);
        
        return players.size();
    }
}
