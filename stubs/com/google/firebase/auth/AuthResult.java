// Stand-in for Firebase Auth's AuthResult, written from this app's callers, which only use it
// as the result type of signInWithCredential's Task.
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
