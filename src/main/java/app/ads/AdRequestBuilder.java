/*
 * Glide request builder whose overrides call the superclass and cast the result back to
 * AdRequestBuilder, so chained calls keep this type. AdRequestManager.as creates it for every
 * request that manager makes. Each cast throws ClassCastException if the superclass returns an
 * object of another class. lock returns this directly, and copy goes through clone, so both
 * produce the subclass type without a separate superclass call.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public class AdRequestBuilder<TranscodeType> extends RequestBuilder {
    public AdRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder transition(@Nullable final TransitionOptions transcodeOptions) {
        // Keeps the builder type after a transition is set, so later calls in the chain still
        // reach these overrides.
        return (AdRequestBuilder<TranscodeType>) super.transition(transcodeOptions);
    }

    @SuppressWarnings("CheckResult")
    @CallSuper
    @NonNull
    @Override
    public AdRequestBuilder<TranscodeType> clone() {
        // copy delegates here, so both methods yield the same kind of duplicate.
        return (AdRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    public BaseRequestOptions copy() {
        // Gives callers that work with BaseRequestOptions a duplicate typed as that base class.
        return clone();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        return (AdRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Sets the lock flag and returns this.
     */
    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions lock() {
        // Ignores the superclass return value and returns this, so the caller keeps this exact
        // instance without a cast.
        super.lock();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions override(int width, int height) {
        // Width and height pass through unchanged. No bounds are checked in this class.
        return (AdRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (AdRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions onlyRetrieveFromCache(boolean skipMemoryCacheWithCompletePreviousRequest) {
        // The flag passes straight to the superclass; this override only preserves the return
        // type.
        return (AdRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(skipMemoryCacheWithCompletePreviousRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions decode(@NonNull Class decodeClass) {
        // decodeClass sets the resource class the request decodes into; it is forwarded as given.
        return (AdRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions signature(@NonNull Key signature) {
        return (AdRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Forwards the disk cache strategy and keeps the subclass type for chaining.
        return (AdRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @Override
    public BaseRequestOptions skipMemoryCache(boolean isCacheable) {
        // The flag is forwarded as is; this override only keeps the builder type.
        return (AdRequestBuilder<TranscodeType>) super.skipMemoryCache(isCacheable);
    }

    /**
     * Both load overloads hand the model to the superclass and differ only in parameter type.
     */
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable String string) {
        // The String overload is resolved at compile time when the model is a string. Other models
        // go through the Object overload.
        return (AdRequestBuilder<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(
            @Nullable Object model) {
        return (AdRequestBuilder<TranscodeType>) super.load(model);
    }
}
