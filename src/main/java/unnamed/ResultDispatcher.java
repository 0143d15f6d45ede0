/*
 * Runnable that, when run, stores a StoredResult built from type, data and timestamp in the
 * owner's result store under name.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
    public final String data;
    public final String name;
    public final String type;
    public final long timestamp;
    public final EventRecorder owner;

    public ResultDispatcher(final EventRecorder owner, final String data, final String name, final String type, final long timestamp) {
        this.owner = owner;
        this.data = data;
        this.name = name;
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        StoredResult result;
        // Null data stores a null entry under name instead of a StoredResult, so type and
        // timestamp are then dropped.
        if (this.data == null) {
            result = null;
        }
        else {
            result = new StoredResult(this.type, this.data, this.timestamp);
        }
        this.owner.scope.services.resultStore().put(this.name, result);
    }
}
