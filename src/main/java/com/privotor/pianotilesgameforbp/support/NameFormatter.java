package com.privotor.pianotilesgameforbp.support;

/**
 * Turns a song's field name, underscores already made spaces, into its title.
 */
public final class NameFormatter {
    // "kill this love" -> "Kill This Love"
    public static String format(final String name) {
        final StringBuilder title = new StringBuilder(name.length());
        // Inner runs of spaces survive, so "a  b" gives "A  B"; leading and trailing spaces are
        // dropped.
        for (final String word : name.split(" ")) {
            if (title.length() > 0) {
                title.append(' ');
            }
            if (!word.isEmpty()) {
                title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return title.toString();
    }
}
