/*
 * Defines three fixed categories, each with a name, code and description, and resolves a category
 * from its name.
 */
package app.info;

import java.util.Arrays;
import java.util.List;

public class AppCategory {

    protected String name;
    protected String code;
    protected String description;

    public static AppCategory defaultCategory = new AppCategory("DEFAULT_CATEGORY", "NO_CONNECTION", "Category for unknown application");
    public static AppCategory whiteCategory = new AppCategory("WHITE_CATEGORY", "WHITE", "Category for safe application");
    public static AppCategory blackCategory = new AppCategory("BLACK_CATEGORY", "BLACK", "Category for dangerous application");

    /**
     * fromName searches only this list, in this order.
     */
    public static List<AppCategory> categories = Arrays.asList(defaultCategory, whiteCategory, blackCategory);

    public AppCategory(String name, String code, String description) {
        this.name = name;
        this.code = code;
        this.description = description;
    }

    /**
     * Exact, case-sensitive match on name, so fromName("BLACK_CATEGORY") gives blackCategory while
     * "black" or null falls back to defaultCategory.
     */
    public static AppCategory fromName(String name) {
        for (AppCategory c : categories)
            if (c.getName().equals(name))
                return c;
        return defaultCategory;
    }

    public String getName() {
        return name;
    }


}
