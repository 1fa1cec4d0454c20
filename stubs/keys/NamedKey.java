// Stand-in for kotlin-reflect's ModuleCapability (renamed internal): a key known by its name; kind is the merged
// class's kind number.
package keys;

public final class NamedKey {
    public final String name;
    public final int kind;

    public NamedKey(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
