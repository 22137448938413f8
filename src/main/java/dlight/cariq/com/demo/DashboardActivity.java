/*
 * Shows the dashboard for the team whose id is stored under "teamId" in Preferences. onCreate sets
 * up Preferences, takes the shared FragmentNavigationManager and finds the DashboardFragment
 * declared in the layout. It then asks TeamHandler for the team. Once the team arrives, the
 * fragment is loaded with it and a BottomBarHandler is built over the button host view. finish()
 * kills the navigation manager when one was obtained.
 */
package dlight.cariq.com.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.fragment.DashboardFragment;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.viewmanagement.BottomBarHandler;
import dlight.cariq.com.demo.viewmanagement.FragmentNavigationManager;

public class DashboardActivity extends AppCompatActivity {

	private static final String TAG = "DashboardActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		// Preferences must be initialized before getString below reads the team id.
		Preferences.init(getApplicationContext());

		fragmentNavigationManager = FragmentNavigationManager.getInstance(this);

		final DashboardFragment dashboardFragment = (DashboardFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragmentDashboard);

		String teamId = Preferences.getString("teamId");
		Log.d(TAG, "onCreate: teamId: " + teamId);


		// The callback runs later, so the fragment and bottom bar are set up only after the team
		// has been fetched. The cast assumes TeamHandler delivers a Team.
		new TeamHandler().getTeam(teamId, new DataCallback() {
			@Override
			public void onSuccess(@Nullable Object object) {
				Team team = (Team) object;
				dashboardFragment.load(team);
				// setup bottom bar

				new BottomBarHandler(DashboardActivity.this,
						findViewById(R.id.buttonHost), fragmentNavigationManager, team);

			}
		});


	}

	/**
	 * Declared after onCreate but assigned there; finish checks for null before calling kill.
	 */
	private FragmentNavigationManager fragmentNavigationManager = null;

	@Override
	public void finish() {
		super.finish();
		if (fragmentNavigationManager != null)
			fragmentNavigationManager.kill();
	}
}
