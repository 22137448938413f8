package dlight.cariq.com.demo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dlight.cariq.com.demo.fragment.onboarding.ConnectFragment;
import dlight.cariq.com.demo.util.Preferences;

/**
 * Hosts the onboarding steps in onboardingContainer, starting with joining a team by token.
 */
public class OnboardingActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onboarding);
		// The steps read "userId" and save "teamId".
		Preferences.init(this);

		// On a re-create the fragment manager restores the current step itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.onboardingContainer, new ConnectFragment())
					.commit();
		}
	}
}
