/*
 * Reads the client Koin holds now, has the backend wrap it, and loads a module whose single
 * binding replaces it for the rest of the run; the splash tests call this before starting the
 * activity so its requests use the routed client.
 */
package com.elvarex.ritluck

import adbackend.AdBackend
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The run's setting for the stand-in ad backend: the Koin-provided HTTP client is replaced by one
 * that sends the backend's host to it.
 */
fun routeAdsTo(backend: AdBackend) {
    val client = backend.route(GlobalContext.get().get<OkHttpClient>())
    loadKoinModules(module { single { client } })
}
