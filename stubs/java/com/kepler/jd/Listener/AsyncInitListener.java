// Stand-in for the JD Kepler SDK (not served here): a replacement written from the app's callers.
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
