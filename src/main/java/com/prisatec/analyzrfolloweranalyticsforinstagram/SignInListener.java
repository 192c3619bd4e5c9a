package com.prisatec.analyzrfolloweranalyticsforinstagram;

import android.util.Log;

import e.e.b.e.h.c_2;
import e.e.b.e.h.h_2;

/**
 * Shared listener for the startup task, used for logging only.
 */
final class SignInListener<TResult> implements c_2<Object> {

    public static final SignInListener INSTANCE = new SignInListener();

    SignInListener() {
    }

    @Override
    public final void a(h_2<Object> task) {
        k.y.d.k_2.c(task, "task");
        // Logs at debug level when task.p() is true. Otherwise it logs a warning with task.k()
        // attached as the throwable.
        if (task.p()) {
            Log.d("signInAnonymously", "signInAnonymously:success");
        } else {
            Log.w("signInAnonymously", "signInAnonymously:failure", task.k());
        }
    }
}
