/*
 * Binds the fragment_video layout: a RelativeLayout root with a required ImageView and an
 * ExoPlayer StyledPlayerView. Both inflate overloads end in bind, which builds the binding only
 * after both children are found and otherwise reports the first missing id.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import elrono.storydownloaderapp.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final StyledPlayerView videoFullScreenPlayer;

  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVideo,
      @NonNull StyledPlayerView videoFullScreenPlayer) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.videoFullScreenPlayer = videoFullScreenPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below, and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.img_video;
      // img_video is checked first, so when both children are missing only its id appears in the
      // error.
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.videoFullScreenPlayer;
      StyledPlayerView videoFullScreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreenPlayer == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type ends in a ClassCastException.
      return new FragmentVideoBinding((RelativeLayout) rootView, imgVideo, videoFullScreenPlayer);
    }
    // id holds whichever lookup failed last before the break, naming that child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
