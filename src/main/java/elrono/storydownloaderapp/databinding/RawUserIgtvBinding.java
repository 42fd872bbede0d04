/*
 * Binds the raw_user_igtv layout, a RelativeLayout root with a description text, two image views
 * and a time text. bind walks the four child IDs in a fixed order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException that names the first missing one.
 * Each inflate overload ends in bind, so both creation paths enforce the same checks.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class RawUserIgtvBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView igtvDesc;

    @NonNull
    public final ImageView imgStory;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final AppCompatTextView timeAgo;

    private RawUserIgtvBinding(@NonNull RelativeLayout rootView,
        @NonNull AppCompatTextView igtvDesc, @NonNull ImageView imgStory,
        @NonNull ImageView imgVideo, @NonNull AppCompatTextView timeAgo) {
      // Fields are final and assigned once, so a binding keeps pointing at the same view objects
      // for its whole life.
      this.rootView = rootView;
      this.igtvDesc = igtvDesc;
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
    public static RawUserIgtvBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RawUserIgtvBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent lets the layout's root parameters be resolved against it. Attaching is
      // left to the check below, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.raw_user_igtv, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RawUserIgtvBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.igtv_desc;
        AppCompatTextView igtvDesc = ViewBindings.findChildViewById(rootView, id);
        if (igtvDesc == null) {
          break missingId;
        }

        id = R.id.img_story;
        ImageView imgStory = ViewBindings.findChildViewById(rootView, id);
        if (imgStory == null) {
          break missingId;
        }

        id = R.id.img_video;
        ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
        if (imgVideo == null) {
          break missingId;
        }

        id = R.id.time_ago;
        AppCompatTextView timeAgo = ViewBindings.findChildViewById(rootView, id);
        if (timeAgo == null) {
          break missingId;
        }

        // With all four views found, the root is cast to RelativeLayout. Any other root type
        // throws ClassCastException.
        return new RawUserIgtvBinding((RelativeLayout) rootView, igtvDesc, imgStory, imgVideo,
            timeAgo);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
