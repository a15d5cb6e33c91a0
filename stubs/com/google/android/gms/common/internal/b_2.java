package com.google.android.gms.common.internal;

import android.os.Bundle;

/** Stand-in for a Play services internal: the connection callbacks that MultiModeDelegate implements. */
public interface b_2 {
    void n(Bundle connectionHint);

    void q(int causeCode);
}
