/*
 * Glide request options subclass whose overrides delegate to RequestOptions and cast the result
 * back to AdRequestOptions, keeping the subclass type through chained calls. clone calls copy and
 * copy calls super.clone, so the two never loop into each other. lock returns this instead of
 * casting. applyOptions merges another options object into this one and returns it typed as
 * AdRequestOptions. AdRequestManager uses it to convert plain options.
 */
package app.ads;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AdRequestOptions extends RequestOptions {
    @CheckResult
    @NonNull
    @Override
    public RequestOptions apply(@NonNull BaseRequestOptions options) {
        // The cast succeeds only when the superclass returns this object or another
        // AdRequestOptions.
        return (AdRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public RequestOptions autoClone() {
        // Forwarded and cast back so callers keep the subclass type.
        return (AdRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    public RequestOptions clone() {
        // Routes through copy, which reaches super.clone directly. Having copy call clone instead
        // would recurse without end.
        return (AdRequestOptions) copy();
    }

    @NonNull
    public BaseRequestOptions copy() {
        // Cast back to AdRequestOptions, because super.clone keeps the runtime class.
        return (AdRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public RequestOptions decode(@NonNull final Class decodeClass) {
        return (AdRequestOptions) super.decode(decodeClass);
    }

    @NonNull
    @Override
    public RequestOptions diskCacheStrategy(@NonNull final DiskCacheStrategy strategy) {
        return (AdRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Sets the lock flag and returns this.
     */
    @CheckResult
    @NonNull
    @Override
    public RequestOptions lock() {
        super.lock();
        // Returns this rather than the superclass result, so no cast is needed.
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestOptions override(int width, int height) {
        // Target size is forwarded unchanged; no range check happens here.
        return (AdRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public RequestOptions priority(@NonNull final Priority priority) {
        return (AdRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestOptions signature(@NonNull final Key signature) {
        return (AdRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestOptions skipMemoryCache(final boolean isCacheable) {
        return (AdRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestOptions onlyRetrieveFromCache(final boolean skipMemoryCacheWithCompletePreviousRequest) {
        return (AdRequestOptions) super.onlyRetrieveFromCache(skipMemoryCacheWithCompletePreviousRequest);
    }

    public AdRequestOptions applyOptions(BaseRequestOptions<?> other) {
        // Calls super.apply directly and so bypasses the apply override above. The result is the
        // same object, typed as AdRequestOptions for AdRequestManager.
        return (AdRequestOptions) super.apply(other);
    }
}
