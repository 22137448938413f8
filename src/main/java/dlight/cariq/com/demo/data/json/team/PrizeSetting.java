/*
 * Pairs a prize strategy name with an amount. The no-argument constructor leaves strategy null and
 * amount 0, the two-argument one sets both, and toString prints them for logs.
 */
package dlight.cariq.com.demo.data.json.team;

public class PrizeSetting {
    String strategy;
    int amount;

    public PrizeSetting() {
    }

    /**
     * Takes any strategy text as it is, null included.
     */
    public PrizeSetting(String strategy, int amount) {
        this.strategy = strategy;
        this.amount = amount;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "PrizeSetting{" +
                "strategy='" + strategy + '\'' +
                ", amount=" + amount +
                '}';
    }
}
