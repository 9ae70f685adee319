/*
 * Holds per-key property values for subclasses and converts values read from text or JSON to ints.
 */
package props;

import java.util.HashMap;
import java.util.Map;

/**
 * A bag of properties keyed by string resource ids (R.string.cp_*). A subclass takes the values it
 * has fields for in applyValue; setValue keeps a value in the bag.
 */
public abstract class PropertyHolder {

    private final Map<Integer, Object> values = new HashMap<>();

    public void setValue(int key, Object value) {
        values.put(key, value);
    }

    /** Returns true when the value went into a field of this holder. */
    public abstract boolean applyValue(int key, Object value);

    /** A number or a numeric text as an int. */
    protected int toInt(Object value) {
        if (value instanceof Number) {
            // A fractional number is cut toward zero, so 3.9 gives 3.
            return ((Number) value).intValue();
        }
        // Spaces around the text are trimmed, so " 42 " gives 42; text such as "12a" throws
        // NumberFormatException, and a null value throws NullPointerException.
        return Integer.parseInt(value.toString().trim());
    }
}
