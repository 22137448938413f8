/*
 * Holds one user's entries for a week as a map of DayData under string keys, and sums their counts
 * for scoring.
 */
package dlight.cariq.com.demo.data.json.challengedata;

import android.util.Log;

import dlight.cariq.com.demo.util.Utils;

import java.util.HashMap;

public class UserWeekData {
    private static final String TAG = "UserWeekData";
    HashMap<String, DayData> userWeekData;


    public HashMap<String, DayData> getUserWeekData() {
        return userWeekData;
    }

    public void setUserWeekData(HashMap<String, DayData> userWeekData) {
        this.userWeekData = userWeekData;
    }

    @Override
    public String toString() {
        return "UserWeekData{" +
                ", userWeekData=" + userWeekData +
                '}';
    }

    /**
     * Adds DayData.getCount over every entry in the map; a null or empty map returns 0. For
     * example, entries with counts 3 and 4 give 7.
     */
    public int getTotalCount() {
        int total = 0;
        if (Utils.isNullOrEmpty(userWeekData)) {
            return 0;
        }

        for (String key : userWeekData.keySet()) {
            DayData dayData = userWeekData.get(key);
            Log.d(TAG, "getTotalCount: dayData: " + dayData.toString());
            total = total + dayData.getCount();
        }
        return total;
    }
}
