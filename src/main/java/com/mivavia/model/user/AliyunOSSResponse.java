package com.mivavia.model.user;

/**
 * A post policy for uploading the avatar to Aliyun OSS (Service/aliyun/oss/token).
 */
public class AliyunOSSResponse {
    private String accessid;
    private String policy;
    private String signature;
    private String dir;
    private String host;

    public String getAccessid() {
        return accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getDir() {
        return dir;
    }

    public String getHost() {
        return host;
    }
}
