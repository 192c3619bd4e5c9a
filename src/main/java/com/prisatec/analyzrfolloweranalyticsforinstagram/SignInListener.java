package com.prisatec.analyzrfolloweranalyticsforinstagram;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared listener for the startup task, used for logging only.
 */
final class SignInListener<TResult> implements OnCompleteListener<Object> {

    public static final SignInListener INSTANCE = new SignInListener();

    SignInListener() {
    }

    @Override
    public final void onComplete(Task<Object> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Logs at debug level when task.isSuccessful() is true. Otherwise it logs a warning with task.getException()
        // attached as the throwable.
        if (task.isSuccessful()) {
            Log.d("signInAnonymously", "signInAnonymously:success");
        } else {
            Log.w("signInAnonymously", "signInAnonymously:failure", task.getException());
        }
    }
}
