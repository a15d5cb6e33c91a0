package mediation;

/** Stand-in for a mediation adapter's banner slot: its listener. Plain. */
public class BannerSlot {
    public MediationAdListener listener;
}
