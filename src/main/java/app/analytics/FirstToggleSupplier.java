/*
 * Single shared instance that returns, as a boxed Boolean, a flag read from the same flag class as
 * SecondToggleSupplier but from a different field.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.t8;
import com.google.android.gms.internal.measurement.u8;
import com.google.android.gms.internal.measurement.v8;

import java.util.List;

public final class FirstToggleSupplier implements FlagSupplier {
    public static final FirstToggleSupplier INSTANCE = new FirstToggleSupplier();

    @Override
    public final Object supply() {
        List flags = Flags.ALL;
        ((v8) (u8) t8.d.c.zza_4()).getClass();
        return ((Boolean) v8.a.b()).booleanValue();
    }
}
