/*
 * Mutable request settings that initData overwrites in full. AdView.setAdInfo reads the
 * package-private fields to build its query, URL-encoding the strings and appending inter and
 * dynamic as plain text.
 */
package com.galsavan.android.ad;

/**
 * The settings that an AdView sends with its ad request.
 */
public class AdInfo {
    String pid, adtype, gender, age, gps, ani, allow;
    int inter;
    boolean dynamic;

    public void initData(String pid, String adtype, String gender, String age, String gps,
            String ani, String allow, int inter, boolean dynamic) {
        this.pid = pid;
        this.adtype = adtype;
        this.gender = gender;
        this.age = age;
        this.gps = gps;
        this.ani = ani;
        this.allow = allow;
        this.inter = inter;
        this.dynamic = dynamic;
    }
}
