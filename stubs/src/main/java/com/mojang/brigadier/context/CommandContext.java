// Stand-in for Brigadier's CommandContext (com.mojang.brigadier.context.CommandContext).
package com.mojang.brigadier.context;

import java.util.Map;

/** The source a line runs for and the arguments parsed from it, by node name. */
public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        return clazz.cast(arguments.get(name));
    }
}
