// Stand-in for the JD Kepler SDK (not served here): a replacement written from the app's callers.
package com.kepler.jd.Listener;

/** Status of opening a JD page: 0 opened in the JD client, 3 fall back to the H5 page (message = its URL). */
public interface OpenAppAction {
    void onStatus(int status, String message);
}
