/*
 * Binds the fragment_user_list layout: a LinearLayout root with seven required children, one of
 * which is wrapped in its own BottomsheetLoginBinding instead of being kept as a plain view.
 * Callers either inflate the layout through an inflate overload or pass an inflated view to bind.
 * bind looks the children up in a fixed order and builds the instance only after every lookup
 * succeeds, so each public field is non-null for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView imgUserProfile;

  /**
   * Holds a nested binding, not a View; its root is the view found under R.id.login_layout.
   */
  @NonNull
  public final BottomsheetLoginBinding loginLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewUserList;

  @NonNull
  public final AppCompatTextView txtRefresh;

  @NonNull
  public final AppCompatTextView txtUsername;

  private FragmentUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView imgUserProfile,
      @NonNull BottomsheetLoginBinding loginLayout, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerViewUserList, @NonNull AppCompatTextView txtRefresh,
      @NonNull AppCompatTextView txtUsername) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.imgUserProfile = imgUserProfile;
    this.loginLayout = loginLayout;
    this.progressbar = progressbar;
    this.recyclerViewUserList = recyclerViewUserList;
    this.txtRefresh = txtRefresh;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id stops the sequence; for example, if
      // img_user_profile is missing, activity_main is found, id becomes R.id.img_user_profile, and
      // that name is reported.
      id = R.id.activity_main;
      RelativeLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.login_layout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }
      // The nested bind runs before progressbar is looked up, so any failure it raises surfaces
      // ahead of the remaining checks here.
      BottomsheetLoginBinding binding_loginLayout = BottomsheetLoginBinding.bind(loginLayout);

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

      // Casting the root to LinearLayout requires the layout's top element to be one; otherwise a
      // ClassCastException is thrown after all lookups have passed.
      return new FragmentUserListBinding((LinearLayout) rootView, activityMain, imgUserProfile,
          binding_loginLayout, progressbar, recyclerViewUserList, txtRefresh, txtUsername);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
