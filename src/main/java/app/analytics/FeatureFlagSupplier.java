/*
 * Single shared instance that returns, as a boxed Boolean, the current value of one
 * measurement-library flag each time supply is called.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.h8;
import com.google.android.gms.internal.measurement.j8;

import java.util.List;

public final class FeatureFlagSupplier implements FlagSupplier {
    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    @Override
    public final Object supply() {
        List flags = Flags.ALL;
        ((j8) h8.d.zza_4()).getClass();
        return ((Boolean) j8.a.b()).booleanValue();
    }
}
