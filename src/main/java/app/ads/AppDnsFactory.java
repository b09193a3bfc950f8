/*
 * Serves two roles: a ViewModelProvider.Factory that can only create AdViewModel, and an OkHttp
 * Dns that resolves hosts through InetAddress.getAllByName. It also holds arrays of attribute ids
 * for navigation actions, arguments, deep links, graphs and navigators.
 */
package app.ads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elvarex.ritluck.R;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class AppDnsFactory implements ViewModelProvider.Factory, Dns {
    public static final int[] NAV_ACTION_ATTRS = {android.R.attr.id, R.attr.destination, R.attr.enterAnim,
            R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo,
            R.attr.popUpToInclusive};
    public static final int[] NAV_ARGUMENT_ATTRS = {android.R.attr.name, android.R.attr.defaultValue,
            R.attr.argType, R.attr.nullable};
    public static final int[] NAV_DEEP_LINK_ATTRS = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType,
            R.attr.uri};
    public static final int[] NAV_GRAPH_ATTRS = {R.attr.startDestination};
    public static final int[] NAVIGATOR_ATTRS = {android.R.attr.label, android.R.attr.id};

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts AdViewModel and any supertype of it, so a request for
        // ViewModel.class still yields an AdViewModel. Unrelated classes are rejected.
        if (!modelClass.isAssignableFrom(AdViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (ViewModel) new AdViewModel();
    }

    @Override
    public List lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");


            try {
                // Returns every address found for the host, in the order the resolver gives them.
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "InetAddress.getAllByName(hostname)");
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e)
            {
                // A NullPointerException from the resolver becomes an UnknownHostException with
                // the original kept as its cause, so callers see a host lookup failure instead.
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, checked ones included, without wrapping it.
            throw rethrow(undeclared);
        }

    }

    // Rethrows checked exceptions that lookup does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method with no throws clause.
        // The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public AppDnsFactory() {
    }
}
