package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd: a loaded ad, with nothing to read. */
public interface MaxAd {
}
