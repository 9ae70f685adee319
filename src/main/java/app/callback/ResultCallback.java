/*
 * Callback that delivers a single CallbackResult to the object implementing it.
 */
package app.callback;

import result.CallbackResult;

public interface ResultCallback {
    public void onResult(CallbackResult name);
}
