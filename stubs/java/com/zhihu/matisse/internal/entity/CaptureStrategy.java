// Stand-in for Zhihu's Matisse image picker (com.zhihu.matisse, not served here): a small replacement written from the app's callers.
package com.zhihu.matisse.internal.entity;

/** Where a camera capture goes: a public Pictures folder or the app's own, shared through the FileProvider authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
