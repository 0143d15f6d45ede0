/*
 * Pairs an EntryKind with a name in two final fields set by the constructor.
 */
package unnamed;

public final class NameTypePair {
    public final EntryKind type;
    public final String name;

    public NameTypePair(final EntryKind type, final String name) {
        this.type = type;
        this.name = name;
    }
}
