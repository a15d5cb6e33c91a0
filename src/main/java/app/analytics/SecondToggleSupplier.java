package app.analytics;

import com.google.android.gms.internal.measurement.t8;
import com.google.android.gms.internal.measurement.u8;
import com.google.android.gms.internal.measurement.v8;

import java.util.List;

/**
 * Supplies the other boolean value from the same flag source as FirstToggleSupplier; shared
 * through INSTANCE.
 */
public final class SecondToggleSupplier implements FlagSupplier {
    public static final SecondToggleSupplier INSTANCE = new SecondToggleSupplier();

    @Override
    public final Object supply() {
        List flags = Flags.ALL;
        ((v8) (u8) t8.d.c.zza_4()).getClass();
        return ((Boolean) v8.b.b()).booleanValue();
    }
}
