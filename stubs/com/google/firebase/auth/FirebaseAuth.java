/*
 * Stand-in for Firebase Authentication's FirebaseAuth (there is no Firebase project or server
 * here). Does: anonymous sign-in, answered with a real play-services Task that has succeeded, so
 * its listeners run on the main thread as with the real SDK. Doesn't: talk to a server, keep a
 * user or token, or offer any other way of signing in.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult() {
        });
    }
}
