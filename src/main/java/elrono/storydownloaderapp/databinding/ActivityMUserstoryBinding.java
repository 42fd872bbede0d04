/*
 * Binds the activity_m_userstory layout to typed fields. inflate produces the view tree, and bind
 * resolves thirteen child views by id in a fixed order. It throws as soon as one is missing,
 * naming it by resource name. The root LinearLayout is stored as the private root and again as
 * activityStory. The included block becomes a NativeDemoSmallBinding. Callers reach the two
 * RecyclerViews, the three AppCompatTextViews, the cards, the progress bar and the toolbar
 * directly as fields.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityMUserstoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, exposed under the layout's root id name.
   */
  @NonNull
  public final LinearLayout activityStory;

  @NonNull
  public final RelativeLayout admobNativeHome;

  @NonNull
  public final CardView cardNativeHome;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewAlldownload;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed only as View, so any widget type carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView gridview;

  /**
   * Nested binding of the included layout, not the raw included View.
   */
  @NonNull
  public final NativeDemoSmallBinding includeView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtDownloadAll;

  @NonNull
  public final AppCompatTextView txtIgtv;

  @NonNull
  public final AppCompatTextView txtPost;

  @NonNull
  public final RecyclerView userhighlights;

  private ActivityMUserstoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityStory, @NonNull RelativeLayout admobNativeHome,
      @NonNull CardView cardNativeHome, @NonNull CardView cardView,
      @NonNull CardView cardViewAlldownload, @NonNull CoordinatorLayout coordinator,
      @NonNull View divider, @NonNull RecyclerView gridview,
      @NonNull NativeDemoSmallBinding includeView, @NonNull ProgressBar progressbar,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView txtDownloadAll,
      @NonNull AppCompatTextView txtIgtv, @NonNull AppCompatTextView txtPost,
      @NonNull RecyclerView userhighlights) {
    this.rootView = rootView;
    this.activityStory = activityStory;
    this.admobNativeHome = admobNativeHome;
    this.cardNativeHome = cardNativeHome;
    this.cardView = cardView;
    this.cardViewAlldownload = cardViewAlldownload;
    this.coordinator = coordinator;
    this.divider = divider;
    this.gridview = gridview;
    this.includeView = includeView;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.txtDownloadAll = txtDownloadAll;
    this.txtIgtv = txtIgtv;
    this.txtPost = txtPost;
    this.userhighlights = userhighlights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMUserstoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMUserstoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the result is always this layout's root; it is
    // then added manually if requested. parent must be non-null when attachToParent is true,
    // otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_m_userstory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMUserstoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id pointing at the missing
    // view. With thirteen checks in sequence, only the first absent one is reported, even if
    // several are missing.
    missingId: {
      // activityStory is the root cast directly. This happens before any lookup, so a root that is
      // not a LinearLayout fails with ClassCastException before any missing-id check runs.
      LinearLayout activityStory = (LinearLayout) rootView;

      id = R.id.admob_native_home;
      RelativeLayout admobNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeHome == null) {
        break missingId;
      }

      id = R.id.card_native_home;
      CardView cardNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (cardNativeHome == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_alldownload;
      CardView cardViewAlldownload = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAlldownload == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included view found above is wrapped in its own binding; the raw View is not kept.
      NativeDemoSmallBinding binding_includeView = NativeDemoSmallBinding.bind(includeView);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDownloadAll;
      AppCompatTextView txtDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadAll == null) {
        break missingId;
      }

      id = R.id.txtIgtv;
      AppCompatTextView txtIgtv = ViewBindings.findChildViewById(rootView, id);
      if (txtIgtv == null) {
        break missingId;
      }

      id = R.id.txtPost;
      AppCompatTextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.userhighlights;
      RecyclerView userhighlights = ViewBindings.findChildViewById(rootView, id);
      if (userhighlights == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as activityStory, so both fields refer
      // to one object.
      return new ActivityMUserstoryBinding((LinearLayout) rootView, activityStory, admobNativeHome,
          cardNativeHome, cardView, cardViewAlldownload, coordinator, divider, gridview,
          binding_includeView, progressbar, toolbar, txtDownloadAll, txtIgtv, txtPost,
          userhighlights);
    }
    // getResourceName converts the int id to package:type/entry form. For example, a missing
    // userhighlights view yields a message ending in id/userhighlights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
