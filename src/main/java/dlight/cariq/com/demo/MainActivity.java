/*
 * Entry screen that routes the user and handles Google sign-in through Firebase. onCreate sends
 * users who have not finished the intro to IntroActivity. Otherwise it opens DashboardActivity
 * when Firebase already has a user, and builds a GoogleApiClient for sign-in. The login button
 * starts the Google sign-in intent, and onActivityResult exchanges the account's id token for a
 * Firebase credential. saveUserToFirebase then looks the user up by hashed email: a null result
 * leads to registerUser and onboarding, a record without teams to onboarding, and one with teams
 * stores a first team id as "teamId" and opens the dashboard. "userId" is saved on every one of
 * these paths.
 */
package dlight.cariq.com.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.UserHandler;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements
		GoogleApiClient.OnConnectionFailedListener {

	private static final int REQUEST_PERMISSIONS = 20;

	/**
	 * Click handler bound through ButterKnife; the sign-in outcome comes back to onActivityResult
	 * under RC_SIGN_IN.
	 */
	@OnClick(R.id.login_with_google)
	public void openOnboarding() {
		Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
		startActivityForResult(signInIntent, RC_SIGN_IN);
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	/**
	 * Request code that ties the sign-in intent to its result in onActivityResult.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static final String TAG = "MainActivity";
	private GoogleApiClient googleApiClient;
	private FirebaseAuth mAuth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Preferences.init(this);

		// Until IntroActivity saves HAS_INTRODUCED, this branch hands off to the intro and closes
		// this activity without binding views or building the sign-in client.
		boolean has_introduced = Preferences.getBoolean(IntroActivity.HAS_INTRODUCED);
		if (!has_introduced) {
			Intent intent = new Intent(this, IntroActivity.class);
			startActivity(intent);
			finish();
		} else {
			ButterKnife.bind(this);
			Preferences.init(this);
			mAuth = FirebaseAuth.getInstance();
			FirebaseUser user = mAuth.getCurrentUser();

			// user exists!
			if (user != null) {
				Log.d(TAG, "onCreate: User already logged in......!!!");
				goToDashboard();
			}

			GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
					.requestEmail()
					.requestProfile()
					.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
					.build();

			// enableAutoManage ties the client's connect and disconnect to this activity's
			// lifecycle and reports connection failures to onConnectionFailed.
			googleApiClient = new GoogleApiClient.Builder(this)
					.enableAutoManage(MainActivity.this, this)
					.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
					.build();
		}

	}



	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(TAG, "onActivityResult: called");

		if (requestCode == RC_SIGN_IN){
			Log.d(TAG, "onActivityResult: request code matched");
			// Unpacks the sign-in outcome carried by the returned intent; on failure a toast is
			// shown and the status is logged.
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			if (result.isSuccess()){
				Log.d(TAG, "onActivityResult: result is success");
				GoogleSignInAccount account = result.getSignInAccount();
				firebaseAuthWithGoogle(account);
			} else {
				Log.d(TAG, "onActivityResult: result is not sucess");
				Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show();
				Log.d(TAG, "onActivityResult: status: " + result.getStatus());
			}

		}



	}



	private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {

		Log.d(TAG, "firebaseAuthWithGoogle:" + acct.getId());

		// The Google id token becomes a Firebase credential; the second argument, the access
		// token, is passed as null.
		AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
		mAuth.signInWithCredential(credential)
				.addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
					@Override
					public void onComplete(@NonNull Task<AuthResult> task) {
						if (task.isSuccessful()) {
							// Sign in success, save the signed-in user
							Log.d(TAG, "signInWithCredential:success");
							FirebaseUser user = mAuth.getCurrentUser();
							saveUserToFirebase(user);

						} else {
							// If sign in fails, display a message to the user.
							Log.d(TAG, "onComplete: failed");
							Toast.makeText(MainActivity.this, "Authentication failed!", Toast.LENGTH_SHORT).show();

						}

					}
				});



	}



	private void saveUserToFirebase(final FirebaseUser user) {
		Log.d(TAG, "saveUserToFirebase: Saving user to firebase...");
		UserHandler handler = new UserHandler();
		// The lookup key is Utils.getHash of the email, not the Firebase uid, so registration and
		// lookup must hash the same way.
		handler.getUser(Utils.getHash(user.getEmail()), new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				// register user
				if (object == null) {
					registerUser(user);
				} else {
					// user object is returned
					// check if user has teams registered
					User storedUser = (User)object;

					Preferences.saveString("userId", storedUser.getUserId());

					// A null team map and an empty one are both treated as having no team.
					if (storedUser.getTeams() == null || storedUser.getTeams().keySet().isEmpty()) {
						// if no team is registered, let user go to the onboarding
						gotToOnboarding();
					} else {
						// if teams exist, go to dashboard
						// and add the first one as the default one

						List<String> teamNames = new ArrayList<>(storedUser.getTeams().keySet());
						Preferences.saveString("teamId", storedUser.getTeams().get(teamNames.get(0)).getTeamId());
						Log.d(TAG, "onSuccess: saving first team id as default: " + storedUser.getTeams().get(teamNames.get(0)).getTeamId());
						goToDashboard();
					}
				}

			}
		});

	}

	/**
	 * Builds a User from the Firebase profile, with the email used as both email and username. It
	 * saves the object the create callback returns, through toString, as "userId", then opens
	 * onboarding.
	 */
	public void registerUser(FirebaseUser firebaseUser) {
		Log.d(TAG, "registerUser: ");
		UserHandler handler = new UserHandler();
		User user = new User();
		user.setName(firebaseUser.getDisplayName());
		user.setEmail(firebaseUser.getEmail());
		user.setUsername(firebaseUser.getEmail());
		user.setProfile(firebaseUser.getPhotoUrl().toString());

		handler.createUser(user, new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				// save user token
				Log.d(TAG, "onSuccess: token: " + object);
				Preferences.saveString("userId", object.toString());

				gotToOnboarding();
			}
		});
	}

	/**
	 * Closes this activity after starting the next, so back does not return to the login screen;
	 * goToDashboard does the same.
	 */
	public void gotToOnboarding() {
		Log.d(TAG, "gotToOnboarding: ");
		Intent intent = new Intent(this, OnboardingActivity.class);
		startActivity(intent);
		finish();
	}

	public void goToDashboard() {
		Log.d(TAG, "goToDashboard: ");
		Intent intent = new Intent(this, DashboardActivity.class);
		startActivity(intent);
		finish();
	}
}
