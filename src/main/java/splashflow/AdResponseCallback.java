/*
 * Retrofit calls onResponse for every HTTP answer, error codes included, and body() is null for
 * those. The null check therefore skips both a failed status and an empty body. isAdded stops
 * loading when the fragment has left its activity before the answer arrived. onFailure receives
 * network and parsing errors and ignores them.
 */
package splashflow;

import com.elvarex.ritluck.splash.UniqueSplashFragment;

import app.ads.AdData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ad backend's answer: an ad loads its image into the splash, while the splash is still
 * shown. Anything else leaves the splash without an ad.
 */
public final class AdResponseCallback implements Callback<AdData> {
    private final UniqueSplashFragment fragment;

    public AdResponseCallback(UniqueSplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AdData> call, Response<AdData> response) {
        AdData ad = response.body();
        if (ad != null && fragment.isAdded()) {
            fragment.loadBackground(ad.imageSrc, ad.clickAction);
        }
    }

    @Override
    public void onFailure(Call<AdData> call, Throwable t) {
    }
}
