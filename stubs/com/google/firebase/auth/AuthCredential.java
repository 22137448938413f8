// Stand-in for Firebase Auth's AuthCredential, written from this app's callers: holds the
// Google ID token that FirebaseAuth checks.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
