/*
 * Maps the views of the activity_fav layout to typed fields under a LinearLayout root. inflate
 * builds the tree and delegates to bind; bind checks six child ids in sequence, each lookup nested
 * inside the previous one's null check, and returns a binding only when all six exist.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityFavBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout activityMain;

    public final ImageView imgUserProfile;

    /**
     * noFav and txtUsername are typed AppCompatTextView, so the layout must declare those ids with
     * that class or a subclass; the generic lookup result is assigned without a check, and a view
     * of another type fails with ClassCastException at the assignment.
     */
    public final AppCompatTextView noFav;

    public final Toolbar toolbar;

    public final AppCompatTextView txtUsername;

    public final RecyclerView userList;

    private ActivityFavBinding(LinearLayout rootView, RelativeLayout activityMain,
                               ImageView imgUserProfile, AppCompatTextView noFav, Toolbar toolbar,
                               AppCompatTextView txtUsername, RecyclerView userList) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.imgUserProfile = imgUserProfile;
        this.noFav = noFav;
        this.toolbar = toolbar;
        this.txtUsername = txtUsername;
        this.userList = userList;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The overload without a parent passes null and false. With a parent, attachToParent decides
     * whether addView is called, and passing true with a null parent fails with
     * NullPointerException.
     */
    public static ActivityFavBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fav, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityFavBinding bind(View rootView) {
        // Lookups run in the order activity_main, img_user_profile, no_fav, toolbar, txt_username,
        // userList; if no_fav is absent, id is left at R.id.no_fav and the remaining three are
        // never searched.
        int id = R.id.activity_main;
        RelativeLayout activityMain = ViewBindings.findChildViewById(rootView, id);
        if (activityMain != null) {
            id = R.id.img_user_profile;
            ImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgUserProfile != null) {
                id = R.id.no_fav;
                AppCompatTextView noFav = ViewBindings.findChildViewById(rootView, id);
                if (noFav != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.txt_username;
                        AppCompatTextView txtUsername = ViewBindings.findChildViewById(rootView, id);
                        if (txtUsername != null) {
                            id = R.id.userList;
                            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
                            if (userList != null)
                                return new ActivityFavBinding((LinearLayout)rootView, activityMain,
                                        imgUserProfile, noFav, toolbar, txtUsername, userList);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
