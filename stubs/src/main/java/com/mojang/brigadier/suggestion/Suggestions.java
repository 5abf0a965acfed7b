// Stand-in for Brigadier's Suggestions (com.mojang.brigadier.suggestion.Suggestions).
package com.mojang.brigadier.suggestion;

import java.util.List;

/** Suggested texts; plain strings here rather than Brigadier's Suggestion objects. */
public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
