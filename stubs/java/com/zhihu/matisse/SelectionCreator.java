// Stand-in for Zhihu's Matisse image picker (com.zhihu.matisse, not served here): a small replacement written from the app's callers.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Set;

/**
 * Builds the pick request. The picking is done by the system picker (ACTION_GET_CONTENT) for the
 * chosen types, several at once when maxSelectable > 1, with the camera offered beside it when
 * capture is on. Grid size, thumbnail scale, theme, orientation, counting and the image engine
 * shape Matisse's own grid screen; the system picker draws its own, so they are only kept.
 */
public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private boolean showSingleMediaType;
    private boolean countable;
    private int maxSelectable = 1;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int gridExpectedSize;
    private int orientation;
    private float thumbnailScale = 0.5f;
    private int themeId;
    private ImageEngine imageEngine;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean value) { showSingleMediaType = value; return this; }

    public SelectionCreator countable(boolean value) { countable = value; return this; }

    public SelectionCreator maxSelectable(int value) { maxSelectable = value; return this; }

    public SelectionCreator capture(boolean value) { capture = value; return this; }

    public SelectionCreator captureStrategy(CaptureStrategy value) { captureStrategy = value; return this; }

    public SelectionCreator gridExpectedSize(int value) { gridExpectedSize = value; return this; }

    public SelectionCreator restrictOrientation(int value) { orientation = value; return this; }

    public SelectionCreator thumbnailScale(float value) { thumbnailScale = value; return this; }

    public SelectionCreator theme(int value) { themeId = value; return this; }

    public SelectionCreator imageEngine(ImageEngine value) { imageEngine = value; return this; }

    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.mimeType;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.length == 1 ? types[0] : "image/*").putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.pendingCapture = null;
        Intent request = pick;
        if (capture && captureStrategy != null) {
            File dir = captureStrategy.isPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                Uri out = FileProvider.getUriForFile(activity, captureStrategy.authority,
                        new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                request = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                Matisse.pendingCapture = out;
            }
        }
        activity.startActivityForResult(request, requestCode);
    }
}
