/*
 * One class serves both as a ViewModel factory limited to AdViewModel and as a host-name lookup,
 * and each role is checked separately. Creation is tested for its one accepted class and for
 * refusal of another; lookup is tested against a name that resolves locally and one that never
 * resolves.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import viewmodel.PrivacyPolicyViewModel;

import org.junit.Test;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class AppDnsFactoryTest {
    private final AppDnsFactory factory = new AppDnsFactory();

    @Test
    public void makesOnlyTheAdViewModel() {
        assertTrue(factory.create(AdViewModel.class) instanceof AdViewModel);
        // Any other ViewModel class, even one the app uses, is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> factory.create(PrivacyPolicyViewModel.class));
    }

    @Test
    public void resolvesHostNamesAndReportsUnknownOnes() throws Exception {
        @SuppressWarnings("unchecked")
        List<InetAddress> local = factory.lookup("localhost");
        assertFalse(local.isEmpty());
        assertTrue(local.get(0).isLoopbackAddress());
        // The .invalid top-level domain is reserved and never resolves, so UnknownHostException is
        // expected.
        assertThrows(UnknownHostException.class, () -> factory.lookup("no-such-host.invalid"));
    }
}
