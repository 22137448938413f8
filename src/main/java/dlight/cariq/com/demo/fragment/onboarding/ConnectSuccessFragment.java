/*
 * Inflates the success layout and binds it with ButterKnife, which routes a tap on button3 to
 * launchDashboard, and that starts DashboardActivity as the root of a new task.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import dlight.cariq.com.demo.DashboardActivity;
import dlight.cariq.com.demo.R;

/**
 * Last step of joining a team. It says the team was joined and leads to the dashboard.
 */
public class ConnectSuccessFragment extends Fragment {
    private static final String TAG = "ConnectSuccessFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View main_view = inflater.inflate(R.layout.fragment_onboarding_connect_success,container,false);
        // Without this binding the @OnClick handler on button3 is never attached.
        ButterKnife.bind(this,main_view);

        return main_view;
    }

    @OnClick(R.id.button3)
    public void launchDashboard(){
        Intent launch_Dashboard = new Intent(getActivity(), DashboardActivity.class);
        // Clearing the task drops the onboarding screens, so Back from the dashboard does not
        // return to this step.
        launch_Dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(launch_Dashboard);
    }
}
