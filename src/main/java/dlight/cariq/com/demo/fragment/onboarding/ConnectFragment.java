/*
 * Onboarding step where the user types a team token and either joins that team or goes on to
 * create a new one. A click on the join button runs three asynchronous calls in a fixed order,
 * each started only from the success callback of the one before: look up the team by token, load
 * the user whose id is stored under "userId", then link that user to the team. When the link
 * succeeds, the token is stored as "teamId" and the success step takes this step's place in
 * onboardingContainer. The create button skips all lookups and opens the team-creation step.
 */
package dlight.cariq.com.demo.fragment.onboarding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.handler.UserHandler;
import dlight.cariq.com.demo.data.json.user.User;
import dlight.cariq.com.demo.util.Preferences;
import dlight.cariq.com.demo.util.Utils;

/**
 * Keeps no state between clicks apart from the bound token field; each join click builds fresh
 * handlers.
 */
public class ConnectFragment extends Fragment {
    private static final String TAG = "ConnectFragment";

    /**
     * Set by ButterKnife.bind in onCreateView, so it is not filled in before the view is created.
     */
    @BindView(R.id.CEditText)
    EditText etToken;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View main_view = inflater.inflate(R.layout.fragment_onboarding_connect,container,false);
        // Binding must come after inflation and before any click, because the click handlers read
        // etToken.
        ButterKnife.bind(this,main_view);

        return main_view;
    }

    @OnClick(R.id.button)
    public void openSuccessFragment(){
        // Read once and kept final, so every nested callback uses the same token even if the field
        // is edited while the calls are in flight.
        final String token = etToken.getText().toString();
        // An empty field makes the click do nothing, with no message to the user.
        if (!Utils.isNullOrEmpty(token)) {
            final TeamHandler handler = new TeamHandler();
            final UserHandler userHandler = new UserHandler();
            handler.getTeam(token, new DataCallback() {
                @Override
                public void onSuccess(@Nullable final Object object) {
                    // A null result from the team lookup is taken to mean the token is wrong; the
                    // snackbar is anchored to the token field.
                    if (object == null){
                        Snackbar.make(etToken,"You entered wrong token!", Snackbar.LENGTH_SHORT).show();
                    } else {

                        // The stored user is fetched and linked to the team only after the team
                        // lookup succeeds. "teamId" is saved, and the success step opens, only when
                        // the link reports success.
                        userHandler.getUser(Preferences.getString("userId"), new DataCallback() {
                            @Override
                            public void onSuccess(@Nullable Object object) {
                                // A missing user ends the flow after logging; the user sees no
                                // message and stays on this step.
                                if (object == null) {
                                    Log.e(TAG, "onSuccess: User not found for give id!");
                                    return;
                                }
                                Log.d(TAG, "onSuccess: User: " + object.toString());
                                // Assumes a non-null result is a User; any other type throws
                                // ClassCastException here.
                                User user = (User) object;
                                // The result object of this callback is ignored, so any call to
                                // onSuccess counts as a successful link.
                                userHandler.connectWithTeam(token, user, new DataCallback() {
                                    @Override
                                    public void onSuccess(@Nullable Object object) {
                                        Log.d(TAG, "onSuccess: Connected to team successfully!!!!");
                                        // Saved before navigating, so the next step and later
                                        // screens can read "teamId" from preferences.
                                        Preferences.saveString("teamId",token);
                                        Snackbar.make(etToken, "Connected with team successfully!", Snackbar.LENGTH_SHORT).show();
                                        ConnectSuccessFragment nextFrag = new ConnectSuccessFragment();
                                        openFragment(nextFrag);
                                    }
                                });
                            }
                        });
                    }
                }
            });


        }

    }

    /**
     * Opens the creation step without reading the token field; Back returns here because
     * openFragment adds to the back stack.
     */
    @OnClick(R.id.button2)
    public void createTeam(){
        CreateTeamFragment nextFrag= new CreateTeamFragment();
        openFragment(nextFrag);
    }

    /**
     * Replaces the current step in onboardingContainer and adds it to the back stack, so Back
     * returns to this screen.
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
