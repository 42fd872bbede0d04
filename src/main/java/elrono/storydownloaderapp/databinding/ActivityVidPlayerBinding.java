/*
 * Gives typed access to the views of the activity_vid_player layout, including a StyledPlayerView
 * from the ExoPlayer UI library. inflate builds the tree and passes the root to bind. bind treats
 * the root RelativeLayout as the activityVideo field, then finds six children by id in order. It
 * constructs the binding only when all six are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import elrono.storydownloaderapp.R;

/**
 * Instances come only from bind, so each final field holds a view confirmed to exist.
 */
public final class ActivityVidPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so activityVideo and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout activityVideo;

  @NonNull
  public final AppCompatTextView imgCaption;

  @NonNull
  public final ProgressBar progressbarVideo;

  @NonNull
  public final AppCompatTextView txtBack;

  @NonNull
  public final AppCompatTextView txtDownload;

  @NonNull
  public final AppCompatTextView txtRepost;

  @NonNull
  public final AppCompatTextView txtShare;

  /**
   * The player view's type comes from the ExoPlayer UI library, so the layout must declare that
   * class under this id.
   */
  @NonNull
  public final StyledPlayerView videoFullScreenPlayer;

  private ActivityVidPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVideo, @NonNull AppCompatTextView imgCaption,
      @NonNull ProgressBar progressbarVideo, @NonNull AppCompatTextView txtBack,
      @NonNull AppCompatTextView txtDownload, @NonNull AppCompatTextView txtRepost,
      @NonNull AppCompatTextView txtShare, @NonNull StyledPlayerView videoFullScreenPlayer) {
    this.rootView = rootView;
    this.activityVideo = activityVideo;
    this.imgCaption = imgCaption;
    this.progressbarVideo = progressbarVideo;
    this.txtBack = txtBack;
    this.txtDownload = txtDownload;
    this.txtRepost = txtRepost;
    this.txtShare = txtShare;
    this.videoFullScreenPlayer = videoFullScreenPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVidPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVidPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_vid_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVidPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for, and id is still unassigned here, which is fine
      // because no break can happen before the first lookup.
      RelativeLayout activityVideo = (RelativeLayout) rootView;

      // From here, id tracks the current lookup; if txt_repost is absent, imgCaption through
      // txtDownload are found, id becomes R.id.txt_repost, and the later views are never searched.
      id = R.id.imgCaption;
      AppCompatTextView imgCaption = ViewBindings.findChildViewById(rootView, id);
      if (imgCaption == null) {
        break missingId;
      }

      id = R.id.progressbar_video;
      ProgressBar progressbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressbarVideo == null) {
        break missingId;
      }

      id = R.id.txt_back;
      AppCompatTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_download;
      AppCompatTextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_repost;
      AppCompatTextView txtRepost = ViewBindings.findChildViewById(rootView, id);
      if (txtRepost == null) {
        break missingId;
      }

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.videoFullScreenPlayer;
      // The lookup result is cast to StyledPlayerView, so a view with this id of another class
      // throws ClassCastException.
      StyledPlayerView videoFullScreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreenPlayer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityVideo.
      return new ActivityVidPlayerBinding((RelativeLayout) rootView, activityVideo, imgCaption,
          progressbarVideo, txtBack, txtDownload, txtRepost, txtShare, videoFullScreenPlayer);
    }
    // This line is reached only after a break, and it reports the failing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
