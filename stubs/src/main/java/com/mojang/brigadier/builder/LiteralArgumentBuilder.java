// Stand-in for Brigadier's LiteralArgumentBuilder (com.mojang.brigadier.builder.LiteralArgumentBuilder).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public CommandNode<S> build() {
        // The null type marks a literal, where Brigadier builds a LiteralCommandNode that also
        // carries redirect and fork.
        return withChildren(new CommandNode<>(literal, null, requirement, command));
    }
}
