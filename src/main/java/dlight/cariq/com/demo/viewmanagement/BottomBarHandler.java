/*
 * Attaches click listeners to three buttons found under buttonHost. Home clears the activity's
 * fragment back stack, declare opens a new DeclareTargetDialog for the team on each tap, and
 * settings puts a SettingsFragment into mainContainer through the navigation manager. The team and
 * the manager are captured once, when the handler is built.
 */
package dlight.cariq.com.demo.viewmanagement;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.custom.DeclareTargetDialog;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.fragment.SettingsFragment;

/**
 * Wires the dashboard's bottom bar: home, declare today's score and settings.
 */
public class BottomBarHandler {
    private static final String TAG = "BottomBarHandler";

    public BottomBarHandler(final AppCompatActivity activity, View buttonHost,
                            final FragmentNavigationManager fragmentNavigationManager, final Team team) {
        buttonHost.findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping with a null name and INCLUSIVE removes every back stack entry, not just
                // the top one. The pop runs later, not during the click.
                Log.d(TAG, "onClick: home");
                // Pops everything opened over the dashboard.
                activity.getSupportFragmentManager()
                        .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        buttonHost.findViewById(R.id.btnDeclare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: declare");
                DeclareTargetDialog declareDialog = new DeclareTargetDialog(activity, team);
                // Clearing the window background leaves only the dialog layout's own drawing
                // visible around its content.
                declareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                declareDialog.show();
            }
        });

        buttonHost.findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: settings");
                // Each tap adds another back stack entry, even when settings is already showing.
                fragmentNavigationManager.replaceFragment(R.id.mainContainer,
                        new SettingsFragment(team), "SettingsFragment", null);
            }
        });
    }
}
