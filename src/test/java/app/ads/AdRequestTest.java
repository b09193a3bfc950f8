/*
 * Verifies that Glide, reached through the started activity, hands out the app's own
 * AdRequestManager, AdRequestBuilder and AdRequestOptions types. Every chaining call on a builder
 * or on options must return the app's type, not Glide's base class, so calls can keep being
 * chained on it. A reflective read of the manager's stored options confirms that plain default
 * options are kept as AdRequestOptions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.elvarex.ritluck.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;

public class AdRequestTest extends AppTestBase {
    @Test
    public void glideHandsOutTheAppsRequestManagerAndBuilders() {
        // Glide.with must be given the started activity, so start() runs first and Glide is set up
        // for the running app.
        RequestManager manager = Glide.with(start());
        assertTrue(manager instanceof AdRequestManager);
        assertTrue(manager.asDrawable() instanceof AdRequestBuilder);
        assertTrue(manager.load("http://127.0.0.1/a.png") instanceof AdRequestBuilder);
        assertTrue(manager.as(File.class) instanceof AdRequestBuilder);
        BaseRequestOptions<?> bitmap = manager.asBitmap();
        assertTrue(bitmap instanceof AdRequestBuilder);
        // asBitmap keeps Bitmap as the resource class, so the app's builder does not lose the
        // requested type.
        assertSame(Bitmap.class, bitmap.getResourceClass());
    }

    @Test
    public void chainingKeepsTheAppsTypes() {
        AdRequestBuilder<?> builder = (AdRequestBuilder<?>) Glide.with(start()).asDrawable();
        // Includes clone, copy and lock as well as option setters; any call that returned a plain
        // RequestBuilder would fail the instanceof check below.
        Object[] chained = {
                builder.apply(new RequestOptions()), builder.override(10, 20), builder.priority(Priority.HIGH),
                builder.diskCacheStrategy(DiskCacheStrategy.NONE), builder.signature(new ObjectKey("k")),
                builder.skipMemoryCache(true), builder.onlyRetrieveFromCache(true), builder.decode(Drawable.class),
                builder.transition(DrawableTransitionOptions.withCrossFade()), builder.load((Object) "x"),
                builder.clone(), builder.copy(), builder.lock(),
        };
        for (Object each : chained) {
            assertTrue(String.valueOf(each), each instanceof AdRequestBuilder);
        }
        // The builder is changed in place, so override(10, 20) from the start of the list is still
        // seen after the later calls: height 20.
        assertEquals(20, builder.getOverrideHeight());

        AdRequestOptions options = new AdRequestOptions();
        Object[] optionsChained = {
                options.override(3, 4), options.priority(Priority.LOW), options.diskCacheStrategy(DiskCacheStrategy.ALL),
                options.signature(new ObjectKey("o")), options.skipMemoryCache(false), options.onlyRetrieveFromCache(false),
                options.decode(Bitmap.class), options.apply(new RequestOptions().centerCrop()), options.clone(),
                options.copy(), options.autoClone(), options.lock(),
        };
        for (Object each : optionsChained) {
            assertTrue(String.valueOf(each), each instanceof AdRequestOptions);
        }
        // Locked with auto-clone, a change goes to a copy of the same class.
        BaseRequestOptions<?> changed = options.override(8, 8);
        // Trace: override(3, 4) set width 3 on options; after autoClone and lock, override(8, 8)
        // lands in a new object with width 8 while options keeps 3.
        assertTrue(changed instanceof AdRequestOptions);
        assertEquals(8, changed.getOverrideWidth());
        assertEquals(3, options.getOverrideWidth());
    }

    @Test
    public void plainDefaultOptionsAreKeptAsTheAppsOptions() throws Exception {
        RequestManager manager = Glide.with(start());
        manager.setDefaultRequestOptions(new RequestOptions().override(7, 9));
        // Reads the stored options by reflection, so this test breaks if Glide renames that field.
        Field stored = RequestManager.class.getDeclaredField("requestOptions");
        stored.setAccessible(true);
        RequestOptions options = (RequestOptions) stored.get(manager);
        // A plain RequestOptions passed in is stored as the app's subclass and keeps its override
        // of 7 by 9.
        assertTrue(options instanceof AdRequestOptions);
        assertEquals(7, options.getOverrideWidth());
        assertEquals(9, options.getOverrideHeight());
    }
}
