// Stand-in for the PRDownloader library (com.downloader, not served here): a small replacement written from the app's callers.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of url into dirPath/fileName. Bytes go to fileName + ".temp", renamed on success.
 * With the config's database enabled, a partial file left by a pause is resumed with a Range request.
 */
public class DownloadRequest {
    static final int RUNNING = 0, PAUSED = 1, CANCELLED = 2;
    private static final long PROGRESS_EVERY_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int state = RUNNING;
    private int downloadId;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener l) { onStartOrResumeListener = l; return this; }

    public DownloadRequest setOnPauseListener(OnPauseListener l) { onPauseListener = l; return this; }

    public DownloadRequest setOnCancelListener(OnCancelListener l) { onCancelListener = l; return this; }

    public DownloadRequest setOnProgressListener(OnProgressListener l) { onProgressListener = l; return this; }

    /** Starts the download and returns its id, for PRDownloader.pause/cancel. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids come from a counter here, so starting the same URL and path again gives a new id.
        // PRDownloader derives the id from the URL, directory and file name, so the same download
        // always gets the same id.
        downloadId = PRDownloader.NEXT_ID.incrementAndGet();
        PRDownloader.RUNNING.put(downloadId, this);
        PRDownloader.EXECUTOR.execute(this::run);
        return downloadId;
    }

    void stop(int newState) {
        state = newState;
    }

    private void run() {
        PRDownloaderConfig config = PRDownloader.config;
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            if (!config.databaseEnabled) temp.delete();
            long done = temp.length();
            if (onStartOrResumeListener != null) main.post(onStartOrResumeListener::onStartOrResume);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
            int code = connection.getResponseCode();
            if (code >= 400) {
                Error error = new Error(code, connection.getResponseMessage());
                finish(() -> onDownloadListener.onError(error));
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) done = 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            long last = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while (state == RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (onProgressListener != null && now - last >= PROGRESS_EVERY_MS) {
                        last = now;
                        postProgress(done, total);
                    }
                }
            }
            if (state == CANCELLED) {
                temp.delete();
                finish(onCancelListener == null ? null : onCancelListener::onCancel);
            } else if (state == PAUSED) {
                finish(onPauseListener == null ? null : onPauseListener::onPause);
            } else {
                if (onProgressListener != null) postProgress(done, total < 0 ? done : total);
                if (target.exists() && !target.delete() || !temp.renameTo(target)) throw new IOException("cannot write " + target);
                finish(onDownloadListener::onDownloadComplete);
            }
        } catch (IOException | RuntimeException e) {
            finish(() -> onDownloadListener.onError(new Error(e)));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void postProgress(long current, long total) {
        Progress progress = new Progress(current, total);
        main.post(() -> onProgressListener.onProgress(progress));
    }

    private void finish(Runnable callback) {
        PRDownloader.RUNNING.remove(downloadId);
        if (callback != null) main.post(callback);
    }
}
