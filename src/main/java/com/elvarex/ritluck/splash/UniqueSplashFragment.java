/*
 * A splash screen fragment that shows an optional ad image, runs progress and reveal tasks, and
 * routes onward when its start button is pressed. onCreateView must run first, because it obtains
 * the activity-scoped AdViewModel and locks the screen to portrait. onViewCreated reuses a cached
 * image when both saved URLs exist, then either fetches ad data through the AdApi built by
 * initWebService or reloads the saved image through loadBackground. Collaborators come from Koin
 * through lazies built in the constructor, and getPreferences is the shared entry to the stored
 * click and image URLs and flags.
 */
package com.elvarex.ritluck.splash;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdApi;
import app.ads.AdData;
import app.ads.AdDataDeserializer;
import app.ads.AdViewModel;
import app.ads.AppDnsFactory;
import app.ads.ClickHandler;
import app.ads.FallbackAction;
import app.ads.RouteAction;
import app.ads.ViewUtilsKt;

import app.viewutil.ViewUtilsBase;

import com.elvarex.ritluck.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import common.KoinGlobal;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.google.gson.FieldNamingPolicy;
import gson.Gson;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonSerializer;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import gsonadapters.SingleTypeAdapterFactory;
import gsonadapters.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.internal.Excluder;

import gsonreflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import okhttp.HttpUrl;
import okhttp3.OkHttpClient;

import rest.BuiltInConverters;
import retrofit2.CallAdapter;
import rest.CompletableFutureCallAdapterFactory;
import rest.DefaultCallAdapterFactory;
import rest.OptionalConverterFactory;
import rest.Platform;
import rest.Retrofit;
import rest.ServiceInvocationHandler;

import restgson.GsonConverterFactory;

import splashflow.AdResponseCallback;
import splashflow.OpenLinkClickListener;
import splashflow.SplashProgressTask;
import splashflow.SplashRevealTask;

public final class UniqueSplashFragment extends Fragment {
    /**
     * Rebuilt on each onViewCreated by initWebService as a proxy over the AdApi interface.
     */
    public AdApi webService;
    /**
     * Starts true and turns false only when Glide fails to load the background in loadBackground.
     */
    public boolean adLoaded=true;
    public AdViewModel infoViewModel;

    public FrameLayout splashContainer;
    public ImageView backgroundImage;

    /**
     * The view lookups cache whatever they first return, null included, for the fragment's life,
     * so they must first be read after onCreateView has returned a view.
     */
    public final Lazy progressBarLazy;
    public final Lazy configLazy;
    public final Lazy startButtonLazy;
    public final Lazy routeActionLazy;
    public final Lazy fallbackActionLazy;
    public final Lazy preferencesLazy;
    public final Lazy fadeAnimationLazy;


