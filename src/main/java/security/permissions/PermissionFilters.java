/*
 * Builds one shared list of named permission groups, each with a localized label and the
 * permission names it covers. getFilters builds the list on its first call and returns that same
 * list afterwards, so labels keep the language of the first context passed. findFilterByName
 * searches only that cached list, so getFilters must have run before it.
 */
package security.permissions;

import android.content.Context;

import com.lorletia.eaglesecurity_unlim.R;

import java.util.LinkedList;
import java.util.List;

public class PermissionFilters {
    /**
     * Stays null until getFilters first runs.
     */
    private static List<PermissionFilter> cachedFilters = null;


    private List<PermissionFilter> buildFilters(Context context) {
        List<PermissionFilter> filters = new LinkedList<>();

        // create the filters
        filters.add(new PermissionFilter(context.getString(R.string.filter_location), "ACCESS_COARSE_LOCATION", "ACCESS_FINE_LOCATION"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_camera), "CAMERA"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_contacts), "READ_CONTACTS", "WRITE_CONTACTS", "GET_ACCOUNTS"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_mic), "RECORD_AUDIO"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_phone), "READ_PHONE_STATE", "CALL_PHONE", "READ_CALL_LOG", "WRITE_CALL_LOG", "ADD_VOICEMAIL", "USE_SIP", "PROCESS_OUTGOING_CALLS"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_sms), "READ_SMS", "RECEIVE_SMS", "SEND_SMS", "RECEIVE_WAP_PUSH", "RECEIVE_MMS"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_storage), "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_call_log), "CALL_LOG"));
        filters.add(new PermissionFilter(context.getString(R.string.filter_internet), "internet"));

        return filters;
    }

    public static List<PermissionFilter> getFilters(Context context) {
        // Later calls ignore their context argument and return the first list.
        if (cachedFilters == null) {
            cachedFilters = new PermissionFilters().buildFilters(context);
        }
        return cachedFilters;
    }

    public static PermissionFilter findFilterByName(CharSequence name) {
        // Iterating a null list throws, so a getFilters call must come first.
        for (PermissionFilter filter : cachedFilters) {
            // String.equals matches only a String with the same text; other CharSequence types
            // never match.
            if (filter.label.equals(name)) {
                return filter;
            }
        }
        return null;
    }


    /**
     * As a non-static inner class, each filter is bound to the PermissionFilters instance that
     * getFilters creates. Its constructors are private, so only the enclosing class can make
     * filters.
     */
    public class  PermissionFilter {

        public final String label;
        public final String[] permissions;

        private PermissionFilter(String label, String... permissions) {
            this.label = label;
            this.permissions = permissions;
        }

        /**
         * Java prefers this fixed-arity overload over varargs, so single-permission filters such
         * as the camera one are built here.
         */
        private PermissionFilter(String label, String permission) {
            this.label = label;
            this.permissions = new String[] { permission };
        }
    }
}
