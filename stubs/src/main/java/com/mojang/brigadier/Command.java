// Stand-in for Brigadier's Command (com.mojang.brigadier.Command).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
    /** Runs the command; the result is what CommandDispatcher.execute returns. */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
