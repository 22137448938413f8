/*
 * Holds one day's score as a count plus the text key of that day, each with a getter and setter.
 * count is 0 and createdOn is null until they are set, and toString prints both.
 */
package dlight.cariq.com.demo.data.json.challengedata;

/**
 * One day's declared score; createdOn is the day's Day.toString().
 */
public class DayData {
    int count;
    String createdOn;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    @Override
    public String toString() {
        return "DayData{" +
                "count=" + count +
                ", createdOn='" + createdOn + '\'' +
                '}';
    }
}
