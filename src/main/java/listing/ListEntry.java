package listing;

/**
 * An entry of the list that a NamedListCallback delivers.
 */
public class ListEntry {
}
