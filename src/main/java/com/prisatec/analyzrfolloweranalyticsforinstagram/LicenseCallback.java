/*
 * Stateless one-argument function singleton given to the instalib SDK at init; invoke unboxes the
 * argument to a boolean, ignores it and returns Unit.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram;

import kotlin.Unit;

final class LicenseCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final LicenseCallback INSTANCE = new LicenseCallback();

    LicenseCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean result) {
    }
}
