/*
 * Runs a four-slide introduction built on AppIntro, tinting the skip and done labels, the next
 * arrow and the page indicator before adding the slides. When the user presses done, it opens
 * MainActivity, closes itself and records HAS_INTRODUCED as true, which MainActivity reads to
 * decide whether to show this screen again.
 */
package dlight.cariq.com.demo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.github.paolorotolo.appintro.AppIntro;

import dlight.cariq.com.demo.fragment.intro.IntroFirstFragment;
import dlight.cariq.com.demo.fragment.intro.IntroFourthFragment;
import dlight.cariq.com.demo.fragment.intro.IntroSecondFragment;
import dlight.cariq.com.demo.fragment.intro.IntroThirdFragment;
import dlight.cariq.com.demo.util.Preferences;

public class IntroActivity extends AppIntro {
	/**
	 * Preference key shared with MainActivity: read there, and written in this file only in
	 * onDonePressed.
	 */
	public static final String HAS_INTRODUCED = "has-introduced";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initialized here because onDonePressed writes through Preferences.
		Preferences.init(this);

		TextView skipText = findViewById(R.id.skip);
		skipText.setTextColor(Color.BLACK);

		TextView doneButton = findViewById(R.id.done);
		doneButton.setTextColor(Color.BLACK);

		setNextArrowColor(Color.BLACK);


		// Blue marks the current slide's dot and gray the others.
		setIndicatorColor(Color.BLUE, Color.GRAY);

		// Add the slide fragments.
		// AppIntro will automatically generate the dots indicator and buttons.
		addSlide(new IntroFirstFragment());
		addSlide(new IntroSecondFragment());
		addSlide(new IntroThirdFragment());
		addSlide(new IntroFourthFragment());

		
	}

	@Override
	public void onDonePressed(Fragment currentFragment) {
		super.onDonePressed(currentFragment);
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// finish only marks the activity to close, so the preference write that follows still
		// runs.
		finish();

		// add the has-introduced to the preferences


			Preferences.saveBoolean(HAS_INTRODUCED, true);



	}


}
