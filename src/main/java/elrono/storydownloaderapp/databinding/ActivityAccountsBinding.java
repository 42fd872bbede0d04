/*
 * Binds the activity_accounts layout to typed fields, so callers reach its RecyclerView and
 * Toolbar without repeated lookups. Callers either inflate, which builds the view tree and hands
 * it to bind, or call bind on a tree they already hold; bind checks each required child and throws
 * when one is absent.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityAccountsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView accountList;

    public final Toolbar toolbar;

    private ActivityAccountsBinding(LinearLayout rootView, RecyclerView accountList, Toolbar toolbar) {
        this.rootView = rootView;
        this.accountList = accountList;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it supplies layout params only,
     * and addView is the sole attachment; parent must be non-null when attachToParent is true.
     */
    public static ActivityAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_accounts, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityAccountsBinding bind(View rootView) {
        // id is reassigned before each lookup so that on failure it names the view that was
        // missing; if account_list is found but toolbar is not, the message ends with toolbar's
        // resource name.
        int id = R.id.account_list;
        RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
        if (accountList != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null)
                return new ActivityAccountsBinding((LinearLayout)rootView, accountList, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
