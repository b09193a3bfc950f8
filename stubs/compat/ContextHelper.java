package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stand-in name: AppCompatResources.getDrawable under the name the app's files use.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static final class ContextDrawablesKt {
        private ContextDrawablesKt() {
        }

        public static Drawable drawableOrNull(Context context, int id) {
            return AppCompatResources.getDrawable(context, id);
        }
    }
}
