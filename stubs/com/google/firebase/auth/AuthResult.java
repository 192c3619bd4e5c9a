/*
 * Stand-in for Firebase Authentication's AuthResult: the result type of the stand-in
 * FirebaseAuth.signInAnonymously(). The app reads nothing from it, so it carries nothing.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
