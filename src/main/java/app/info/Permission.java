/*
 * An immutable value whose four final fields are set only by the constructor.
 */
package app.info;

/**
 * An Android permission as assets/permissions.json describes it: its short name (such as CAMERA),
 * a label, what it allows, and whether it is dangerous.
 */
public class Permission {
    private final String name;
    private final String label;
    private final String description;
    private final boolean dangerous;

    /**
     * Arguments are stored unchecked, so a null string reaches the getters as null.
     */
    public Permission(String name, String label, String description, boolean dangerous) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.dangerous = dangerous;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
