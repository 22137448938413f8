/*
 * Last onboarding step after a team is created. It shows the "teamId" saved by the creation step
 * in an edit field, and its button starts the dashboard in a new task that replaces the onboarding
 * screens.
 */
package dlight.cariq.com.demo.fragment.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dlight.cariq.com.demo.DashboardActivity;
import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.util.Preferences;

public class CreateTeamSuccessFragment extends Fragment {
    private static final String TAG = "CreateTeamSuccessFragme";
    @BindView(R.id.CEditText2)
    EditText etToken;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View main_view = inflater.inflate(R.layout.fragment_onboarding_create_success,container,false);
        ButterKnife.bind(this,main_view);
        // Read once when the view is created, so it shows whatever "teamId" held at that moment.
        etToken.setText(Preferences.getString("teamId"));

        return main_view;
    }

    @OnClick(R.id.button3)
    public void launchDashboard(){
        Intent launch_Dashboard = new Intent(getActivity(), DashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the current task, including the onboarding
        // activity and its back stack, so Back from the dashboard does not return to onboarding.
        launch_Dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(launch_Dashboard);
    }
}
