/*
 * Declares two Koin modules of singletons. Each single's lambda runs once, the first time its type
 * is requested, and its result is reused after that. OnNavigateCallback and OnNavigateListener are
 * separate types, so each can hold its own destination.
 */
package modules

import app.ads.AppConfig
import app.ads.AppDnsFactory
import app.ads.ClickHandler
import app.ads.FallbackAction
import app.ads.FirstStateNavigator
import app.ads.FlashNavigator1
import app.ads.MainScreenDependency
import app.ads.OnNavigateCallback
import app.ads.OnNavigateListener
import app.ads.PlayNavigator
import app.ads.RouteAction
import app.ads.SecondStateNavigator
import app.ads.SettingsNavigator
import com.elvarex.ritluck.R
import common.FirstService
import common.Navigator
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The app's Koin modules: primaryModule holds the wallet, the HTTP client and the services,
 * secondaryModule the navigators.
 */
object AppModules {
    @JvmField
    val primaryModule = module {
        // androidContext() needs the context that was passed when Koin started, and it throws
        // otherwise.
        single { ClickHandler(androidContext()) }
        // Every request through this client resolves host names with AppDnsFactory.
        single { OkHttpClient.Builder().dns(AppDnsFactory()).build() }
        single { AppConfig() }
        single { MainScreenDependency() }
        single { FirstService() }
    }

    @JvmField
    val secondaryModule = module {
        single { RouteAction() }
        single { FallbackAction() }
        single { Navigator() }
        single { PlayNavigator() }
        single { SettingsNavigator() }
        single { FirstStateNavigator() }
        single { SecondStateNavigator() }
        single { FlashNavigator1() }
        // it is the NavController that the caller passes in; this one opens the minesweeper screen
        // and the next one opens the four-slot screen.
        single { OnNavigateCallback { it.navigate(R.id.mineSweeperFragment) } }
        single { OnNavigateListener { it.navigate(R.id.fifthFragment) } }
    }
}
