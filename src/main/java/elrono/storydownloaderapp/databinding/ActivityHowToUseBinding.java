/*
 * Gives typed access to the TabLayout and Toolbar of the activity_how_to_use layout under a
 * CoordinatorLayout root. inflate builds the tree and calls bind, which looks up tabsgallery and
 * then toolbar and throws, naming the first absent id, when either is missing.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import elrono.storydownloaderapp.R;

public final class ActivityHowToUseBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TabLayout tabsgallery;

    public final Toolbar toolbar;

    private ActivityHowToUseBinding(CoordinatorLayout rootView, TabLayout tabsgallery,
                                    Toolbar toolbar) {
        this.rootView = rootView;
        this.tabsgallery = tabsgallery;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHowToUseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent controls only the explicit addView; the inflater itself never attaches, so
     * parent supplies layout params alone.
     */
    public static ActivityHowToUseBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityHowToUseBinding bind(View rootView) {
        int id = R.id.tabsgallery;
        TabLayout tabsgallery = ViewBindings.findChildViewById(rootView, id);
        if (tabsgallery != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            // The CoordinatorLayout cast applies only when both lookups succeed; a tree whose root
            // has another type fails there with ClassCastException.
            if (toolbar != null)
                return new ActivityHowToUseBinding((CoordinatorLayout)rootView, tabsgallery, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
