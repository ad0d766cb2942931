/*
 * Fetches and shows one ad per setAdInfo call. A worker thread sends the AdInfo fields as a GET
 * query, parses the JSON reply and posts it to the main looper. There, adtype "3d" opens an
 * Ad3dview dialog, and any other adtype loads the link into this WebView. Any exception becomes
 * onFailedToReceiveAd(is3d), also posted to the main looper.
 */
package com.galsavan.android.ad;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Asks the ad server for an ad and shows it: a banner loads the ad's link, a 3D ad opens Ad3dview.
 */
public class AdView extends WebView {
    /**
     * Read as each request is built, so changing it redirects every AdView's later requests.
     */
    public static String serverUrl = "http://adserver.example:13000/ad";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdInfo(final AdInfo adInfo) {
        // Decided before the thread starts: only the exact string "3d" picks the dialog, while
        // "3D" or null takes the banner path.
        final boolean is3d = "3d".equals(adInfo.adtype);
        new Thread() {
            @Override
            public void run() {
                try {
                    // Strings are URL-encoded as UTF-8, so "a b" is sent as "a+b"; a null one
                    // makes encode throw, which ends as a failure.
                    HttpURLConnection con = (HttpURLConnection) new URL(serverUrl
                            + "?pid=" + encode(adInfo.pid) + "&adtype=" + encode(adInfo.adtype)
                            + "&gender=" + encode(adInfo.gender) + "&age=" + encode(adInfo.age)
                            + "&gps=" + encode(adInfo.gps) + "&ani=" + encode(adInfo.ani)
                            + "&allow=" + encode(adInfo.allow) + "&inter=" + adInfo.inter
                            + "&dynamic=" + adInfo.dynamic).openConnection();
                    // The \\A delimiter makes next() return the whole body; a 404 or other error
                    // status makes getInputStream throw, which lands in the catch.
                    JSONObject json = new JSONObject(
                            new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                    final AdData adData = new AdData(json.getString("id"), json.getString("link"));
                    final AdCommon adCommon = new AdCommon(adInfo.pid, json.getString("scode"));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            show(adData, adCommon, is3d);
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adListener.onFailedToReceiveAd(is3d);
                        }
                    });
                }
            }
        }.start();
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private void show(AdData adData, AdCommon adCommon, boolean is3d) {
        if (is3d) {
            Ad3dview ad3dview = new Ad3dview(getContext(), adData, adCommon);
            ad3dview.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    adListener.onCloseInterstitialAd();
                }
            });
            ad3dview.show();
        } else {
            loadUrl(adData.getLink());
        }
        // Reported once the dialog is shown or loading has started, not when the page finishes.
        adListener.onReceiveAd();
    }
}
