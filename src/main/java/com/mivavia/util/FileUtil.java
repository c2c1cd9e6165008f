/*
 * Saves images and videos into an album folder under DCIM and reports each outcome as a bus event
 * rather than a return value. Bitmaps are written on the calling thread by writeBitmap, while
 * remote files go through PRDownloader, whose callbacks post the event. Each saved file is handed
 * to the media scanner and given a FileProvider content URI, with a file URI as fallback.
 */
package com.mivavia.util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.mivavia.bus.BusProvider;
import com.mivavia.event.system.DownVideoEvent;
import com.mivavia.event.system.SaveImageEvent;
import com.mivavia.event.system.ShareImageEvent;
import com.mivavia.lovediscount.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片、视频到外部存储（相册目录，保存后通知媒体库），结果经总线以事件告知。
 */
public class FileUtil {

    public static final String AUTHORITY = "com.mivavia.lovediscount.fileProvider";
    /** 应用文件目录，升级安装包下载到这里 */
    public static final String PATH_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aixh/";
    /** 相册目录，保存的图片和视频放在这里 */
    private static final String PATH_ALBUM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/aixh/";

    public static String getPathVideo() {
        // Creates the folder and its parents on every call, and the path is returned whether or
        // not creation succeeded.
        new File(PATH_ALBUM).mkdirs();
        return PATH_ALBUM;
    }

    /** 在调用线程上保存，结果为 SaveImageEvent */
    public static void saveBitmapImage(Bitmap bitmap, String fileName, String tag) {
        File file = writeBitmap(bitmap, fileName);
        // Success carries a content URI for the saved file and failure carries only the tag, so
        // listeners match results to requests by tag.
        BusProvider.getInstance().post(file != null ? new SaveImageEvent(true, tag, uriOf(file)) : new SaveImageEvent(false, tag));
    }

    /** 保存待分享的图片，结果为带本地路径和分享类型的 ShareImageEvent */
    public static void saveBitmapShareImage(Bitmap bitmap, String fileName, String tag, int type) {
        File file = writeBitmap(bitmap, fileName);
        // Here success carries the absolute file path rather than a URI, together with the
        // caller's share type.
        BusProvider.getInstance().post(file != null ? new ShareImageEvent(true, tag, file.getAbsolutePath(), type) : new ShareImageEvent(false, tag, type));
    }

    /** 下载网络图片到相册，结果为 SaveImageEvent */
    public static void saveImage(String url, final String fileName, final String tag) {
        download(url, fileName, new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                BusProvider.getInstance().post(new SaveImageEvent(true, tag, saved(fileName)));
            }

            @Override
            public void onError(com.downloader.Error error) {
                BusProvider.getInstance().post(new SaveImageEvent(false, tag));
            }
        });
    }

    /** 下载视频到相册，返回下载 id（可暂停），结果为 DownVideoEvent */
    public static int saveVideo(String url, final String fileName, final String tag) {
        // The returned value is PRDownloader's id for this download request.
        return download(url, fileName, new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                BusProvider.getInstance().post(new DownVideoEvent(true, tag, saved(fileName)));
            }

            @Override
            public void onError(com.downloader.Error error) {
                BusProvider.getInstance().post(new DownVideoEvent(false, tag));
            }
        });
    }

    private static int download(String url, String fileName, OnDownloadListener listener) {
        return PRDownloader.download(url, getPathVideo(), fileName).build().start(listener);
    }

    /**
     * Rebuilds the downloaded file's location from the same folder and name that download used,
     * then scans it.
     */
    private static Uri saved(String fileName) {
        File file = new File(PATH_ALBUM, fileName);
        scan(file);
        return uriOf(file);
    }

    private static File writeBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) return null;
        File file = new File(getPathVideo(), fileName);
        // A name ending in .png, in any letter case, is saved as PNG and anything else as JPEG;
        // quality 100 only matters for JPEG, since PNG is lossless.
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // try-with-resources closes the stream on every path, including the early return when
        // compress reports failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) return null;
        } catch (IOException e) {
            MyLog.e("saveBitmap", e);
            return null;
        }
        // Only a fully written file reaches the media scanner; every failure has already returned
        // null.
        scan(file);
        return file;
    }

    private static void scan(File file) {
        MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
    }

    /** 给其他应用（分享）用的 content:// 地址 */
    private static Uri uriOf(File file) {
        try {
            return FileProvider.getUriForFile(MyApplication.getInstance(), AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
