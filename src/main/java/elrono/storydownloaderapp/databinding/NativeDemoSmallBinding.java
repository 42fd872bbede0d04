/*
 * Wraps the LinearLayout root of the native_demo_small layout. With no child views to look up,
 * bind only checks for null and casts. The inflate overloads inflate with attachToRoot false and
 * add the view to the parent by hand when asked, so a non-null parent is needed in that case.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elrono.storydownloaderapp.R;

/**
 * Binding for native_demo_small, the small native-ad placeholder; it has no id-bearing children.
 */
public final class NativeDemoSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NativeDemoSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeDemoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeDemoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_demo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeDemoSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new NativeDemoSmallBinding((LinearLayout) rootView);
  }
}
