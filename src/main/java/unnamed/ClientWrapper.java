/*
 * Holds a ServiceHost and routes start and stop to the worker that the host hands back from
 * getWorker each time.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import org.checkerframework.dataflow.qual.Pure;

public class ClientWrapper implements ServiceProvider {

    public final ServiceHost delegate;

    @Override
    @Pure
    public final ServiceSettings getSettings() {
        throw null;
    }

    @Override
    @Pure
    public final ServiceSession getSession() {
        throw null;
    }

    @Override
    @Pure
    public final ServiceConfig getConfig() {
        throw null;
    }

    @Override
    @Pure
    public final ServiceState getState() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    public ClientWrapper(ServiceHost host) {
        // Checks the host before storing it, so a null host fails here rather than later inside
        // start or stop.
        Preconditions.checkNotNull(host);
        delegate = host;
    }

    public void start() {
        delegate.getWorker().start();
    }

    /**
     * Looks the worker up again rather than caching it.
     */
    public void stop() {
        delegate.getWorker().stop();
    }
}
