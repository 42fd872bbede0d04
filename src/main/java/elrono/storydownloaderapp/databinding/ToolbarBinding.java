/*
 * Wraps the toolbar layout, whose root view is itself the MaterialToolbar, so rootView and toolbar
 * refer to the same object. It inflates the same way as the other bindings: inflate without
 * attaching, add the view to the parent only when asked, then bind.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import elrono.storydownloaderapp.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the toolbar itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Checks for null before the cast, so a null argument fails with a NullPointerException naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; the root is the toolbar, and the cast throws ClassCastException if
    // the layout root is a different type.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new ToolbarBinding((MaterialToolbar) rootView, toolbar);
  }
}
