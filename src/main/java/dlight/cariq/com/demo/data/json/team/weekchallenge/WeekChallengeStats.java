/*
 * The result of one week's challenge: winner and loser counts plus the total points from the
 * calculator. A fresh object has all three at 0, and WeekChallengeHandler treats zero winners and
 * zero loosers as not yet computed.
 */
package dlight.cariq.com.demo.data.json.team.weekchallenge;

public class WeekChallengeStats{
    int loosers;
    int winners;
    int totalpoint;

    public int getLoosers() {
        return loosers;
    }

    public void setLoosers(int loosers) {
        this.loosers = loosers;
    }

    public int getWinners() {
        return winners;
    }

    public void setWinners(int winners) {
        this.winners = winners;
    }

    public int getTotalpoint() {
        return totalpoint;
    }

    public void setTotalpoint(int totalpoint) {
        this.totalpoint = totalpoint;
    }
}
