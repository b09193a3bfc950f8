package androidcontext

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Stand-in name: the module declaration that koin-android's androidContext() loads, the
 * Application served as Context and as Application.
 */
class AndroidContextModule(private val application: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // koin-android's androidContext() also accepts a plain Context and binds it as Context
        // only.
        module.single { application } binds arrayOf(Context::class, Application::class)
    }
}
