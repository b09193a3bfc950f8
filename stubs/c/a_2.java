package c;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stand-in name: NavHostFragment.findNavController as k and the fragment's lifecycleScope as q,
 * under their shrunk name.
 */
public final class a_2 {
    private a_2() {
    }

    public static NavController k(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static LifecycleCoroutineScope q(Fragment fragment) {
        return LifecycleOwnerKt.getLifecycleScope(fragment);
    }
}