    @Override
    public void onDestroyView() {
        // Besides what Fragment does, drops all cached views.
        super.onDestroyView();
        viewCache.clear();
    };
    /**
     * Keyed by view id; the only handling it gets here is the clear in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer,View>();


    @Override
    public void onViewCreated(View view, Bundle bu) {
        // Looked up directly, unlike the start button and the progress bar, which go through
        // lazies.
        splashContainer = view.findViewById(R.id.bCRFG);
        backgroundImage = view.findViewById(R.id.bIRFG);

        // Fast path: when both saved URLs are non-empty and the shared view model already holds a
        // drawable, the image is shown at once, before any new load.
        if (
                this.getPreferences().getClickUrl().length() > 0 &&
                this.getPreferences().getImageUrl().length() > 0
        ) {
            AdViewModel viewModel = infoViewModel;
            if (viewModel.drawableData.getValue() != null) {

                Drawable drawable = (Drawable) infoViewModel.drawableData.getValue();
                if (splashContainer != null) {
                    splashContainer.setVisibility(View.VISIBLE);
                }
                if (backgroundImage != null) {
                    backgroundImage.setImageDrawable(drawable);
                }
                String url = this.getPreferences().getClickUrl();
                if (backgroundImage != null) {
                    backgroundImage.setOnClickListener(new OpenLinkClickListener(this, url));
                }
            }
        }

        // When both URLs are empty, ad data is requested and the response is handled by
        // AdResponseCallback; any other mix, including only one URL set, reloads the saved pair
        // through loadBackground.
        if (
                this.getPreferences().getClickUrl().length() == 0 &&
                this.getPreferences().getImageUrl().length() == 0
        ) {
            initWebService();
            webService.loadAd().enqueue(new AdResponseCallback(this));
        } else {
            initWebService();
            loadBackground(this.getPreferences().getImageUrl(), this.getPreferences().getClickUrl());
        }

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Both tasks are launched on the main dispatcher with CoroutineStart.DEFAULT, so they are
        // scheduled right away and run alongside the image loading.
        BuildersKt.launch(ViewUtilsBase.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashProgressTask(this, null));
        BuildersKt.launch(ViewUtilsBase.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashRevealTask(this, null));

        // Read here, after the view exists, so the lazy caches the real button.
        ImageView startButton = (ImageView) startButtonLazy.getValue();
        if (startButton != null) {
            ViewUtilsKt.setVibrationOnClick(startButton, getPreferences(),
                    new Function0() {
                        @Override
                        public final Object invoke() {
                            // The splash is popped first, and the next destination is then
                            // navigated from the same NavController.
                            ViewUtilsBase.findNavController(
                                    UniqueSplashFragment.this
                            ).popBackStack();
                            ClickHandler preferences = getPreferences();
                            // The yes-pressed flag, false when it was never stored, picks the
                            // route: when set, navigation goes through RouteAction; when unset, a
                            // fallback is recorded and navigation goes through FallbackAction.
                            if (preferences.prefs.getBoolean(preferences.context.getString(R.string.yes_pressed_key), false)) {
                                ((RouteAction) routeActionLazy.getValue()).navigate(
                                        ViewUtilsBase.findNavController(UniqueSplashFragment.this)
                                );

                            } else {
                                getPreferences().registerFallback();
                                ((FallbackAction) fallbackActionLazy.getValue()).navigate(
                                        ViewUtilsBase.findNavController(UniqueSplashFragment.this)
                                );
                            }
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    /**
     * Loads imageUrl with Glide tied to the activity. On success the drawable and clickUrl go into
     * the shared view model, both URLs are saved in preferences, and the image is shown and given
     * an OpenLinkClickListener for clickUrl. A failure only clears adLoaded, and a cleared load
     * does nothing.
     */
    public final void loadBackground(String imageUrl, String clickUrl) {
        FragmentActivity activity = this.requireActivity();
        com.bumptech.glide.Glide.with(activity).load(imageUrl).into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Drawable drawable = (Drawable)resource;
                AdViewModel viewModel = infoViewModel;
                viewModel.drawableLiveData.setValue(drawable);
                AdViewModel viewModel1 = infoViewModel;
                viewModel1.stringLiveData.setValue(clickUrl);

                // apply() writes asynchronously, and each URL goes through its own edit.
                getPreferences().prefs.edit().putString("ytghhyfffrfhnj", imageUrl).apply();

                getPreferences().prefs.edit().putString("qaswedsxsadsdasdas", clickUrl).apply();

                // findViewById returns null when an id is absent, hence these guards.
                if (splashContainer != null) {
                    splashContainer.setVisibility(View.VISIBLE);
                }
                if (backgroundImage != null) {
                    backgroundImage.setImageDrawable(drawable);
                }

                String url = clickUrl;
                if (backgroundImage != null) {
                    backgroundImage.setOnClickListener(new OpenLinkClickListener(UniqueSplashFragment. this, url));
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                adLoaded=false;
            }
        });
    };

    /**
     * Builds the AdApi proxy by hand: first a Gson with AdDataDeserializer bound to AdData, then a
     * Retrofit on the shared OkHttp client with a fixed base URL, then checks on the interface,
     * and finally a dynamic proxy that routes calls through Retrofit.
     */
    public final void initWebService() {
        OkHttpClient httpClient = KoinGlobal.getHttpClient();
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        Map map = new HashMap<>();
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        AdDataDeserializer deserializer = new AdDataDeserializer();
        boolean isSerializer = (Object) deserializer instanceof JsonSerializer;
        // The deserializer is also registered as an instance creator or type adapter only if it
        // implements those interfaces.
        if ((Object) deserializer instanceof InstanceCreator) {
            map.put(AdData.class, (InstanceCreator) (Object) deserializer);
        }
        TypeToken typeToken = new TypeToken<>(AdData.class);
        // For AdData.class the token's type and raw type are the same Class, so matchRawType is
        // true.
        boolean matchRawType = typeToken.type == typeToken.rawType;
        factories.add(new TreeTypeAdapter.SingleTypeFactory(deserializer, typeToken, matchRawType, null));
        if ((Object) deserializer instanceof TypeAdapter) {
            TypeToken adapterToken = new TypeToken<>(AdData.class);
            TypeAdapter adapter = (TypeAdapter) (Object) deserializer;
            TypeAdapterFactory classFactory = TypeAdapters.CLASS_FACTORY;
            factories.add(new SingleTypeAdapterFactory(adapterToken, adapter));
        }
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Registered factories are reversed so the latest registration is consulted first, and the
        // hierarchy factories follow; with one factory and no hierarchy factories, the list holds
        // just the AdData factory.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        Gson gson = new Gson(excluder, namingPolicy, map, false, false, false, true, false, true, false, longPolicy, null,
                2, 2, factories, hierarchyFactories, allFactories);
        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, "https://ads-backend.example/");
        HttpUrl baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments;
        // A base URL whose path does not end in a slash leaves a non-empty last segment and is
        // rejected here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        converterFactories.add(new GsonConverterFactory(gson));
        Executor executor = platform.defaultCallbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultAdapterFactory = new DefaultCallAdapterFactory(executor);
        // Call adapters go in this order: any custom ones (none here), then the CompletableFuture
        // adapter when Java 8 types are available, then the default adapter that delivers
        // callbacks on the platform's executor.
        adapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        // The capacity counts the built-in converters, the Gson converter, and the Optional
        // converter when Java 8 types exist; BuiltInConverters goes first so it is asked before
        // Gson.
        int converterCount = converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0);
        ArrayList allConverters = new ArrayList<>(converterCount);
        allConverters.add(new BuiltInConverters());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(adapterFactories);
        Retrofit retrofit = new Retrofit(httpClient, baseUrl, converters, adapters, executor, false);
        if (!AdApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // every interface in the hierarchy must be free of type parameters
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(AdApi.class);
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                if (type != AdApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(AdApi.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        // Eager validation, when enabled, parses each abstract API method now instead of on its
        // first call; default methods with Java 8 support and static methods are skipped.
        if (retrofit.validateEagerly) {
            Platform currentPlatform = Platform.PLATFORM;
            for (Method method : AdApi.class.getDeclaredMethods()) {
                if (!(currentPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        // Every AdApi call goes through ServiceInvocationHandler, which dispatches it via
        // retrofit.
        Object service = Proxy.newProxyInstance(AdApi.class.getClassLoader(), new Class[]{AdApi.class},
                new ServiceInvocationHandler(retrofit, AdApi.class));
        webService = (AdApi) service;
    };

    public UniqueSplashFragment() {
        // The view lookups return null while getView() is null. The DI-backed lazies use SYNCHRONIZED
        // mode.
        this.progressBarLazy = LazyKt.lazy(
                (Function0) (new Function0() {
                    @Override
                    public Object invoke() {
                        View view = getView();
                        return view != null ? (LinearProgressIndicator)view.findViewById(R.id.customProgressBar) : null;
                    }
                })
        );

        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.configLazy = LazyKt.lazy(mode, new ConfigLazy(this, null, null));
        this.startButtonLazy = LazyKt.lazy((Function0)(new Function0() {
            @Override
            public Object invoke() {
                View view = getView();
                return view != null ? (ImageView)view.findViewById(R.id.uniqueStartButton) : null;
            }
        }));
        this.routeActionLazy = LazyKt.lazy(mode, new ServiceLazy(this, null, null));
        this.fallbackActionLazy = LazyKt.lazy(mode, new ActionLazy(this, null, null));
        this.preferencesLazy = LazyKt.lazy(mode, new PrefsLazy(this, null, null));
        this.fadeAnimationLazy = LazyKt.lazy(
                (Function0) (new Function0() {
                    @Override
                    public Object invoke() {
                        // requireContext throws if the fragment is not attached, so this must
                        // first be read after attachment.
                        return AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in);
                    }
                })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_unique_splash, container, false);
        // onViewCreated reads infoViewModel without a null check, so it must be assigned here first.
        infoViewModel = new ViewModelProvider(requireActivity(), new AppDnsFactory()).get(AdViewModel.class);
        // The request is made on the host activity, not on the fragment.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return view;
    }

    /**
     * Resolves ClickHandler from Koin on the first call and returns the same instance afterwards.
     */
    public final ClickHandler getPreferences() {
        return (ClickHandler) preferencesLazy.getValue();
    }

    public static final int DEFAULT_INDEX=0;
}
