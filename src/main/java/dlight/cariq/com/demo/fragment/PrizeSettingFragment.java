/*
 * Shows and edits the team's prize setting: a strategy chosen with two radio buttons and a
 * whole-number amount. onCreateView binds the views and calls getPrizeSetting, which fetches the
 * team and copies its prize setting into the prizeSetting field before updateUI fills in the form.
 * Each radio tap and the update button build a new PrizeSetting from one new part plus the cached
 * other part, and updatePrizeSetting sends it. The cache changes only when the save's onSuccess
 * runs.
 */
package dlight.cariq.com.demo.fragment;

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
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.json.team.PrizeSetting;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.util.Preferences;

public class PrizeSettingFragment extends Fragment {
    private static final String TAG = "PrizeSettingFragment";

    /**
     * Stored strategy strings; updateUI compares them without regard to case.
     */
    public static final String STRATEGY_DOUBLE_OR_NOTHING = "double";
    public static final String STRATEGY_PROFIT_OR_NOTHING = "profit";

    @BindView(R.id.CEditText3)
    EditText etAmount;
    @BindView(R.id.radioButton)
    RadioButton rbDoubleOrNothing;
    @BindView(R.id.radioButton2)
    RadioButton rbProfitOrNothing;

    /**
     * Last setting loaded or saved; while it is null, the handlers below fall back to defaults.
     */
    PrizeSetting prizeSetting;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.layout_prize_setting, container, false);

        ButterKnife.bind(this, view);

        getPrizeSetting();

        return view;
    }

    @OnClick(R.id.button4)
    public void update() {
        Log.d(TAG, "update: ");
        // Keeps the saved strategy and replaces only the amount; before any setting is loaded, the
        // strategy defaults to double.
        String strategy = STRATEGY_DOUBLE_OR_NOTHING;

        if (prizeSetting != null)
            strategy = prizeSetting.getStrategy();

        // Empty or non-numeric text saves nothing and asks for a value.
        int amount;
        try {
            // Integer.valueOf also rejects decimals such as "12.5" and values beyond the int
            // range.
            amount = Integer.valueOf(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            Snackbar.make(rbDoubleOrNothing, "Please enter value!", Snackbar.LENGTH_SHORT).show();
            return;
        }

        updatePrizeSetting(new PrizeSetting(strategy, amount));
    }

    @OnClick(R.id.radioButton)
    public void onClickDoubleOrNothing() {
        Log.d(TAG, "onClickDoubleOrNothing: ");
        // Each radio handler unchecks the other button itself, so only one stays checked.
        rbProfitOrNothing.setChecked(false);
        // Amount falls back to 0 before anything is loaded; the change is sent at once, without
        // the update button.
        int amount = 0;

        if (prizeSetting != null)
            amount = prizeSetting.getAmount();

        updatePrizeSetting(new PrizeSetting(STRATEGY_DOUBLE_OR_NOTHING, amount));
    }

    @OnClick(R.id.radioButton2)
    public void profitOrNothing() {
        Log.d(TAG, "profitOrNothing: ");
        rbDoubleOrNothing.setChecked(false);
        int amount = 0;

        if (prizeSetting != null)
            amount = prizeSetting.getAmount();

        updatePrizeSetting(new PrizeSetting(STRATEGY_PROFIT_OR_NOTHING, amount));
    }

    public void getPrizeSetting() {
        Log.d(TAG, "getPrizeSetting: ");
        String teamId = Preferences.getString("teamId");
        TeamHandler teamHandler = new TeamHandler();
        teamHandler.getTeam(teamId, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                Log.d(TAG, "onSuccess: team: " + object.toString());
                Team team = (Team) object;

                // The prize setting may be null; updateUI then leaves the form as it is.
                prizeSetting = team.getTeamSettings().getPrizeSetting();

                updateUI();
            }
        });
    }

    private void updateUI() {
        if (prizeSetting == null)
            return;

        String strategy = prizeSetting.getStrategy();
        int amount = prizeSetting.getAmount();

        // A strategy matching neither constant leaves both radio buttons unchanged, though the
        // amount is still shown.
        if (strategy != null && strategy.equalsIgnoreCase(STRATEGY_DOUBLE_OR_NOTHING)) {
            rbDoubleOrNothing.setChecked(true);
            rbProfitOrNothing.setChecked(false);
        } else if (strategy != null && strategy.equalsIgnoreCase(STRATEGY_PROFIT_OR_NOTHING)) {
            rbDoubleOrNothing.setChecked(false);
            rbProfitOrNothing.setChecked(true);
        }

        etAmount.setText(String.valueOf(amount));
    }

    public void updatePrizeSetting(final PrizeSetting prizeSetting) {
        Log.d(TAG, "updatePrizeSetting: ");
        final String teamId = Preferences.getString("teamId");
        TeamHandler teamHandler = new TeamHandler();
        teamHandler.changePrizeSetting(teamId, prizeSetting, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                // The qualified name is needed because the parameter shares the field's name.
                // Updating the cache only here means a failed save keeps the old values for later
                // edits.
                PrizeSettingFragment.this.prizeSetting = prizeSetting;
                Snackbar.make(rbDoubleOrNothing, "Prize setting updated successfully!", Snackbar.LENGTH_SHORT).show();
            }
        });
    }
}
