/*
 * Shows a portrait-locked screen of six tappable images plus a back button, each giving vibration
 * feedback through a shared ClickHandler before it acts. Each image navigates through its own
 * navigator. That navigator is resolved from Koin by one of the service factory lambdas the first
 * time the image is tapped, then cached in a synchronized Lazy. onCreateView inflates the layout,
 * and onViewCreated then looks up the views, attaches the click actions and launches a coroutine
 * on the fragment's lifecycle scope.
 */
package com.elvarex.ritluck.home;

import kotlin.jvm.functions.Function0;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elvarex.ritluck.R;

import app.ads.ClickHandler;
import app.ads.FirstStateNavigator;
import app.ads.FlashNavigator1;
import app.ads.OnNavigateCallback;
import app.ads.OnNavigateListener;
import app.ads.SecondStateNavigator;
import app.ads.SettingsNavigator;
import app.ads.ViewUtilsKt;

import app.viewutil.ViewUtilsBase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import actions.NoOpClickListeners;
import actions.SomeBtnCoroutine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class UnexpectedStateFragment extends Fragment {
    public static final int STABLE = 0;
    /**
     * These view references stay null until onViewCreated; if the layout lacks an id, its field
     * stays null and that image gets no click action.
     */
    public ImageView settingsIcon = null;
    public ImageView firstImage = null;
    public ImageView secondImage = null;
    public ImageView flashImage1 = null;
    public ImageView flashImage2 = null;
    public ImageView slotImage = null;
    /**
     * Each Lazy is created with the fragment but queries Koin only on its first getValue;
     * SYNCHRONIZED makes concurrent first reads share a single lookup.
     */
    public final Lazy settingsService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsServiceFactory(this, null, null));
    public final Lazy firstService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FirstStateServiceFactory(this, null, null));
    public final Lazy secondService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SecondStateServiceFactory(this, null, null));
    public final Lazy flashService1 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FlashServiceFactory1(this, null, null));
    public final Lazy flashService2 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FlashServiceFactory2(this, null, null));
    public final Lazy slotService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SlotServiceFactory(this, null, null));
    /**
     * Shared by every click action set in onViewCreated, so it is resolved during view setup
     * rather than on first tap like the navigators.
     */
    public final Lazy clickHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ClickHandlerFactory(this, null, null));

    /**
     * The first call triggers the Koin lookup in ClickHandlerFactory; later calls return the
     * cached instance.
     */
    public final ClickHandler getClickHandler() {
        return (ClickHandler) this.clickHandler.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces portrait each time the view is created; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_unexpected_state, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are stored in fields first and then copied to locals, so each null check and the
        // listener setup use the same reference.
        this.settingsIcon = (ImageView) view.findViewById(R.id.UnexpectedStatesettings);
        this.firstImage = (ImageView) view.findViewById(R.id.ritluck_first);
        this.secondImage = (ImageView) view.findViewById(R.id.ritluck_second);
        this.flashImage1 = (ImageView) view.findViewById(R.id.ritluck_flash_1);
        this.flashImage2 = (ImageView) view.findViewById(R.id.ritluck_flash_2);
        this.slotImage = (ImageView) view.findViewById(R.id.ritluck_slot_1);
        ImageView settingsView = this.settingsIcon;
        if (settingsView != null) {
            // On tap, the navigator is fetched and given the NavController found for this fragment
            // at click time, not at setup time.
            ViewUtilsKt.setVibrationOnClick(settingsView, getClickHandler(), new Function0() {
                @Override // functions.Function0
                public final Object invoke() {
                    ((SettingsNavigator) UnexpectedStateFragment.this.settingsService.getValue()).navigate(ViewUtilsBase.findNavController(UnexpectedStateFragment.this));
                    // Returning Unit satisfies the Function0 contract that setVibrationOnClick
                    // expects.
                    return Unit.INSTANCE;
                }
            });
        }
        // The same pattern repeats for the first, second, both flash and slot images, each with
        // its own navigator Lazy.
        ImageView firstView = this.firstImage;
        if (firstView != null) {
            ViewUtilsKt.setVibrationOnClick(firstView, getClickHandler(), new Function0() {
                @Override // functions.Function0
                public final Object invoke() {
                    ((FirstStateNavigator) UnexpectedStateFragment.this.firstService.getValue()).navigate(ViewUtilsBase.findNavController(UnexpectedStateFragment.this));
                    return Unit.INSTANCE;
                }
            });
        }
        ImageView secondView = this.secondImage;
        if (secondView != null) {
            ViewUtilsKt.setVibrationOnClick(secondView, getClickHandler(), new Function0() {
                @Override // functions.Function0
                public final Object invoke() {
                    ((SecondStateNavigator) UnexpectedStateFragment.this.secondService.getValue()).navigate(ViewUtilsBase.findNavController(UnexpectedStateFragment.this));
                    return Unit.INSTANCE;
                }
            });
        }
        ImageView flashView1 = this.flashImage1;
        if (flashView1 != null) {
            ViewUtilsKt.setVibrationOnClick(flashView1, getClickHandler(), new Function0() {
                @Override // functions.Function0
                public final Object invoke() {
                    ((FlashNavigator1) UnexpectedStateFragment.this.flashService1.getValue()).navigate(ViewUtilsBase.findNavController(UnexpectedStateFragment.this));
                    return Unit.INSTANCE;
                }
            });
        }
        ImageView flashView2 = this.flashImage2;
        if (flashView2 != null) {
            // The second flash image navigates through OnNavigateCallback rather than a flash
            // navigator type, matching what FlashServiceFactory2 resolves.
            ViewUtilsKt.setVibrationOnClick(flashView2, getClickHandler(), new Function0() {
                @Override // functions.Function0
                public final Object invoke() {
                    ((OnNavigateCallback) UnexpectedStateFragment.this.flashService2.getValue()).navigate(ViewUtilsBase.findNavController(UnexpectedStateFragment.this));
                    return Unit.INSTANCE;
                }
            });
        }
        ImageView slotView = this.slotImage;
        if (slotView != null) {
            // The slot image navigates through OnNavigateListener, matching what
            // SlotServiceFactory resolves.
            ViewUtilsKt.setVibrationOnClick(slotView, getClickHandler(), new Function0() {
                @Override // functions.Function0
                public final Object invoke() {
                    ((OnNavigateListener) UnexpectedStateFragment.this.slotService.getValue()).navigate(ViewUtilsBase.findNavController(UnexpectedStateFragment.this));
                    return Unit.INSTANCE;
                }
            });
        }
        // Unlike the images, the back button is passed on without a null check, so the layout is
        // expected to contain this id.
        View unexpectedStateBtn = view.findViewById(R.id.unexpectedStateback);
        ViewUtilsKt.setVibrationOnClick(unexpectedStateBtn, getClickHandler(), new Function0() {
            @Override // functions.Function0
            public final Object invoke() {
                // Leaves this screen for the previous destination; the boolean result of
                // popBackStack is ignored.
                ViewUtilsBase.findNavController(UnexpectedStateFragment.this).popBackStack();
                return Unit.INSTANCE;
            }
        });
        // The cast assumes some_btn is a Button; taps on it run only the shared no-op listener.
        Button btn = (Button) view.findViewById(R.id.some_btn);
        btn.setOnClickListener(NoOpClickListeners.INSTANCE);
        // The coroutine runs on the lifecycle scope obtained for this fragment, and
        // CoroutineStart.DEFAULT schedules it immediately instead of waiting for a start call.
        BuildersKt.launch(ViewUtilsBase.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SomeBtnCoroutine(null));
    }
}
