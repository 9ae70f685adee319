/*
 * Holds the permission card's root, its button and its hint text, looked up once right after
 * inflation.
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
 * The view binding of layout/permission_fragment.xml, written as the view binding compiler would make it.
 */
public final class PermissionFragmentBinding {
    private final CardView rootView;
    public final Button button;
    public final TextView hint;

    private PermissionFragmentBinding(CardView rootView, Button button, TextView hint) {
        this.rootView = rootView;
        this.button = button;
        this.hint = hint;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static PermissionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the view is not attached here; attaching follows
        // only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.permission_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Fails with ClassCastException if the layout's root is not a CardView; a view id absent
        // from the layout gives a null field.
        return new PermissionFragmentBinding((CardView) root, root.findViewById(R.id.button), root.findViewById(R.id.hint));
    }
}
