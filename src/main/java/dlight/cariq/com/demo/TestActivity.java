/*
 * Exercises the data handlers from a test screen, with one public method per button, each taking a
 * View. onCreate asks TeamHandler whether next week already has a challenge and records the answer
 * in hasNextChallenge, which setNextWeekChallenge checks before setting one. The other methods
 * create a dummy user, create a dummy team for the stored user, join the stored team, change the
 * prize setting and declare a score for today. Ids pass between them through the "userId" and
 * "teamId" preferences that earlier steps save.
 */
package dlight.cariq.com.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import dlight.cariq.com.demo.data.ChallegeRegistry;
import dlight.cariq.com.demo.data.handler.ChallengeHandler;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.handler.UserHandler;
import dlight.cariq.com.demo.data.json.challengedata.DayData;
import dlight.cariq.com.demo.data.json.team.PrizeSetting;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.util.Day;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Week;

import java.util.Date;

public class TestActivity extends AppCompatActivity {

	private static final String TAG = "TestActivity";
	/**
	 * Written asynchronously by the callback in onCreate; it stays false until that lookup
	 * answers, so a tap before then goes ahead and sets a challenge.
	 */
	private boolean hasNextChallenge = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		Preferences.init(getBaseContext());
		String teamId = Preferences.getString("teamId");
		TeamHandler teamHandler = new TeamHandler();
		// Asks about the week after today; a null result is read as no challenge set for that
		// week.
		teamHandler.getWeekChallenge(teamId, Week.getNextWeek(new Date(), null), new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				if (object == null) {
					Log.d(TAG, "onSuccess: next challenge object is null");
					hasNextChallenge = false;
				} else {
					Log.d(TAG, "onSuccess: next challenge object is not null");

					hasNextChallenge = true;
				}

			}
		});

		// Computed again from the current date only for the log line below.
		Week week = Week.getNextWeek(new Date(), null);

		Log.d(TAG, "onCreate: start day of current week: " + week.getStartDay().toString());
	}

	/**
	 * Saves the id the handler returns as "userId", which the later buttons read.
	 */
	public void createUser(View view) {
		UserHandler handler = new UserHandler();
		handler.createUser(User.getDummyUser(), new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				// save user token
				Log.d(TAG, "onSuccess: token: " + object);

				Preferences.saveString("userId", object.toString());
			}
		});
	}

	/**
	 * Needs "userId" from createUser or sign-in. The team is created only after the user record
	 * has been fetched, and the returned id becomes "teamId".
	 */
	public void createTeamAndConnectAdmin(View view) {
		UserHandler userHandler = new UserHandler();
		final TeamHandler teamHandler = new TeamHandler();

		userHandler.getUser(Preferences.getString("userId"), new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				Log.d(TAG, "onSuccess: User: " + object.toString());
				User user = (User) object;

				teamHandler.createTeam(user, Team.getDummyTeam(), new DataCallback() {
					@Override
					public void onSuccess(@Nullable Object object) {
						Log.d(TAG, "onSuccess: teamId: " + object.toString());
						Preferences.saveString("teamId", object.toString());
					}
				});
			}
		});
	}

	/**
	 * Fetches the stored user first because connectWithTeam takes a User object along with the
	 * stored team id.
	 */
	public void justConnect(View view) {
		final UserHandler userHandler = new UserHandler();
		userHandler.getUser(Preferences.getString("userId"), new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				Log.d(TAG, "onSuccess: User: " + object.toString());

				User user = (User) object;

				userHandler.connectWithTeam(Preferences.getString("teamId"), user, new DataCallback() {
					@Override
					public void onSuccess(@Nullable Object object) {
						Log.d(TAG, "onSuccess: Connected to team succesfully!!!!");
					}
				});
			}
		});
	}

	public void setNextWeekChallenge(View view) {
		if (hasNextChallenge == true) {
			Log.d(TAG, "setNextWeekChallenge: could not set next week challenge!");
		} else {
			String teamId = Preferences.getString("teamId");
			TeamHandler teamHandler = new TeamHandler();
			// Always uses the challenge at index 1 of the registry list, so the registry must hold
			// at least two.
			teamHandler.setNextWeekChallenge(teamId, ChallegeRegistry.getRegistry().getChallenges().get(1), null, new DataCallback() {
				@Override
				public void onSuccess(@Nullable Object object) {
					Log.d(TAG, "onSuccess: Next week challenge setup correctly!!!!");
				}
			});
		}

	}

	public void setPrizeStrategy(View view) {
		TeamHandler handler = new TeamHandler();
		PrizeSetting prizeSetting = new PrizeSetting();
		// Fixed sample values: amount 100 with strategy "First".
		prizeSetting.setAmount(100);
		prizeSetting.setStrategy("First");

		handler.changePrizeSetting(Preferences.getString("teamId"), prizeSetting, new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				Log.d(TAG, "onSuccess: prize setting updated succesfully!");
			}
		});

	}

	/**
	 * Records a count of 10 stamped with today's Day string; the day argument passed to the
	 * handler is the literal "dayhere", not that string.
	 */
	public void declareTodaysScore(View view) {

		Day day = new Day(new Date(), null);
		DayData dayData = new DayData();
		dayData.setCount(10);
		dayData.setCreatedOn(day.toString());

		ChallengeHandler challengeHandler = new ChallengeHandler();
		challengeHandler.declareTodaysScore(Preferences.getString("teamId"), Preferences.getString("userId"), "dayhere", dayData, new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				Log.d(TAG, "onSuccess: something can happen, never loose hope!");
			}
		});

	}
}
