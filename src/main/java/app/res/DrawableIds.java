/*
 * Declares one compile-time int constant that other code references by name.
 */
package app.res;

public final class DrawableIds {
    public static final int drawableId = 2131230851;
}
