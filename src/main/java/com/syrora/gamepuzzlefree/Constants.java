/*
 * Static state shared across screens and tests: a native-ad switch, a count and a save flag.
 */
package com.syrora.gamepuzzlefree;

public class Constants {

    public static boolean mnative = true;
    public static long count;
    public static boolean save;
}
