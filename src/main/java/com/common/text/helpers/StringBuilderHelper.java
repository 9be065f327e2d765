/*
 * Static shortcuts that start a StringBuilder from a string, or from an int followed by a suffix,
 * or that append an int and a suffix to a builder and return its text.
 */
package com.common.text.helpers;

/**
 * Builders for paths and log text.
 */
public class StringBuilderHelper {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderWithString(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderWith(int value, String suffix) {
        return new StringBuilder().append(value).append(suffix);
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
