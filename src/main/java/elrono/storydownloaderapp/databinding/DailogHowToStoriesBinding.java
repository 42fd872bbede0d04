/*
 * Wraps the dailog_how_to_stories layout and exposes only its LinearLayout root, so binding never
 * fails on a missing child. inflate creates the layout and passes the root to bind.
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

public final class DailogHowToStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DailogHowToStoriesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogHowToStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogHowToStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without the view being attached yet. Attachment happens in
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_how_to_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogHowToStoriesBinding bind(@NonNull View rootView) {
    // A null root is rejected with NullPointerException carrying the parameter name. A root of any
    // type other than LinearLayout fails at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DailogHowToStoriesBinding((LinearLayout) rootView);
  }
}
