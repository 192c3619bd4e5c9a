/*
 * Stand-in for firebase-auth-ktx: `Firebase.auth` (AuthKt.getAuth(Firebase.INSTANCE) from Java)
 * gives the one stand-in FirebaseAuth.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
