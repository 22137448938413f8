// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth), written from the
// callers in this app and in the Firebase Auth stand-in. Every account issued gets a fresh ID
// token, kept in a map so that FirebaseAuth can look the account up by it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleSignInAccount {
    private static final Map<String, GoogleSignInAccount> BY_ID_TOKEN = new ConcurrentHashMap<>();

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String photoUrl;

    private GoogleSignInAccount(String email, String displayName, String photoUrl) {
        this.id = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        this.idToken = UUID.randomUUID().toString();
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    static GoogleSignInAccount issue(String email, String displayName, String photoUrl) {
        GoogleSignInAccount account = new GoogleSignInAccount(email, displayName, photoUrl);
        BY_ID_TOKEN.put(account.idToken, account);
        return account;
    }

    /** The account whose ID token this is, or null if none was issued with it. */
    public static GoogleSignInAccount findByIdToken(String idToken) {
        return idToken == null ? null : BY_ID_TOKEN.get(idToken);
    }

    /** Stable for an email. */
    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null when no photo URL was given. */
    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
