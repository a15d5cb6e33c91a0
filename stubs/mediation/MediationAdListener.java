package mediation;

/** Stand-in for a mediation adapter's ad listener: the events the ad callbacks forward. */
public interface MediationAdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int code, String message);

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();
}
