/*
 * Holds typed references to the views of the bottomsheet_login layout so callers avoid repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind, which checks
 * that each required child id is present before building the immutable holder. bind also works on
 * a view that was inflated elsewhere. getRoot and bottomSheetContainer return the same ScrollView
 * object.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class BottomsheetLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView bottomSheetContainer;

  @NonNull
  public final AppCompatTextView txtLogin;

  @NonNull
  public final AppCompatTextView txtloginTitle;

  private BottomsheetLoginBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView bottomSheetContainer, @NonNull AppCompatTextView txtLogin,
      @NonNull AppCompatTextView txtloginTitle) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.txtLogin = txtLogin;
    this.txtloginTitle = txtloginTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type without attaching it. addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up. A root that isn't a
      // ScrollView fails here with ClassCastException.
      ScrollView bottomSheetContainer = (ScrollView) rootView;

      // id is set before each lookup, so after a break it names the first view not found. If both
      // are absent, txt_login is the one reported.
      id = R.id.txt_login;
      AppCompatTextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtloginTitle;
      AppCompatTextView txtloginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtloginTitle == null) {
        break missingId;
      }

      return new BottomsheetLoginBinding((ScrollView) rootView, bottomSheetContainer, txtLogin,
          txtloginTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
