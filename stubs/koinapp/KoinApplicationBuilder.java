package koinapp;

import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

/**
 * Stand-in name: org.koin.core.KoinApplication as App.onCreate builds it.
 * application is the Koin it holds; modules and createEagerInstances act on it. As startKoin
 * does, the start ends by registering it in Koin's GlobalContext, which also creates the eager
 * instances.
 */
public final class KoinApplicationBuilder {
    public final org.koin.core.KoinApplication koinApplication = org.koin.core.KoinApplication.Companion.init();
    public final KoinApplication application = new KoinApplication(koinApplication.getKoin());

    public KoinApplicationBuilder(Object constructorMarker) {
    }

    public KoinApplicationBuilder modules(Module module) {
        koinApplication.modules(module);
        return this;
    }

    public void createEagerInstances() {
        GlobalContext.INSTANCE.startKoin(koinApplication);
    }
}
