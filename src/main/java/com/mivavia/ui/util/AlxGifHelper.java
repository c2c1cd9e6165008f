package com.mivavia.ui.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Shows a network GIF (or still image) in a GifImageView. Files are downloaded once into the
 * cache folder "gif" and read from there afterwards.
 */
public class AlxGifHelper {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    /**
     * @param displayWidth when above 0, the view is sized to this width and the image's height
     *                     for it; 0 keeps the view's size
     */
    public static void displayImage(final String url, final GifImageView gifView, final int displayWidth) {
        if (TextUtils.isEmpty(url) || gifView == null) return;
        // The view remembers its latest URL, so a recycled banner page ignores an older download.
        gifView.setTag(url);
        File dir = new File(gifView.getContext().getCacheDir(), "gif");
        final File file = new File(dir, Integer.toHexString(url.hashCode()));
        if (file.exists()) {
            show(gifView, file, displayWidth);
            return;
        }
        POOL.execute(() -> {
            boolean ok = download(url, file);
            gifView.post(() -> {
                if (ok && url.equals(gifView.getTag())) show(gifView, file, displayWidth);
            });
        });
    }

    private static boolean download(String url, File file) {
        File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            URLConnection conn = new URL(url).openConnection();
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(30_000);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            return tmp.renameTo(file);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        }
    }

    private static void show(GifImageView gifView, File file, int displayWidth) {
        Drawable drawable;
        try {
            drawable = new GifDrawable(file);
        } catch (IOException | LinkageError e) {
            // Not a GIF, or the native GIF decoder is missing (a JVM host): show it as a still image.
            drawable = Drawable.createFromPath(file.getPath());
        }
        if (drawable == null) return;
        gifView.setImageDrawable(drawable);
        if (displayWidth > 0 && drawable.getIntrinsicWidth() > 0) {
            ViewGroup.LayoutParams params = gifView.getLayoutParams();
            params.width = displayWidth;
            params.height = displayWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            gifView.setLayoutParams(params);
        }
    }
}
