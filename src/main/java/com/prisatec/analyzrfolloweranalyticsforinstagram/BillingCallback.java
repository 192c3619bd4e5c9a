package com.prisatec.analyzrfolloweranalyticsforinstagram;

import k.s;

/**
 * Callback given to startConnection. The received code is ignored.
 */
final class BillingCallback extends k.y.d.l_2 implements k.y.c.l_2 {

    public static final BillingCallback INSTANCE = new BillingCallback();

    BillingCallback() {
        super(1);
    }

    @Override
    public Object r(Object obj) {
        // Any Number is accepted. A fractional value is truncated by intValue, and null throws
        // NullPointerException.
        invoke(((Number) obj).intValue());
        return s.a;
    }

    public final void invoke(int code) {
    }
}
