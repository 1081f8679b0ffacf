/*
 * Holds at most one loaded interstitial and reports to a single listener. Callers set the ad unit
 * id and the listener, then call callInterstitialAds to load and showInterstitialAds to show. The
 * listener hears adLoaded, adClosed or AdFailed. A non-null mInterstitialAd serves as the loaded
 * flag, and every show clears it.
 */
package com.syrora.gamepuzzlefree;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Loads and shows interstitial ads on the activity it is made with.
public class GoogleAdsIn {

    /**
     * Must be an Activity, because showing casts it and the cast throws ClassCastException
     * otherwise.
     */
    private final Context mContext;
    private String mAdUnitId;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdListenerInt mListener;

    public GoogleAdsIn(Context context) {
        mContext = context;
    }

    public void initializeInterstitialAd(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListenerInt listener) {
        mListener = listener;
    }

    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null;
    }

    public void callInterstitialAds(boolean force) {
        // Needs the unit id and listener set first. Only onAdLoaded is overridden, so a failed
        // load leaves nothing loaded and tells the listener nothing.
        InterstitialAd.load(mContext, mAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mListener.adLoaded();
            }
        });
    }

    public void showInterstitialAds(boolean force) {
        // With nothing loaded the listener gets AdFailed at once, so the caller can carry on
        // without an ad.
        if (mInterstitialAd == null) {
            mListener.AdFailed();
            return;
        }
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                mListener.adClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                mListener.AdFailed();
            }
        });
        mInterstitialAd.show((Activity) mContext);
        // An interstitial shows once.
        mInterstitialAd = null;
    }
}
