/*
 * Binds the raw_user_public_story layout: a RelativeLayout root with a download checkbox, three
 * image views and a time text, all of the appcompat widget types. inflate creates the layout and
 * forwards it to bind. bind resolves the five child views in this order: checkbox, imgMulti,
 * imgStory, imgVideo, timeAgo. The first lookup that returns null ends the search, and its ID
 * becomes the subject of the thrown exception.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class RawUserPublicStoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkboxDownload;

    @NonNull
    public final AppCompatImageView imgMulti;

    @NonNull
    public final AppCompatImageView imgStory;

    @NonNull
    public final AppCompatImageView imgVideo;

    @NonNull
    public final AppCompatTextView timeAgo;

    private RawUserPublicStoryBinding(@NonNull RelativeLayout rootView,
        @NonNull AppCompatCheckBox checkboxDownload, @NonNull AppCompatImageView imgMulti,
        @NonNull AppCompatImageView imgStory, @NonNull AppCompatImageView imgVideo,
        @NonNull AppCompatTextView timeAgo) {
      this.rootView = rootView;
      this.checkboxDownload = checkboxDownload;
      this.imgMulti = imgMulti;
      this.imgStory = imgStory;
      this.imgVideo = imgVideo;
      this.timeAgo = timeAgo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RawUserPublicStoryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RawUserPublicStoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater itself never attaches the view, so the returned binding's root is always the
      // inflated layout. A null parent with attachToParent true fails at addView.
      View root = inflater.inflate(R.layout.raw_user_public_story, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RawUserPublicStoryBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // img_story, img_video and time_ago are also looked up by RawUserIgtvBinding. Here,
        // though, they must be the appcompat types declared below, or the assignment throws
        // ClassCastException.
        id = R.id.checkbox_download;
        AppCompatCheckBox checkboxDownload = ViewBindings.findChildViewById(rootView, id);
        if (checkboxDownload == null) {
          break missingId;
        }

        id = R.id.img_multi;
        AppCompatImageView imgMulti = ViewBindings.findChildViewById(rootView, id);
        if (imgMulti == null) {
          break missingId;
        }

        id = R.id.img_story;
        AppCompatImageView imgStory = ViewBindings.findChildViewById(rootView, id);
        if (imgStory == null) {
          break missingId;
        }

        id = R.id.img_video;
        AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
        if (imgVideo == null) {
          break missingId;
        }

        id = R.id.time_ago;
        AppCompatTextView timeAgo = ViewBindings.findChildViewById(rootView, id);
        if (timeAgo == null) {
          break missingId;
        }

        return new RawUserPublicStoryBinding((RelativeLayout) rootView, checkboxDownload, imgMulti,
            imgStory, imgVideo, timeAgo);
      }
      // Only a break reaches this point, so id is always the last ID tried. With the checkbox and
      // imgMulti found and imgStory missing, the message names img_story.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
