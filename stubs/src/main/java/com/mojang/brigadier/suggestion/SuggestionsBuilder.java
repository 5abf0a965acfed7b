// Stand-in for Brigadier's SuggestionsBuilder (com.mojang.brigadier.suggestion.SuggestionsBuilder).
package com.mojang.brigadier.suggestion;

import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    /**
     * The text is ignored, whereas Brigadier's builder adds it as a suggestion.
     */
    public SuggestionsBuilder suggest(String text) {
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions());
    }
}
