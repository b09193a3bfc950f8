/*
 * Builds the main menu screen. It locks the host activity to portrait, inflates fragment_main, and
 * hooks three image buttons through ViewUtilsKt.setVibrationOnClick, pairing each with the
 * ClickHandler from getFeedback and an action that navigates or opens a browser page. Four
 * dependencies come from Koin through Lazy holders built in the constructor, so each lookup runs
 * once, on its first getValue call. After binding, onViewCreated hides the element view and starts
 * a BackgroundTask on the IO dispatcher in the fragment's lifecycle scope.
 */
package com.elvarex.ritluck.main;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

import app.ads.AdViewModel;
import app.ads.AppDnsFactory;
import app.ads.ClickHandler;
import app.ads.PlayNavigator;
import app.ads.SettingsNavigator;
import app.ads.ViewUtilsKt;

import app.tasks.BackgroundTask;

import com.elvarex.ritluck.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class SomeExampleFragment extends Fragment {
    /**
     * Each holder is created with SYNCHRONIZED mode, so its Koin lookup runs at most once even if
     * two threads read it. The cast at each call site must match the class its initializer
     * requests.
     */
    public final Lazy primaryModel;           // ленивая инициализация
    public final Lazy secondaryModel;
    public final Lazy thirdModel;
    public final Lazy feedback;

    /**
     * Each stays null when the layout has no view with the matching id, and then no handler is set
     * for that button.
     */
    public ImageView playButton;
    public ImageView nothingButton;
    public ImageView siteButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This changes the host activity, so the portrait lock stays in force after this fragment
        // leaves.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Scoped to the activity, so fragments of the same activity that ask this provider get the
        // same AdViewModel instance.
        final AdViewModel vm = new ViewModelProvider(requireActivity(), new AppDnsFactory()).get(AdViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Привязываем кнопки и сохраняем ссылки
        this.playButton = v.findViewById(R.id.something);
        this.nothingButton = v.findViewById(R.id.nothind);
        this.siteButton = v.findViewById(R.id.example_pl);

        FrameLayout bCRFG = v.findViewById(R.id.bCRFG);
        ImageView bIRFG = v.findViewById(R.id.bIRFG);
        // Обработчик для playButton
        if (playButton != null) {
            // A local Lambda subclass adapts the click to Function0, and returning Unit.INSTANCE
            // satisfies the Kotlin signature.
            final class PlayClickAction extends Lambda implements Function0 {
                PlayClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ((PlayNavigator) primaryModel.getValue()).navigate(NavHostFragment.findNavController(SomeExampleFragment.this));
                    return Unit.INSTANCE;
                }
            }
            // getFeedback resolves the ClickHandler here, during view creation, rather than on the
            // first click.
            ViewUtilsKt.setVibrationOnClick(playButton, this.getFeedback(), new PlayClickAction());
        }

        // Обработчик для nothingButton (может вести в другую часть приложения)
        if (nothingButton != null) {
            final class NothingClickAction extends Lambda implements Function0 {
                NothingClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ((SettingsNavigator) secondaryModel.getValue()).navigate(NavHostFragment.findNavController(SomeExampleFragment.this));
                    return Unit.INSTANCE;
                }
            }
            ViewUtilsKt.setVibrationOnClick(nothingButton, this.getFeedback(), new NothingClickAction());
        }

        // Обработчик для siteButton
        if (siteButton != null) {
            final class SiteClickAction extends Lambda implements Function0 {
                SiteClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // getContext returns null when the fragment is not attached to a host.
                    Context context = SomeExampleFragment.this.getContext();
                    // No activity is started when getContext() yields null.
                    if (context != null) {
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://site.example/view/app-page")
                        );
                        SomeExampleFragment.this.startActivity(browserIntent);
                    }
                    return Unit.INSTANCE;
                }
            }
            ViewUtilsKt.setVibrationOnClick(siteButton, this.getFeedback(), new SiteClickAction());
        }

        // The layout must contain R.id.element, because findViewById returns null otherwise and
        // the getVisibility call throws.
        View imageView = requireView().findViewById(R.id.element);
        if (imageView.getVisibility() == View.VISIBLE)
        {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            imageView.setVisibility(View.INVISIBLE);
        };

        // The task is tied to the fragment's lifecycle rather than its view's, so it is cancelled
        // only when the fragment is destroyed. Each new onViewCreated, such as after a return from
        // the back stack, launches another one.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new BackgroundTask(null)
        );
    }

    /**
     * The public no-argument constructor lets the framework re-create the fragment. this is passed
     * as the ComponentCallbacks each initializer uses to reach Koin, with a null qualifier and
     * null parameters.
     */
    public SomeExampleFragment() {
        // Инициализация ленивых свойств
        this.primaryModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrimaryModelInit(this, null, null));
        this.secondaryModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SecondaryModelInit(this, null, null));
        this.thirdModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ThirdModelInit(this, null, null));
        this.feedback = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FeedbackInit(this, null, null));
    }

    // Геттер для фидбека
    public final ClickHandler getFeedback() {
        // The first call resolves the ClickHandler. The cast holds only while FeedbackInit keys
        // its lookup by ClickHandler.class.
        return (ClickHandler)this.feedback.getValue();
    }
}
