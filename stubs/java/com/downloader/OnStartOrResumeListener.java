// Stand-in for the PRDownloader library (com.downloader, not served here): a small replacement written from the app's callers.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
