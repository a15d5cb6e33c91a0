package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinSdkConfiguration: carries nothing. */
public class AppLovinSdkConfiguration {
}
