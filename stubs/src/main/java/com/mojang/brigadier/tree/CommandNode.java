// Stand-in for Brigadier's CommandNode (com.mojang.brigadier.tree.CommandNode), one class for literals and arguments.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final ArgumentType<?> type; // null for a literal
    private final Predicate<S> requirement;
    private final Command<S> command;

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    public void addChild(CommandNode<S> node) {
        children.put(node.name, node);
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * Reads this node's token at the cursor. A literal that is not there returns false and leaves
     * the cursor; an argument stores its value under its name or throws.
     */
    public boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type == null) {
            String line = reader.getString();
            int end = reader.getCursor() + name.length();
            if (!line.startsWith(name, reader.getCursor()) || end < line.length() && line.charAt(end) != ' ') {
                return false;
            }
            reader.setCursor(end);
            return true;
        }
        arguments.put(name, type.parse(reader));
        return true;
    }
}
