// Stand-in for danikula's AndroidVideoCache (com.danikula.videocache, not served here): a small replacement written from the app's callers.
package com.danikula.videocache.file;

/** Names the cache file of a URL. */
public interface FileNameGenerator {
    String generate(String url);
}
