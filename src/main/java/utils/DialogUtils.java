/*
 * Builds and shows platform AlertDialogs: createBuilder fills in the title and message from string
 * resources, and the caller adds buttons, builds the dialog, then passes it to show.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Dialogs of the app's prompts.
 */
public class DialogUtils {

    /** A builder of a dialog with the given title and message. */
    public static AlertDialog.Builder createBuilder(Activity activity, int titleResId, int messageResId) {
        return new AlertDialog.Builder(activity).setTitle(titleResId).setMessage(messageResId);
    }

    public static void show(AlertDialog dialog) {
        dialog.show();
    }
}
