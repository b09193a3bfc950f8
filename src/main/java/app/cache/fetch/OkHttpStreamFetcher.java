/*
 * Glide DataFetcher that downloads a GlideUrl with OkHttp and hands the response body to Glide as
 * an InputStream. loadData builds a GET request from the URL and its headers, stores Glide's
 * callback and enqueues the call with this object as the OkHttp Callback. onResponse or onFailure
 * then reports to Glide from OkHttp's worker thread. The body and the stream are kept in fields so
 * cleanup can close them after Glide has read the data, and cancel stops the stored call. loadData
 * must run before the OkHttp callbacks, because they use the callback it stores.
 */
package app.cache.fetch;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.model.GlideUrl;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp.HttpUrl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    /**
     * Wraps the body's source. onResponse sets it, and cleanup closes it.
     */
    public InputStream stream;
    public ResponseBody responseBody;
    /**
     * Volatile so that cancel, if called from another thread, sees the call that loadData set.
     */
    public volatile Call call;
    /**
     * Set in loadData, used by onResponse and onFailure, and cleared in cleanup.
     */
    public DataFetcher.DataCallback<? super InputStream> callback;

    // Public API.
    @SuppressWarnings("WeakerAccess")
    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.glideUrl = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        Map tags = new LinkedHashMap<>();
        Headers.Builder headersBuilder = new Headers.Builder();
        String url = this.glideUrl.toStringUrl();
        Intrinsics.checkNotNullParameter(url, "url");
        // Web socket schemes are requested over plain HTTP(S)
        if (StringsKt.startsWith(url, "ws:", true)) {
            StringBuilder builder = new StringBuilder("http:");
            String rest = url.substring(3);
            Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
            url = builder.append(rest).toString();
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            StringBuilder builder = new StringBuilder("https:");
            String rest = url.substring(4);
            Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
            url = builder.append(rest).toString();
        }
        Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, url);
        HttpUrl httpUrl = urlBuilder.build();
        // Copies every Glide header into the request's headers.
        for (Map.Entry<String, String> headerEntry : this.glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            String value = headerEntry.getValue();
            Intrinsics.checkNotNullParameter(key, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            headersBuilder.add(key, value);
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map requestTags;
        if (tags.isEmpty()) {
            requestTags = MapsKt.emptyMap();
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(requestTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // A GET with no body, carrying the parsed URL and the copied headers.
        Request request = new Request(httpUrl.url, "GET", headers, null, requestTags);
        // The callback is stored before enqueue, because the response can arrive on another thread
        // at any time after that call.
        this.callback = callback;
        this.call = this.callFactory.newCall(request);
        this.call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // An IOException while closing the stream is ignored, so the response body below still
        // gets closed.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ignored) {
        }
        if (this.responseBody != null) {
            this.responseBody.close();
        }

        // Dropping the callback releases Glide's listener once the fetch is finished.
        this.callback = null;

    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same call.
        Call local = this.call;
        if (local != null) {
            local.cancel();
        }

    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Logs only when the OkHttpFetcher tag is enabled at debug level (3).
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        this.callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is stored even for a failed status, so cleanup can close it.
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            // requireNonNull throws if a successful response has no body.
            long contentLength = Objects.requireNonNull(this.responseBody, "Argument must not be null").contentLength();
            InputStream initStream = this.responseBody.source().inputStream();
            // Wraps the stream together with its reported length before Glide reads from it.
            this.stream = ContentLengthInputStream.obtain(initStream, contentLength);
            this.callback.onDataReady(this.stream);
        } else {
            // A status outside the 2xx range fails the load, with the response's message and code.
            this.callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }

    }
}
