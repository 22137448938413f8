/*
 * Onboarding step where the user names a new team. A click on the create button builds a Team
 * holding only the typed name, loads the user stored under "userId", and only after that asks the
 * team handler to create the team for that user. The creation result is stored as "teamId", and
 * the create-success step replaces this one. The other button returns to the join step by pushing
 * a new ConnectFragment rather than popping the back stack, so each switch adds another back stack
 * entry.
 */
package dlight.cariq.com.demo.fragment.onboarding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.handler.UserHandler;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;

public class CreateTeamFragment extends Fragment {
    private static final String TAG = "CreateTeamFragment";
    /**
     * Bound as a TextView, so the layout's CEditText may be any TextView subclass, including an
     * EditText.
     */
    @BindView(R.id.CEditText)
    TextView etTeamName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View main_view = inflater.inflate(R.layout.fragment_onboarding_create_team,container,false);
        ButterKnife.bind(this,main_view);

        return main_view;
    }

    @OnClick(R.id.button2)
    public void openConnectFragment(){
        ConnectFragment connectFragment = new ConnectFragment();
        openFragment(connectFragment);
    }

    @OnClick(R.id.button)
    public void openCreateSuccessFragment(){
        // An empty name makes the click do nothing, with no message to the user.
        final String teamName = etTeamName.getText().toString();
        if (!Utils.isNullOrEmpty(teamName)){
            // Built before the user lookup so the callback can use it; only the name is set.
            final Team team = new Team();
            team.setName(teamName);
            UserHandler userHandler = new UserHandler();
            userHandler.getUser(Preferences.getString("userId"), new DataCallback() {
                @Override
                public void onSuccess(@Nullable Object object) {
                    // A missing user ends the flow after logging; the user sees no message and
                    // stays on this step.
                    if (object == null){
                        Log.e(TAG, "onSuccess: User not found for give id!");
                    } else {
                        User user = (User) object;
                        TeamHandler teamHandler = new TeamHandler();
                        teamHandler.createTeam(user, team, new DataCallback() {
                            @Override
                            public void onSuccess(@Nullable Object object) {
                                // The creation result, turned into a string, becomes the saved
                                // "teamId". It must be saved before the success step opens,
                                // because that step reads it while creating its view.
                                Preferences.saveString("teamId",object.toString());
                                CreateTeamSuccessFragment successFragment = new CreateTeamSuccessFragment();
                                openFragment(successFragment);
                            }
                        });
                    }
                }
            });



        }
    }



    /**
     * Uses the same replace-and-push navigation as the join step, including the early return once
     * the fragment is detached.
     */
    public void openFragment(Fragment fragment){
        // An answer that arrives after this step was left opens nothing; one that arrives while
        // the app is in the background shows its step on return.
        if (getActivity() == null) return;
        this.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.onboardingContainer, fragment, "findThisFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
