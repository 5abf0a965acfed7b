// Stand-in for Brigadier's Suggestions (com.mojang.brigadier.suggestion.Suggestions).
package com.mojang.brigadier.suggestion;

/** What a suggestion provider builds; nothing here shows it. */
public class Suggestions {
}
