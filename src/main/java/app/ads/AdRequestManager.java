/*
 * Glide request manager that routes every builder it creates through AdRequestBuilder, and stores
 * its options as AdRequestOptions. as builds the builder, and asBitmap, asDrawable and
 * load(String) all go through as, so their casts to AdRequestBuilder match the object created
 * there.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AdRequestManager extends RequestManager {

    public AdRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder as(@NonNull Class resourceClass) {
        // Uses the inherited glide and context fields, so each builder is tied to this manager.
        return new AdRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder asBitmap() {
        // Applies locked options that make the request decode to Bitmap before the builder is
        // returned.
        return (AdRequestBuilder) as(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class).lock());
    }


    @NonNull
    @CheckResult
    @Override
    public RequestBuilder asDrawable() {
        // Drawable requests need no extra options beyond the resource class.
        return (AdRequestBuilder) as(Drawable.class);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof AdRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain options are copied into a fresh AdRequestOptions, so the manager always keeps
            // the subclass; an AdRequestOptions is stored as given.
            super.setRequestOptions(new AdRequestOptions().applyOptions(options));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder load(@Nullable String string) {
        // Loading a string defaults to a Drawable request.
        return (AdRequestBuilder) asDrawable().load(string);
    }
}
