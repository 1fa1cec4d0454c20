/*
 * Declares an abstract subclass of HolderBase that adds no members.
 */
package app.background;

public abstract class AbstractHolder extends HolderBase {}
