/*
 * Supplies Matisse with Glide-backed image loading for its picker. Thumbnails, including GIF ones,
 * are decoded as still bitmaps and centre-cropped to a resize-by-resize square, with one app
 * drawable as both placeholder and error image. Full previews are cropped to resizeX by resizeY at
 * high priority. GIFs go through asGif so they animate, and supportAnimatedGif returning true lets
 * Matisse call loadGifImage.
 */
package com.mivavia.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivavia.lovediscount.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * @explain Matisse 图片加载引擎，基于 Glide
 */

public class MyGlideEngine implements ImageEngine {

    /**
     * default_icon_home_list serves as both placeholder and error image. override plus centerCrop
     * yields a square of resize pixels, e.g. 200 gives a 200×200 bitmap.
     */
    @Override
    public void loadThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder, @NonNull ImageView imageView,
                              @NonNull Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon_home_list)
                .error(R.drawable.default_icon_home_list)
                .override(resize, resize);

        Glide.with(context).asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * asBitmap makes Glide decode only the first frame, so GIF thumbnails in the grid stay still.
     */
    @Override
    public void loadGifThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder,
                                 @NonNull ImageView imageView, @NonNull Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon_home_list)
                .error(R.drawable.default_icon_home_list)
                .override(resize, resize);
        Glide.with(context).asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);

    }

    /**
     * HIGH priority moves this request ahead of normal-priority thumbnail loads in Glide's queue.
     * No placeholder or error drawable is set.
     */
    @Override
    public void loadImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView,
                          @NonNull Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);

        Glide.with(context).load(uri)
                .apply(options)
                .into(imageView);

    }

    /**
     * asGif keeps the animation, unlike the bitmap path in loadGifThumbnail. A URI that does not
     * decode as a GIF makes the request fail.
     */
    @Override
    public void loadGifImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView,
                             @NonNull Uri uri) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);

        Glide.with(context).asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
