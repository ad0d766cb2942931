/*
 * AdView calls all three on the main thread's looper.
 */
package com.galsavan.android.ad;

public interface AdListener {
    void onReceiveAd();

    void onFailedToReceiveAd(boolean isInterstitialAd);

    void onCloseInterstitialAd();
}
