/*
 * Gives typed access to the views of the activity_caption layout, whose RelativeLayout root also
 * serves as bottomSheetContainer. inflate creates the view tree and hands it to bind; bind checks
 * six child ids in a fixed order and builds the binding only when all are present, otherwise it
 * throws and names the first absent one.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityCaptionBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root into this field instead of
     * looking up a child.
     */
    public final RelativeLayout bottomSheetContainer;

    public final CardView cardView;

    public final RelativeLayout rel;

    public final TextView txt;

    public final TextView txtCaption;

    public final TextView txtClose;

    public final TextView txtCopy;

    private ActivityCaptionBinding(RelativeLayout rootView, RelativeLayout bottomSheetContainer,
                                   CardView cardView, RelativeLayout rel, TextView txt, TextView txtCaption,
                                   TextView txtClose, TextView txtCopy) {
        this.rootView = rootView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.cardView = cardView;
        this.rel = rel;
        this.txt = txt;
        this.txtCaption = txtCaption;
        this.txtClose = txtClose;
        this.txtCopy = txtCopy;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCaptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the inflated root is returned unattached; with true it is added to
     * parent, which then must not be null.
     */
    public static ActivityCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_caption, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityCaptionBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when every child exists.
        RelativeLayout bottomSheetContainer = (RelativeLayout) rootView;
        // Each lookup first stores its id in id, and the nested checks fall through to the throw
        // at the first null; if txt_close is missing, id still holds R.id.txt_close and txtCopy is
        // never searched.
        int id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.rel;
            RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel != null) {
                id = R.id.txt;
                TextView txt = ViewBindings.findChildViewById(rootView, id);
                if (txt != null) {
                    id = R.id.txtCaption;
                    TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
                    if (txtCaption != null) {
                        id = R.id.txt_close;
                        TextView txtClose = ViewBindings.findChildViewById(rootView, id);
                        if (txtClose != null) {
                            id = R.id.txtCopy;
                            TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
                            if (txtCopy != null)
                                return new ActivityCaptionBinding((RelativeLayout)rootView,
                                        bottomSheetContainer, cardView, rel, txt, txtCaption, txtClose,
                                        txtCopy);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
