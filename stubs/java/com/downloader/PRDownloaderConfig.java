// Stand-in for the PRDownloader library (com.downloader, not served here): a small replacement written from the app's callers.
package com.downloader;

/** Timeouts in milliseconds; with the database enabled an interrupted download resumes from its partial file. */
public class PRDownloaderConfig {
    final boolean databaseEnabled;
    final int readTimeout;
    final int connectTimeout;

    private PRDownloaderConfig(Builder b) {
        databaseEnabled = b.databaseEnabled;
        readTimeout = b.readTimeout;
        connectTimeout = b.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean databaseEnabled;
        private int readTimeout = 20_000;
        private int connectTimeout = 20_000;

        public Builder setDatabaseEnabled(boolean enabled) { databaseEnabled = enabled; return this; }

        public Builder setReadTimeout(int millis) { readTimeout = millis; return this; }

        public Builder setConnectTimeout(int millis) { connectTimeout = millis; return this; }

        public PRDownloaderConfig build() { return new PRDownloaderConfig(this); }
    }
}
