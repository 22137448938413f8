// Stand-in for Firebase Auth's GoogleAuthProvider, written from this app's callers.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    /** The access token is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
