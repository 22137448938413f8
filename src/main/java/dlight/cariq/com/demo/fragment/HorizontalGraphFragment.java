/*
 * Draws a horizontal bar chart of each team member's weekly total for a challenge. loadValues
 * takes the week's data, fetches the team whose id is stored in Preferences under "teamId", and
 * uses ParticipantSort to pair every participant's name with their total, sorted by value. The
 * names and totals become two parallel arrays, and initGraphValues turns them into one bar set
 * shown with tooltips, a snackbar on bar taps and a staggered entry animation. onCreateView must
 * run first, because it looks up the chart view that every later call draws into.
 */
package dlight.cariq.com.demo.fragment;

import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.db.chart.view.animation.Animation;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.view.AxisController;
import com.db.chart.view.Tooltip;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.custom.CustomHorizontalGraph;
import dlight.cariq.com.demo.data.handler.DataCallback;
import dlight.cariq.com.demo.data.handler.TeamHandler;
import dlight.cariq.com.demo.data.json.challengedata.TeamWeakData;
import dlight.cariq.com.demo.data.json.challengedata.UserWeekData;
import dlight.cariq.com.demo.data.json.team.Participant;
import dlight.cariq.com.demo.data.json.team.Team;
import dlight.cariq.com.demo.util.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class HorizontalGraphFragment extends Fragment {
    private static final String TAG = "HorizontalGraphFragment";
    /**
     * Chart view found in onCreateView; it is null until then, so loadValues and initGraphValues
     * depend on the view having been created.
     */
    private CustomHorizontalGraph mChart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_horizontal_graph, container, false);

        mChart = v.findViewById(R.id.horizontalBarChartView);
        // Starting spacing only; initGraphValues sets it again to 45 before any data is added.
        mChart.setBarSpacing(40);

        return v;
    }

    public void loadValues(String unit, TeamWeakData teamWeakData) {

        // With no week data nothing is fetched, and the chart keeps whatever it showed before.
        if (teamWeakData == null) {
            Log.w(TAG, "loadValues: Week data not found for week");
            return;
        } else {
            Log.d(TAG, "loadValues: Data found for week");
        }

        TeamHandler teamHandler = new TeamHandler();
        String teamId = Preferences.getString("teamId");
        teamHandler.getTeam(teamId, new DataCallback() {
            @Override
            public void onSuccess(@Nullable Object object) {
                Team team = (Team) object;
                HashMap<String, Participant> participants = team.getParticipants();

                // ParticipantSort builds one entry per participant key, so the list has exactly
                // participants.size() elements and fills both arrays below with no gaps.
                ParticipantSort participantSort = new ParticipantSort(team, teamWeakData);
                List<ParticipantSort.ParticipantCount> participantCounts = participantSort.getSorted();


                String[] labels = new String[participants.size()];
                float[] values = new float[participants.size()];

                // labels[i] and values[i] describe the same participant; the bar click handler
                // relies on this index pairing to show the right value.
                int i = 0;
                for (ParticipantSort.ParticipantCount pc : participantCounts) {
                    labels[i] = pc.name;
                    values[i] = pc.value;
                    i++;
                }

                Log.d(TAG, "onSuccess: labels: " + Arrays.toString(labels));
                Log.d(TAG, "onSuccess: values: " + Arrays.toString(values));

                // The tooltip, listeners and bar set are all built again from these arrays on
                // every call.
                initGraphValues(unit, labels, values);


            }
        });


    }

    /**
     * mLabels and mValues must be the same length. Each index becomes one bar in the order given,
     * and the click listener reads mValues by the entry index of the tapped bar.
     */
    public void initGraphValues(String unit, String[] mLabels, float[] mValues) {
        // The team callback can arrive after the fragment has left its activity; without a context
        // no Tooltip can be built, so the chart is left untouched.
        if (getContext() == null) {
            Log.w(TAG, "initGraphValues: Context already detached....");
            return;
        }
        /**
         * Set tooltips
         */
        Tooltip tip = new Tooltip(getContext());

        tip.setBackgroundColor(Color.parseColor("#f39c12"));

        //On Android 4.0+ you can change the enter and exit animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Tooltips fade in to full opacity and back out to zero, each over 150 ms.
            tip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1)).setDuration(150);
            tip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0)).setDuration(150);
        }
        mChart.setTooltips(tip);

        /**
         * Optional actions
         */
        mChart.setBarSpacing(45);
        // Both axis lines are turned off and the bars get rounded ends; setUnit hands the caller's
        // unit text to the custom chart.
        mChart.setXAxis(false);
        mChart.setYAxis(false);
        mChart.setTypeface(Typeface.DEFAULT_BOLD);
        mChart.setLabelsColor(Color.GRAY);
        mChart.setRoundCorners(100);
        mChart.setUnit(unit);

        mChart.setColor(Color.GRAY);

        //Build a snackbar with the value of the clicked bar
        mChart.setOnEntryClickListener(new OnEntryClickListener() {
            @Override
            public void onClick(int setIndex, int entryIndex, Rect rect) {
                // The value is truncated to an int before formatting, so 12.7 shows as "12".
                Snackbar.make(mChart,
                        String.format(Locale.ENGLISH, "%d", (int) mValues[entryIndex]), Snackbar.LENGTH_SHORT).show();
            }
        });

        /**
         * Listener for clicks anywhere inside the chart
         */
        mChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v, "Clicked", Snackbar.LENGTH_SHORT).show();
            }
        });

        //Add values to chart
        //We use BarSet object to add bars to the chart. A BarSet is a series of bars
        BarSet barSet = new BarSet();

        // Every bar gets the same fixed color. Bars follow the sorted arrays, so the first bar
        // holds the lowest total.
        for (int i = 0; i < mLabels.length; i++) {
            Bar bar = new Bar(mLabels[i], mValues[i]);
            bar.setColor(Color.parseColor("#ff6063"));
            barSet.addBar(bar);
        }

        mChart.addData(barSet);

        //Hide the x labels and show the bars in sequence
        // Labels on that axis are hidden; the entry listener and the tooltip stay.
        mChart.setXLabels(AxisController.LabelPosition.NONE);
        // An overlap of 0.5 lets each bar's animation start before the previous one has finished.
        mChart.show(new Animation().setOverlap(0.5f, null));

    }

    /**
     * Joins the team's participant map with the week data; both maps are keyed by participant id.
     */
    private static class ParticipantSort {
        private Team team;
        private TeamWeakData teamWeakData;

        public ParticipantSort(Team team, TeamWeakData teamWeakData) {
            this.team = team;
            this.teamWeakData = teamWeakData;
        }

        /**
         * Returns a new list on each call, sorted ascending by value. Example: A with a week total
         * of 12.5 and B absent from the week data give the order B=0, then A=12.5.
         */
        public List<ParticipantCount> getSorted() {
            HashMap<String, Participant> participants = team.getParticipants();
            HashMap<String, UserWeekData> teamWeekData = teamWeakData.getTeamWeekData();

            List<ParticipantCount> participantCounts = new ArrayList<>();

            for (String s : participants.keySet()) {
                Participant participant = participants.get(s);
                UserWeekData userWeekData = teamWeekData.get(s);
                ParticipantCount participantCount = new ParticipantCount();
                participantCount.name = participant.getName();
                // A participant with no entry in the week data counts as 0 instead of being left
                // out, so every member still gets a bar.
                participantCount.value = userWeekData != null ? userWeekData.getTotalCount() : 0f;
                participantCounts.add(participantCount);
            }

            Collections.sort(participantCounts, new Comparator<ParticipantCount>() {
                @Override
                public int compare(ParticipantCount o1, ParticipantCount o2) {
                    // Float.compare sorts ascending. Collections.sort is stable, so ties keep the
                    // HashMap iteration order, which decides which tied name comes first.
                    return Float.compare(o1.value, o2.value);
                }
            });

            return participantCounts;
        }

        /**
         * Plain pair of display name and total, filled once in getSorted.
         */
        public static class ParticipantCount {
            public String name;
            public float value;
        }
    }
}
