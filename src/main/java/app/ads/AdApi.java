/*
 * Retrofit endpoint that issues a GET to the navigation path and returns the ad data.
 */
package app.ads;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdApi {

    @GET("navigation")
    Call<AdData> loadAd();
}
