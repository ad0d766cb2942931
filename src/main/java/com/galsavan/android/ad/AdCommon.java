/*
 * Immutable pair built by AdView: the app code is the request's pid, and the scode comes from the
 * server's reply.
 */
package com.galsavan.android.ad;

/**
 * The values that all of an app's ads share.
 */
public class AdCommon {
    private final String appCode, scode;

    AdCommon(String appCode, String scode) {
        this.appCode = appCode;
        this.scode = scode;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getScode() {
        return scode;
    }
}
