/*
 * Holds a one-element int array as a constant; final fixes the array but not its contents.
 */
package ui;

public abstract class StyleableAttrs {
    public static final int[] ATTRS = new int[]{2130969113};
}
