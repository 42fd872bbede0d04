/*
 * Binds the fragment_image layout: a RelativeLayout root holding a zoomable TouchImageView and a
 * ProgressBar, exposed as typed final fields. Both inflate overloads end in bind, and bind is the
 * only place an instance is built, so a binding exists only when both children were found.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;

import elrono.storydownloaderapp.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView fullImage;

  @NonNull
  public final ProgressBar progressbarCustomimage;

  private FragmentImageBinding(@NonNull RelativeLayout rootView, @NonNull TouchImageView fullImage,
      @NonNull ProgressBar progressbarCustomimage) {
    this.rootView = rootView;
    this.fullImage = fullImage;
    this.progressbarCustomimage = progressbarCustomimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.full_image;
      TouchImageView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.progressbar_customimage;
      ProgressBar progressbarCustomimage = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCustomimage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails with
      // a ClassCastException, not the missing-view message.
      return new FragmentImageBinding((RelativeLayout) rootView, fullImage,
          progressbarCustomimage);
    }
    // id still holds the last id tried, so the message names the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
