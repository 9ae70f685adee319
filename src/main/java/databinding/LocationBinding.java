/*
 * Holds the location card's root, retry button and message, found by id once when the layout is
 * inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorletia.eaglesecurity_unlim.R;

/**
 * The view binding of layout/location.xml, written as the view binding compiler would make it.
 */
public final class LocationBinding {
    private final CardView rootView;
    public final Button retry;
    public final TextView message;

    private LocationBinding(CardView rootView, Button retry, TextView message) {
        this.rootView = rootView;
        this.retry = retry;
        this.message = message;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static LocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the root's layout params; the view
        // is then attached by hand, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a CardView throws ClassCastException; an id missing from the layout
        // leaves that field null.
        return new LocationBinding((CardView) root, root.findViewById(R.id.retry), root.findViewById(R.id.message));
    }
}
