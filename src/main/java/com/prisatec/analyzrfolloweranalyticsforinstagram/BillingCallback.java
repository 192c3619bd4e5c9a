/*
 * Stateless one-argument function singleton passed to the billing repository's startConnection;
 * invoke unboxes the argument from a Number to an int, ignores it and returns Unit.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram;

import kotlin.Unit;

final class BillingCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final BillingCallback INSTANCE = new BillingCallback();

    BillingCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int code) {
    }
}
