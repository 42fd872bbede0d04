/*
 * Binds the dailog_login_alert layout: its LinearLayout root, also exposed as
 * bottomSheetContainer, plus cancel and login TextViews. inflate creates the layout and hands the
 * root to bind. bind checks that both text views exist before constructing the holder, and
 * otherwise throws naming the absent id.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class DailogLoginAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtLogin;

  private DailogLoginAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull TextView txtCancel,
      @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.txtCancel = txtCancel;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLoginAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLoginAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params. addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_login_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLoginAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomSheetContainer is the root itself, so it and getRoot always return the same
      // LinearLayout. The cast throws ClassCastException for any other root type.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      // Lookups run txt_cancel then txt_login, and id tracks the current one, so the first missing
      // id is the one reported.
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      return new DailogLoginAlertBinding((LinearLayout) rootView, bottomSheetContainer, txtCancel,
          txtLogin);
    }
    // Reached only by a break. The resource name of the stored id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
