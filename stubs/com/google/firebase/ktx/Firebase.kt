/*
 * Stand-in for the `Firebase` object of firebase-common-ktx (no Firebase project here): only the
 * receiver that the ktx properties Firebase.auth, Firebase.firestore and Firebase.remoteConfig of
 * the other Firebase stand-ins in stubs/ hang on. It holds nothing; there is no FirebaseApp.
 */
package com.google.firebase.ktx

object Firebase
