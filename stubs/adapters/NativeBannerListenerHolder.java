package adapters;

import mediation.BannerListenerHolder;
import mediation.MediationAdListener;

/** Stand-in for a mediation adapter's native banner holder: its listener and view state. Plain. */
public class NativeBannerListenerHolder {
    public MediationAdListener listener;
    public BannerListenerHolder.State state;
}
