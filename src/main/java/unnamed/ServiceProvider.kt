/*
 * Interfaces only. A provider exposes settings, session, config, state and a Context, and a host's
 * worker offers start and stop.
 */
package unnamed

import android.content.Context

/**
 * What a service client exposes to its callers; ClientWrapper is one over a ServiceHost.
 */
interface ServiceProvider {
    val settings: ServiceSettings
    val session: ServiceSession
    val config: ServiceConfig
    val state: ServiceState
    val context: Context
}

/**
 * Owns the worker that a ClientWrapper starts and stops.
 */
interface ServiceHost {
    val worker: ServiceWorker
}

interface ServiceWorker {
    fun start()

    fun stop()
}

interface ServiceSettings

interface ServiceSession

interface ServiceConfig

interface ServiceState
