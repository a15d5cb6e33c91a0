package mediation;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a mediation adapter's banner holder: its listener and its view state. Plain. */
public class BannerListenerHolder {
    public MediationAdListener listener;
    public State state;

    /** The banner view and the container it was added to. */
    public static class State {
        public ViewGroup container;
        public View adView;
    }
}
