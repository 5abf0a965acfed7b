// Stand-in for Minecraft 1.20.1's EntityArgumentType (net.minecraft.command.argument.EntityArgumentType), players only.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

/** Parses to the typed target itself ("@a", "@s", "@p" or a player name); getPlayers resolves it. */
public class class_2186 implements ArgumentType<String> {
    /** players */
    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            if (!reader.canRead()) {
                throw new CommandSyntaxException("Missing selector type");
            }
            char kind = reader.peek();
            // Only these three kinds are read; the game also has @e and @r and options in square
            // brackets.
            if ("asp".indexOf(kind) < 0) {
                throw new CommandSyntaxException("Unknown selector type '@" + kind + "'");
            }
            reader.skip();
            return "@" + kind;
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty()) {
            throw new CommandSyntaxException("Invalid name or UUID");
        }
        return name;
    }

    /** getPlayers: the players the target matches now, never empty. */
    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name)
            throws CommandSyntaxException {
        String target = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        class_3324 playerManager = source.method_9211().method_3760();
        class_1297 self = source.method_9228();
        List<class_3222> players = switch (target) {
            case "@a" -> List.copyOf(playerManager.method_14571());
            case "@s" -> self instanceof class_3222 player ? List.of(player) : List.of();
            // The game measures @p from the source's position, which a source without an entity
            // also has, rather than falling back to the first player.
            case "@p" -> nearest(playerManager.method_14571(), self);
            default -> {
                class_3222 player = playerManager.method_14566(target);
                yield player == null ? List.of() : List.of(player);
            }
        };
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return players;
    }

    // The first player wins ties, so without an entity to measure from it is simply the first one.
    private static List<class_3222> nearest(List<class_3222> players, class_1297 from) {
        class_3222 best = null;
        double bestDistance = 0;
        for (class_3222 player : players) {
            double distance = from == null ? 0 : square(player.method_23317() - from.method_23317())
                    + square(player.method_23318() - from.method_23318())
                    + square(player.method_23321() - from.method_23321());
            if (best == null || distance < bestDistance) {
                best = player;
                bestDistance = distance;
            }
        }
        return best == null ? List.of() : List.of(best);
    }

    private static double square(double d) {
        return d * d;
    }
}
