package app.ads;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import engine.DiskCacheStrategy;
import load.Key;
import request.BaseRequestOptions;
import request.RequestOptions;

/**
 * RequestOptions whose chaining methods return this subclass. Each cast holds only while the
 * superclass returns this or a copy of the same class.
 */
public final class AdRequestOptions extends RequestOptions {
    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        return (AdRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public BaseRequestOptions autoClone() {
        return (AdRequestOptions) super.autoClone();
    }

    /**
     * clone goes through copy, so both give an AdRequestOptions.
     */
    @NonNull
    @Override
    public Object clone() {
        return (AdRequestOptions) super.copy();
    }

    @NonNull
    @Override
    public BaseRequestOptions copy() {
        return (AdRequestOptions) super.copy();
    }

    @NonNull
    @Override
    public BaseRequestOptions decode(@NonNull final Class decodeClass) {
        return (AdRequestOptions) super.decode(decodeClass);
    }

    @NonNull
    @Override
    public BaseRequestOptions diskCacheStrategy(@NonNull final DiskCacheStrategy strategy) {
        return (AdRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Only sets the lock flag and returns this; no superclass logic runs.
     */
    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AdRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public BaseRequestOptions priority(@NonNull final Priority priority) {
        return (AdRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions signature(@NonNull final Key signature) {
        return (AdRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions skipMemoryCache(final boolean isCacheable) {
        return (AdRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions onlyRetrieveFromCache(final boolean skipMemoryCacheWithCompletePreviousRequest) {
        return (AdRequestOptions) super.onlyRetrieveFromCache(skipMemoryCacheWithCompletePreviousRequest);
    }

    /**
     * Typed form of apply that AdRequestManager uses to turn plain options into this class.
     */
    public AdRequestOptions applyOptions(BaseRequestOptions<?> other) {
        return (AdRequestOptions) super.apply(other);
    }
}
