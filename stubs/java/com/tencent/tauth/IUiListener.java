// Stand-in for the Tencent QQ open SDK (not served here): a replacement written from the app's callers.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
