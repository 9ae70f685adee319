package result;

/**
 * The result that a ResultCallback is handed.
 */
public class CallbackResult {
}
