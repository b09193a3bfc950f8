package com.elvarex.ritluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvarex.ritluck.splash.UniqueSplashFragment;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherShowsTheSplash() {
        start();
        assertEquals(R.id.splashFragment, nav().getCurrentDestination().getId());
        assertTrue(current() instanceof UniqueSplashFragment);
    }
}
