/*
 * Callback that hands over a name together with a list of ListEntry items.
 */
package app.callback;

import listing.ListEntry;

import java.util.List;

public interface NamedListCallback {
    public void onNamedList(String name, List<ListEntry> data);
}
