/*
 * Starts the global Koin container when Android creates the application process, registering the
 * Android context and then the primary and secondary app modules before building eager instances.
 * The work runs under KoinGlobal.lock, and the new application is stored in
 * KoinGlobal.koinApplication before any module loads. A second start in the same process therefore
 * throws KoinAlreadyStartedException. Any throwable from onCreate is rethrown unchecked through
 * rethrow.
 */
package com.elvarex.ritluck;

import di.KoinGlobal;

import android.app.Application;

import dsl.ModuleDsl;

import androidcontext.AndroidContextModule;

import org.koin.core.logger.PrintLogger;

import koinapp.KoinApplication;
import koinapp.KoinApplicationBuilder;

import modules.AppModules;

import kotlin.collections.CollectionsKt;

import koinerrors.KoinAlreadyStartedException;

import org.koin.core.logger.Level;

public final class App extends Application {
    @Override // android.app.Application
    public void onCreate() {
        try {
            super.onCreate();
            synchronized (KoinGlobal.lock) {
                KoinApplicationBuilder builder = new KoinApplicationBuilder(null);
                if (KoinGlobal.koinApplication != null) {
                    throw new KoinAlreadyStartedException("A Koin Application has already been started", 1);
                }
                // The global slot is filled before modules load, so a failure further down leaves
                // it set, and a later start attempt hits the exception above.
                KoinGlobal.koinApplication = builder.application;
                Level level = Level.INFO;
                KoinApplication application = builder.application;
                PrintLogger printLogger = new PrintLogger(level);
                application.logger = printLogger;
                if (builder.application.logger.isAt(level)) {
                    builder.application.logger.info("[init] declare Android Context");
                }
                builder.application.loadModules(CollectionsKt.listOf(ModuleDsl.module(false, new AndroidContextModule(this), 1)), true);
                builder.modules(AppModules.primaryModule);
                builder.modules(AppModules.secondaryModule);
                // Eager instances are created only after all three module sets are loaded, so
                // their dependencies are already declared.
                builder.createEagerInstances();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type is never produced and exists only so callers can write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
