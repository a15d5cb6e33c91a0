package revenue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/** Stand-in for the revenue reporter that AppLovin native loads are given (kind 8). Plain. */
public class AdRevenueListener implements MaxAdRevenueListener {
    public final int kind;

    public AdRevenueListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }
}
