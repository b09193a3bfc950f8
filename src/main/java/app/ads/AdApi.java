package app.ads;

import endpoint.GET;
import remote.ApiCall;

public interface AdApi {

    /**
     * Fetches the navigation entry, decoded as a single AdData.
     */
    @GET("navigation")
    ApiCall<AdData> fetchNavigation();
}
