/*
 * Wraps the activity_userlisting layout in a binding with eleven typed view fields. Either inflate
 * overload builds the tree from the layout resource and passes its root to bind. bind resolves
 * each child by id in a fixed order, from activity_main through txt_username, and constructs the
 * binding only if all are found. The first missing id ends the lookups and is reported in a
 * NullPointerException, so a returned instance never has an empty field.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

/**
 * With a private constructor, bind is the only way to obtain an instance, and bind has already
 * confirmed that every view exists.
 */
public final class ActivityUserlistingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child of the root, not the root itself; the root is the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RelativeLayout admobAdviewHome;

  @NonNull
  public final CardView cardView;

  /**
   * Declared as plain View, so any view class with the divider id fits this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgUserProfile;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewUserList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtPost;

  @NonNull
  public final AppCompatTextView txtRefresh;

  @NonNull
  public final AppCompatTextView txtUsername;

  private ActivityUserlistingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull RelativeLayout admobAdviewHome,
      @NonNull CardView cardView, @NonNull View divider, @NonNull ImageView imgUserProfile,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewUserList,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView txtPost,
      @NonNull AppCompatTextView txtRefresh, @NonNull AppCompatTextView txtUsername) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.admobAdviewHome = admobAdviewHome;
    this.cardView = cardView;
    this.divider = divider;
    this.imgUserProfile = imgUserProfile;
    this.progressbar = progressbar;
    this.recyclerViewUserList = recyclerViewUserList;
    this.toolbar = toolbar;
    this.txtPost = txtPost;
    this.txtRefresh = txtRefresh;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserlistingBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserlistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; when attachToParent is true it is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_userlisting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserlistingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the right view; if
    // img_user_profile is missing, activity_main through divider have been found, id is
    // R.id.img_user_profile, and progressbar through txt_username are never searched.
    missingId: {
      id = R.id.activity_main;
      // The search runs inside this rootView only, so ids such as card_view or toolbar that other
      // layouts also use resolve to this layout's views.
      RelativeLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.admob_adview_home;
      RelativeLayout admobAdviewHome = ViewBindings.findChildViewById(rootView, id);
      if (admobAdviewHome == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_user_list;
      RecyclerView recyclerViewUserList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtPost;
      // The result is cast to AppCompatTextView, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.txt_refresh;
      AppCompatTextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtRefresh == null) {
        break missingId;
      }

      id = R.id.txt_username;
      AppCompatTextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityUserlistingBinding((LinearLayout) rootView, activityMain, admobAdviewHome,
          cardView, divider, imgUserProfile, progressbar, recyclerViewUserList, toolbar, txtPost,
          txtRefresh, txtUsername);
    }
    // This line is reached only by a break and turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
