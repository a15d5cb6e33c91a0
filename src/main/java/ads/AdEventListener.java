/*
 * Callback contract for ad load, open and close events.
 */
package ads;

public interface AdEventListener {
    void onAdLoaded();
    void onAdClosed();
    void onAdOpened();
}
