/*
 * Supplies a new DefaultInstance on every get() call, never a shared one.
 */
package unnamed;

public final class DefaultInstanceSupplier implements InstanceSupplier {
    @Override
    public final Object get() {
        return new DefaultInstance();
    }
}
