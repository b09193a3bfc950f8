/*
 * Checks how the app sets up its objects through Koin. App must start the global Koin context
 * exactly once. Each factory or lazy class must hand back the very instance Koin holds for its
 * type. ClickHandler must keep its values in one preference store with fixed starting amounts.
 * fromKoin looks up a Java class in the global context by turning it into its Kotlin class, with
 * no qualifier and no parameters.
 */
package com.elvarex.ritluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvarex.ritluck.home.ClickHandlerFactory;
import com.elvarex.ritluck.home.FirstStateServiceFactory;
import com.elvarex.ritluck.home.FlashServiceFactory1;
import com.elvarex.ritluck.home.FlashServiceFactory2;
import com.elvarex.ritluck.home.SecondStateServiceFactory;
import com.elvarex.ritluck.home.SettingsServiceFactory;
import com.elvarex.ritluck.home.SlotServiceFactory;
import com.elvarex.ritluck.main.FeedbackInit;
import com.elvarex.ritluck.main.PrimaryModelInit;
import com.elvarex.ritluck.main.SecondaryModelInit;
import com.elvarex.ritluck.main.ThirdModelInit;
import com.elvarex.ritluck.minesweeperview.BalanceProvider;
import com.elvarex.ritluck.splash.ActionLazy;
import com.elvarex.ritluck.splash.ConfigLazy;
import com.elvarex.ritluck.splash.PrefsLazy;
import com.elvarex.ritluck.splash.ServiceLazy;

import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;

import app.ads.AppConfig;
import app.ads.ClickHandler;
import app.ads.FallbackAction;
import app.ads.FirstStateNavigator;
import app.ads.FlashNavigator1;
import app.ads.MainScreenDependency;
import app.ads.OnNavigateCallback;
import app.ads.OnNavigateListener;
import app.ads.PlayNavigator;
import app.ads.RouteAction;
import app.ads.SecondStateNavigator;
import app.ads.SettingsNavigator;
import koinerrors.KoinAlreadyStartedException;
import kotlin.jvm.JvmClassMappingKt;

public class StartupTest extends AppTestBase {
    private static Object fromKoin(Class<?> type) {
        Koin koin = GlobalContext.INSTANCE.get();
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void appStartsKoinOnceAndASecondStartThrows() {
        // The Robolectric application must be App, Koin must hold that same object as the
        // Application, and because a context is already running, a second App.onCreate must throw
        // KoinAlreadyStartedException.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), fromKoin(Application.class));
        assertThrows(KoinAlreadyStartedException.class, () -> new App().onCreate());
    }

    @Test
    public void everyLookupResolvesTheInstanceKoinDeclares() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row pairs what a class returns from invoke(), built with the application and two
        // nulls, with the type Koin should resolve for it. Several rows share ClickHandler or
        // SettingsNavigator, so all of those classes must hand out that one instance.
        Object[][] lookups = {
                {new ClickHandlerFactory(app, null, null).invoke(), ClickHandler.class},
                {new SettingsServiceFactory(app, null, null).invoke(), SettingsNavigator.class},
                {new FirstStateServiceFactory(app, null, null).invoke(), FirstStateNavigator.class},
                {new SecondStateServiceFactory(app, null, null).invoke(), SecondStateNavigator.class},
                {new FlashServiceFactory1(app, null, null).invoke(), FlashNavigator1.class},
                {new FlashServiceFactory2(app, null, null).invoke(), OnNavigateCallback.class},
                {new SlotServiceFactory(app, null, null).invoke(), OnNavigateListener.class},
                {new PrimaryModelInit(app, null, null).invoke(), PlayNavigator.class},
                {new SecondaryModelInit(app, null, null).invoke(), SettingsNavigator.class},
                {new ThirdModelInit(app, null, null).invoke(), MainScreenDependency.class},
                {new FeedbackInit(app, null, null).invoke(), ClickHandler.class},
                {new ServiceLazy(app, null, null).invoke(), RouteAction.class},
                {new ActionLazy(app, null, null).invoke(), FallbackAction.class},
                {new ConfigLazy(app, null, null).invoke(), AppConfig.class},
                {new PrefsLazy(app, null, null).invoke(), ClickHandler.class},
                {new com.elvarex.ritluck.mylibrary.WalletLazy(app, null, null).invoke(), ClickHandler.class},
                {new com.elvarex.ritluck.ritluck_fortune_wheel.WalletLazy(app, null, null).invoke(), ClickHandler.class},
                {new BalanceProvider(app, null, null).invoke(), ClickHandler.class},
        };
        for (Object[] lookup : lookups) {
            // assertSame checks identity rather than equality, so a class that built a fresh
            // object of the right type would still fail. The type's simple name labels the failing
            // row.
            assertSame(((Class<?>) lookup[1]).getSimpleName(), fromKoin((Class<?>) lookup[1]), lookup[0]);
        }
    }

    @Test
    public void walletKeepsOneStoreUnderBothNamesWithItsStartingValues() {
        Application app = RuntimeEnvironment.getApplication();
        // This wallet is built directly rather than taken from Koin; the later reads through the
        // Koin instance show that both see the same stored values.
        ClickHandler wallet = new ClickHandler(app);
        // The two fields must refer to one store object, not two stores that happen to hold the
        // same data.
        assertSame(wallet.preferences, wallet.prefs);
        // Starting values are a balance of 5000 and a bet and cost of 50 each. The win, coins and
        // spin sum add up to zero, and both URLs are empty.
        assertEquals(5000, wallet.getBalance());
        assertEquals(50, wallet.getBet());
        assertEquals(50, wallet.getCost());
        assertEquals(0, wallet.getWin() + wallet.getCoins() + wallet.getSpinSum());
        assertEquals("", wallet.getImageUrl() + wallet.getClickUrl());

        // Values written through this instance must appear through the Koin one. This shows they
        // live in the shared store, not in fields of each object.
        wallet.setBalance(120);
        wallet.setBet(300);
        ClickHandler other = (ClickHandler) fromKoin(ClickHandler.class);
        assertEquals(120, other.getBalance());
        assertEquals(300, other.getBet());
    }
}
