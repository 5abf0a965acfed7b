// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

/** Holds the command tree and runs typed lines (without the leading slash) against it. */
public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command";

    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Parses the line, runs the command it ends on and returns that command's result. A line that
     * names no command, stops early or passes a refused requirement throws "Unknown or incomplete
     * command"; a bad argument throws that argument's message.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(root, new StringReader(input), source, arguments);
        return command.run(new CommandContext<>(source, arguments));
    }

    // Tries each usable child on the next token, going down the first one that parses to the end.
    private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandSyntaxException error = null;
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            try {
                if (!child.parse(reader, arguments)) {
                    continue;
                }
                if (!reader.canRead()) {
                    if (child.getCommand() == null) {
                        throw new CommandSyntaxException(UNKNOWN);
                    }
                    return child.getCommand();
                }
                if (reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                }
                reader.skip();
                return parse(child, reader, source, arguments);
            } catch (CommandSyntaxException e) {
                if (error == null) {
                    error = e;
                }
                reader.setCursor(start);
            }
        }
        throw error != null ? error : new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command");
    }
}
