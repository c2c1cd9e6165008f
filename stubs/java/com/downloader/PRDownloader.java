// Stand-in for the PRDownloader library (com.downloader, not served here): a small replacement written from the app's callers.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Downloads URLs to files over HTTP on worker threads; listeners hear on the main thread. Ids start at 1. */
public final class PRDownloader {
    static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    static final AtomicInteger NEXT_ID = new AtomicInteger();
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig != null ? downloaderConfig : PRDownloaderConfig.newBuilder().build();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops a running download, keeping its partial file; its OnPauseListener hears. */
    public static void pause(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null) request.stop(DownloadRequest.PAUSED);
    }

    /** Stops a running download and deletes its partial file; its OnCancelListener hears. */
    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null) request.stop(DownloadRequest.CANCELLED);
    }
}
