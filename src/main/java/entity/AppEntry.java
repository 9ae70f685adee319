/*
 * Plain mutable record of one installed app; its string fields start as null and its numbers as 0
 * until set.
 */
package entity;

/**
 * An installed app as the app cache keeps it: its name and package, with the count and score that
 * its entry source gives, and the name of its category (null for the default one).
 */
public class AppEntry {
    private String appName;
    private String packageName;
    /**
     * count and score take any int as given; no range is checked.
     */
    private int count;
    private int score;
    private String categoryName;

    public String getAppName() {
        return appName;
    }

    /**
     * Setters store the value as passed, null included.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
