/*
 * Groups three compile-time int constants that other code references by name.
 */
package app.res;

public final class ResourceIds {
    public static final int firstId = 2130968807;
    public static final int secondId = 2130968817;
    public static final int thirdId = 2130968849;
}
