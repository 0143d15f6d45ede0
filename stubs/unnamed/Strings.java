// Stand-in for the string-concatenation helper the data-binding mapper calls (from a runtime that
// is not served here).
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
