/*
 * Describes one challenge definition: its numeric id, display name, rule text, unit, colour
 * string, icon resource, daily minimum target, icon colour and a type. The type says whether
 * progress is counted as a number, a time or a yes/no answer. The constructor sets every field,
 * and the class offers getters but no setters.
 */
package dlight.cariq.com.demo.data.staticdata;

/**
 * Immutable class.
 */
public class Challenge {

    private int id;
    private String name, rule, unit;
    private String color; // for color
    private int icon; // icon drawable id
    private int minTargetPerDay;
    /**
     * Kept as an int, unlike the string colour field above.
     */
    private int iconColor;
    private ChallengeType type;

    public Challenge(int id, String name, String rule, String unit, String color, int icon, int minTargetPerDay, int iconColor, ChallengeType type) {
        this.id = id;
        this.name = name;
        this.rule = rule;
        this.unit = unit;
        this.color = color;
        this.icon = icon;
        this.minTargetPerDay = minTargetPerDay;
        this.iconColor = iconColor;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getRule() {
        return rule;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getMinTargetPerDay() {
        return minTargetPerDay;
    }

    public int getIconColor() {
        return iconColor;
    }

    public String getUnit() {
        return unit;
    }

    public ChallengeType getType() {
        return type;
    }

    /**
     * ChallengeStatsFragment scores YESNO challenges with YesNoCalculator and sends every other
     * type to NumberCalculator.
     */
    public enum ChallengeType {
        NUMBER,
        TIME,
        YESNO
    }
}
