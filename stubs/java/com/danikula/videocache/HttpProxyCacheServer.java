// Stand-in for danikula's AndroidVideoCache (com.danikula.videocache, not served here): a small replacement written from the app's callers.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Caches played videos as files. getProxyUrl answers the cached file's URI once a URL is cached;
 * until then it answers the URL itself and caches it in the background. The cache keeps to
 * maxCacheSize by deleting the least recently used files.
 */
public class HttpProxyCacheServer {
    private static final String PARTIAL = ".download";
    private final File cacheRoot;
    private final long maxCacheSize;
    private final FileNameGenerator fileNameGenerator;
    private final Set<String> caching = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "VideoCache");
        t.setDaemon(true);
        return t;
    });

    private HttpProxyCacheServer(Builder b) {
        cacheRoot = b.cacheRoot;
        maxCacheSize = b.maxCacheSize;
        fileNameGenerator = b.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return url;
        File file = new File(cacheRoot, fileNameGenerator.generate(url));
        if (file.isFile()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        // An uncached URL is returned unchanged here while one background thread downloads the
        // whole file. AndroidVideoCache instead returns a local proxy URL that streams the video
        // and caches it in the same pass.
        if (caching.add(url)) executor.execute(() -> cache(url, file));
        return url;
    }

    private void cache(String url, File file) {
        File partial = new File(file.getPath() + PARTIAL);
        HttpURLConnection connection = null;
        try {
            if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) throw new IOException("cannot create " + cacheRoot);
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            if (!partial.renameTo(file)) throw new IOException("cannot write " + file);
            trim();
        } catch (IOException e) {
            partial.delete();
            Log.w("HttpProxyCacheServer", "caching " + url + " failed: " + e);
        } finally {
            if (connection != null) connection.disconnect();
            caching.remove(url);
        }
    }

    private void trim() {
        File[] files = cacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(PARTIAL));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length - 1 && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;
        /**
         * The default name here is the bare MD5 hex of the URL, while the library's
         * Md5FileNameGenerator also appends the URL's file extension.
         */
        private FileNameGenerator fileNameGenerator = Builder::md5;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder maxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }

        private static String md5(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
