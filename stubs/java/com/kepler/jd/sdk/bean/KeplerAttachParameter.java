// Stand-in for the JD Kepler SDK (not served here): a replacement written from the app's callers.
package com.kepler.jd.sdk.bean;

/** Extra attribution for a JD page open; the app sends none, so this stand-in carries none. */
public class KeplerAttachParameter {
}
