package com.prisatec.analyzrfolloweranalyticsforinstagram;

import k.s;

/**
 * Startup callback taking one Boolean. The result is discarded.
 */
final class LicenseCallback extends k.y.d.l_2 implements k.y.c.l_2 {

    public static final LicenseCallback INSTANCE = new LicenseCallback();

    LicenseCallback() {
        super(1);
    }

    @Override
    public Object r(Object obj) {
        // Unboxing a null argument here throws NullPointerException.
        invoke((Boolean) obj);
        return s.a;
    }

    public final void invoke(boolean result) {
    }
}
