/*
 * When run, delivers the stored exception to task.listener.onFailure; the listener is read at run
 * time, not at construction.
 */
package unnamed;

public final class TaskFailureRunnable implements Runnable {
    public final EventSource task;
    public final Exception exception;

    public TaskFailureRunnable(final EventSource task, final Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        this.task.listener.onFailure(this.exception);
    }
}
