// Stand-in for Google Sign-In's GoogleSignInApi (play-services-auth), written from this app's
// callers. No account picker runs on this host: the app starts getSignInIntent() for a result
// and a test or person answers with an Intent carrying the chosen account as String extras:
//   "email"        the account's email (required; without it the sign-in fails)
//   "displayName"  the account's name (optional)
//   "photoUrl"     the account's photo URL (optional)
// A cancelled pick answers with no Intent. A successful result's account carries a fresh ID
// token that the Firebase Auth stand-in accepts.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null || email.isEmpty()) {
            return new GoogleSignInResult(null, Status.RESULT_CANCELED);
        }
        GoogleSignInAccount account = GoogleSignInAccount.issue(email,
                data.getStringExtra("displayName"), data.getStringExtra("photoUrl"));
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }
}
