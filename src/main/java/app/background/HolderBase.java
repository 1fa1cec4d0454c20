package app.background;

/**
 * Base type of the app's holders; AbstractHolder adds nothing to it. Neither declares members,
 * so subclasses carry their own state.
 */
public abstract class HolderBase {
}
