// Stand-in for Firebase Auth's entry point, written from this app's callers. A credential signs
// in only when its ID token was issued by the Google Sign-In stand-in (GoogleSignInAccount); the
// signed-in user lives in memory until signOut().
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null until a sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignInAccount.findByIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(
                    new IllegalArgumentException("Unknown ID token: " + credential.idToken));
        }
        currentUser = new FirebaseUser(account.getEmail(), account.getDisplayName(),
                account.getPhotoUrl());
        return Tasks.forResult(new AuthResult());
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
