/*
 * Binds the activity_splash layout. inflate creates the view tree, and bind keeps the
 * RelativeLayout root twice, as the private root and as activitySplash. Its only lookup is the lin
 * child, and bind throws with the resource name if lin is absent.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySplash;

  @NonNull
  public final LinearLayout lin;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplash, @NonNull LinearLayout lin) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
    this.lin = lin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before lin is checked.
    RelativeLayout activitySplash = (RelativeLayout) rootView;

    // With a single required child, one direct check is enough and no labeled block is needed.
    int id = R.id.lin;
    LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
    if (lin == null) {
      // The message carries the id in package:type/entry form, ending in id/lin.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySplashBinding((RelativeLayout) rootView, activitySplash, lin);
  }
}
