package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAdRevenueListener: paid-revenue events. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
