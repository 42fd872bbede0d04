/*
 * Binds the raw_user_story layout, a RelativeLayout root holding a download checkbox, three
 * appcompat image views and a time text. Its lookups, field types and order match
 * RawUserPublicStoryBinding; the two differ only in the layout inflated. Construction goes through
 * inflate or bind, and only bind checks the views, returning a complete binding or throwing for
 * the first absent one.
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

public final class RawUserStoryBinding implements ViewBinding {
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

    /**
     * Private, so every instance comes from bind, which has already verified that all five views
     * are non-null.
     */
    private RawUserStoryBinding(@NonNull RelativeLayout rootView,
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
    public static RawUserStoryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RawUserStoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Supplying parent while passing attachToRoot false still applies the parent's layout
      // parameters to the root. The manual addView below is what actually attaches it.
      View root = inflater.inflate(R.layout.raw_user_story, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RawUserStoryBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The checks run top to bottom, and id is overwritten before each one. For example, with
        // every view present except timeAgo, id ends as R.id.time_ago when the break jumps out.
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

        // The cast to RelativeLayout happens only after all lookups succeed, so a missing child is
        // reported before a wrong root type.
        return new RawUserStoryBinding((RelativeLayout) rootView, checkboxDownload, imgMulti,
            imgStory, imgVideo, timeAgo);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
