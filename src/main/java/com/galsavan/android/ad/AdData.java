/*
 * Immutable id and link that AdView parses from the server's JSON reply; only this package can
 * construct one.
 */
package com.galsavan.android.ad;

/**
 * One ad as the ad server sent it.
 */
public class AdData {
    private final String id, link;

    AdData(String id, String link) {
        this.id = id;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
