/*
 * Callbacks that GoogleAdsIn makes on interstitial load, dismissal and failure.
 */
package com.syrora.gamepuzzlefree;

public interface InterstitialAdListenerInt {

    void adClosed();

    void adLoaded();

    void AdFailed();
}
