/*
 * Handles each ImageResult posted to the fragment's imageLiveData. On success it hides the
 * progress bar and stores the bitmap as currentBitmap, which saveImage later writes. It then shows
 * the bitmap in the image view through Glide. Any other result kind is ignored, so the spinner
 * keeps running.
 */
package com.mw.hd.mobile.mirror.pro.ui.viewImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import databinding.ViewImageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import result.ImageResult;

public final class ImageObserverCallback extends Lambda implements Function1 {

    public final ViewImageFragment fragment;

    @Override
    public Object invoke(Object result) {

        // Anything that is not an ImageResult throws ClassCastException here.
        ImageResult imageResult = (ImageResult) result;

        // Non-success results leave currentBitmap and the progress bar untouched.
        if (imageResult instanceof ImageResult.Success) {
            ViewImageFragment fragment = this.fragment;
            ViewImageBinding binding = fragment.binding;
            // Binding is null after onDestroyView. The observer is tied to the view lifecycle, so
            // it fires only while the view exists.
            Intrinsics.checkNotNull(binding);
            binding.progressBar.setVisibility(View.INVISIBLE);

            // Stored before display so that saving uses this processed bitmap instead of the one
            // first decoded from the file.
            fragment.currentBitmap = (Bitmap) imageResult.value;

            Context context = fragment.requireContext();

            RequestManager requestManager = Glide.with(context);

            Bitmap bitmap = (Bitmap) imageResult.value;
            requestManager.getClass();

            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(bitmap);

            // The source is an in-memory bitmap, so no disk cache entry is written for it.
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;

            RequestBuilder<Drawable> optionsBuilder =
                    requestBuilder.apply(new RequestOptions().diskCacheStrategy(diskCacheStrategy));

            Intrinsics.checkNotNull(fragment.binding);

            optionsBuilder.into(fragment.binding.imageView);
        }

        // Unit stands in for a void result of the Kotlin function type.
        return Unit.INSTANCE;
    }

    public ImageObserverCallback(ViewImageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
