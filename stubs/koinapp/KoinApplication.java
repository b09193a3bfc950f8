package koinapp;

import org.koin.core.Koin;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;

import java.util.List;

/**
 * Stand-in name: org.koin.core.Koin as App.onCreate uses it. logger is a field
 * there; loadModules hands it to Koin before loading.
 */
public final class KoinApplication {
    public final Koin koin;
    public Logger logger;

    public KoinApplication(Koin koin) {
        this.koin = koin;
        this.logger = koin.getLogger();
    }

    public void loadModules(List<Module> modules, boolean allowOverride) {
        koin.setupLogger(logger);
        koin.loadModules(modules, allowOverride, false);
    }
}
