/*
 * Shows a team's token and a menu of settings actions, each opening another screen or signing out.
 * The team arrives through the constructor; when the system re-creates the fragment with the
 * no-argument constructor, team stays null and the token label shows a not-found message instead.
 * onCreateView inflates the layout and binds views and click handlers through ButterKnife, which
 * must happen before tvToken is used. The navigation handlers swap the fragment in
 * R.id.mainContainer through FragmentNavigationManager, and the logout handler signs out of
 * Firebase and restarts MainActivity.
 */
package dlight.cariq.com.demo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;

import dlight.cariq.com.demo.MainActivity;
import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.data.json.team.TeamSettings;
import dlight.cariq.com.demo.viewmanagement.FragmentNavigationManager;

/**
 * The app passes the Team through a constructor, so lint's ValidFragment check is suppressed here.
 */
@SuppressLint("ValidFragment")
public class SettingsFragment extends Fragment {

    /**
     * This view is also bound to onLogout, so tapping the token label signs the user out.
     */
    @BindView(R.id.allParticipants)
    TextView tvToken;

    private Team team;

    @SuppressLint("ValidFragment")
    public SettingsFragment(Team team) {
        this.team = team;
    }

    /**
     * Used when the system re-creates the fragment; the team is then null.
     */
    public SettingsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings, container, false);
        // Must run before tvToken is read below; it fills the @BindView field and attaches the
        // @OnClick handlers.
        ButterKnife.bind(this, view);

        // Set token
        String txt = null;
        if (team == null) {
            txt = "Team not found!";
        } else {
            TeamSettings teamSettings = team.getTeamSettings();
            // The token is wrapped in bold tags, for example "token: <b>abc</b>", and
            // Html.fromHtml turns that into styled text with abc in bold.
            txt = "token: <b>" + teamSettings.getToken() + "</b>";
        }
        tvToken.setText(Html.fromHtml(txt));
        return view;
    }

    @OnClick(R.id.rlContainer)
    public void onClickContainer() {
        // Do nothing, this is a empty click to make sure no other clicks are called
    }

    @OnClick(R.id.allParticipants)
    public void onLogout() {
        FirebaseAuth.getInstance().signOut();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity of the task, so
        // pressing Back after logout does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.allParticipants5)
    public void onSetPrizeStrategy() {
        // The cast requires the hosting activity to be an AppCompatActivity; any other host throws
        // ClassCastException here and in the three handlers below.
        FragmentNavigationManager navigationManager = FragmentNavigationManager.getInstance((AppCompatActivity) getActivity());
        navigationManager.replaceFragment(R.id.mainContainer, new PrizeSettingFragment(), "ParticipantsFragment", null);
    }

    @OnClick(R.id.allParticipants4)
    public void onAllExecutedChallenges() {
        FragmentNavigationManager navigationManager = FragmentNavigationManager.getInstance((AppCompatActivity) getActivity());
        navigationManager.replaceFragment(R.id.mainContainer, new ExecutedChallengesFragment(), "ExecutedChallengesFragment", null);
    }

    @OnClick(R.id.allParticipants3)
    public void onListChallenges() {
        FragmentNavigationManager navigationManager = FragmentNavigationManager.getInstance((AppCompatActivity) getActivity());
        navigationManager.replaceFragment(R.id.mainContainer, new ChallengesFragment(), "ChallengesFragment", null);
    }

    @OnClick(R.id.allParticipants2)
    public void onAllParticipants() {
        FragmentNavigationManager navigationManager = FragmentNavigationManager.getInstance((AppCompatActivity) getActivity());
        navigationManager.replaceFragment(R.id.mainContainer, new ParticipantsFragment(), "ParticipantsFragment", null);
    }
}
