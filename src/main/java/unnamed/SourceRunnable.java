/*
 * Runnable that checks its stored Source when run; a non-null owner that isn't a ConcreteSource
 * throws ClassCastException at the cast.
 */
package unnamed;

public final class SourceRunnable implements Runnable {
    public final Source owner;

    public SourceRunnable(Source owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Source owner = this.owner;
        // fails fast when no source was given
        if ((ConcreteSource) owner == null) {
            throw null;
        }
    }
}
