/*
 * Binds the activity_home layout, whose DrawerLayout root is exposed both through getRoot and as
 * drawerLayout. bind checks admob_adview_home, then nav_view, tabs, toolbar and view_pager in
 * turn. It builds the binding only if all five are found and otherwise throws with the name of the
 * first missing id.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import elrono.storydownloaderapp.R;

public final class ActivityHomeBinding implements ViewBinding {
    private final DrawerLayout rootView;

    public final RelativeLayout admobAdviewHome;

    /**
     * The same object as rootView: bind obtains it by casting the root, not by a child lookup.
     */
    public final DrawerLayout drawerLayout;

    public final NavigationView navView;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    private ActivityHomeBinding(DrawerLayout rootView, RelativeLayout admobAdviewHome,
                                DrawerLayout drawerLayout, NavigationView navView, TabLayout tabs,
                                Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.admobAdviewHome = admobAdviewHome;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns a binding over the freshly inflated tree whether or not it was attached;
     * attachToParent true with a null parent throws NullPointerException from addView.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        int id = R.id.admob_adview_home;
        RelativeLayout admobAdviewHome = ViewBindings.findChildViewById(rootView, id);
        if (admobAdviewHome != null) {
            // The cast comes after the admob_adview_home check, so a root missing that child
            // throws NullPointerException before any ClassCastException could arise for a
            // non-DrawerLayout root.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView != null) {
                id = R.id.tabs;
                TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // If tabs and toolbar exist but view_pager does not, this lookup is the
                        // last to run and the exception names view_pager.
                        id = R.id.view_pager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null)
                            return new ActivityHomeBinding((DrawerLayout) rootView,
                                    admobAdviewHome, drawerLayout, navView, tabs, toolbar, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
