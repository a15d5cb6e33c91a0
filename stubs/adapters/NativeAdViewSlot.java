package adapters;

import mediation.MediationAdListener;

/** Stand-in for a mediation adapter's native ad view slot: its listener. Plain. */
public class NativeAdViewSlot {
    public MediationAdListener listener;
}
