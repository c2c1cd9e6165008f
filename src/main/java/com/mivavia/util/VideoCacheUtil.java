/*
 * Builds cache file names for video URLs by hashing the scheme, authority and path, so query
 * string and fragment are left out, and then appending the path's extension. The generate method
 * parses the URL once and passes the rebuilt address to md5, which returns a fixed-width hex
 * digest.
 */
package com.mivavia.util;

import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 视频缓存文件名：去掉查询参数后地址的 MD5 加原扩展名，同一视频换了签名参数也命中缓存。
 */
public class VideoCacheUtil implements FileNameGenerator {

    @Override
    public String generate(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        String base = uri.getScheme() + "://" + uri.getAuthority() + path;
        int dot = path.lastIndexOf('.');
        // The dot only counts when it lies in the last path segment. For "/v/a.b/clip", the dot is
        // at index 4 and the last slash at index 6, so the extension is empty. For "/v/clip.mp4"
        // it is ".mp4". A path with no dot gives an empty extension.
        String extension = dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        return md5(base) + extension;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The digest is read as a positive number (signum 1), and "%032x" pads it back to 32
            // hex digits, because BigInteger drops leading zero bytes.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
