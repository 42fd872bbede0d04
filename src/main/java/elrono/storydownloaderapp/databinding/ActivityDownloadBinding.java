/*
 * Holds typed references to the views of the activity_download layout, including a nested binding
 * for the included view. Both inflate overloads end in bind, which looks up seven children in
 * order under a LinearLayout root and wraps the included child through
 * NativeDemoSmallBinding.bind. The binding is built only when every lookup succeeds; otherwise
 * bind throws and names the first id it could not find.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityDownloadBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout admobNativeHome;

    public final CardView cardNativeHome;

    /**
     * Stores the nested binding made from the included view rather than the raw View, so callers
     * reach that view's children through this object.
     */
    public final NativeDemoSmallBinding includeView;

    public final ProgressBar progressbar;

    public final RecyclerView recyclerViewIgtvpost;

    public final Toolbar toolbar;

    public final TextView txtNomedia;

    private ActivityDownloadBinding(LinearLayout rootView, RelativeLayout admobNativeHome,
                                    CardView cardNativeHome, NativeDemoSmallBinding includeView, ProgressBar progressbar,
                                    RecyclerView recyclerViewIgtvpost, Toolbar toolbar, TextView txtNomedia) {
        this.rootView = rootView;
        this.admobNativeHome = admobNativeHome;
        this.cardNativeHome = cardNativeHome;
        this.includeView = includeView;
        this.progressbar = progressbar;
        this.recyclerViewIgtvpost = recyclerViewIgtvpost;
        this.toolbar = toolbar;
        this.txtNomedia = txtNomedia;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attach is false lets the inflater take layout params from it; the
     * explicit addView is the only attachment and needs a non-null parent.
     */
    public static ActivityDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityDownloadBinding bind(View rootView) {
        int id = R.id.admob_native_home;
        RelativeLayout admobNativeHome = ViewBindings.findChildViewById(rootView, id);
        if (admobNativeHome != null) {
            id = R.id.card_native_home;
            CardView cardNativeHome = ViewBindings.findChildViewById(rootView, id);
            if (cardNativeHome != null) {
                id = R.id.includeView;
                // The included root is looked up as a plain View and only then passed to
                // NativeDemoSmallBinding.bind, whose result is what the constructor receives; that
                // call runs before progressbar, recycler_view_igtvpost, toolbar and txt_nomedia
                // are checked.
                View includeView = ViewBindings.findChildViewById(rootView, id);
                if (includeView != null) {
                    NativeDemoSmallBinding binding_includeView = NativeDemoSmallBinding.bind(includeView);
                    id = R.id.progressbar;
                    ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
                    if (progressbar != null) {
                        id = R.id.recycler_view_igtvpost;
                        RecyclerView recyclerViewIgtvpost = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerViewIgtvpost != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.txt_nomedia;
                                TextView txtNomedia = ViewBindings.findChildViewById(rootView, id);
                                // The root is cast to LinearLayout only here, after every lookup,
                                // so a root of another type passes all checks and then fails with
                                // ClassCastException.
                                if (txtNomedia != null)
                                    return new ActivityDownloadBinding((LinearLayout)rootView,
                                            admobNativeHome, cardNativeHome, binding_includeView, progressbar,
                                            recyclerViewIgtvpost, toolbar, txtNomedia);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. Because id was set just before that lookup,
        // getResourceName turns it into the full resource name; a missing txt_nomedia, after the
        // six earlier checks pass, gives a message ending in that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
