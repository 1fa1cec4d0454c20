// Stand-in for a merged library-internal factory (renamed into tasks/): kind picks what it makes; target is its owner.
package tasks;

public final class Action {
    public final Object target;
    public final int kind;

    public Action(int kind) {
        this(null, kind);
    }

    public Action(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
