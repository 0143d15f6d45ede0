// Stand-in for the data-binding runtime's default component (DataBindingUtil's, not served here):
// the component bindings get when their caller passes none. This app sets none, so it is null.
package unnamed;

public final class BindingDefaults {
    public static DataBindingComponent defaultComponent;

    private BindingDefaults() {
    }
}
