/*
 * Wraps the dailog_how_to_reels layout. Its LinearLayout root is the only view exposed, so bind
 * performs no child lookups. inflate creates the layout and passes its root to bind.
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

public final class DailogHowToReelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DailogHowToReelsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogHowToReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogHowToReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent while the view stays detached. addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_how_to_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogHowToReelsBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only input bind tests is the root. A null root throws
    // NullPointerException naming the parameter, and a non-LinearLayout root fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DailogHowToReelsBinding((LinearLayout) rootView);
  }
}
