/*
 * Holds the views of the dailog_reward_all_download layout: its LinearLayout root, exposed again
 * as bottomSheetContainer, a close image and three TextViews. inflate creates the layout under an
 * optional parent and calls bind. bind checks the four children by id in order and returns a
 * binding only when all are present. Otherwise it throws naming the first absent id.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class DailogRewardAllDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, as bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGoPremium;

  @NonNull
  public final TextView txtWatchAd;

  private DailogRewardAllDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull AppCompatImageView imgClose,
      @NonNull TextView txtDescription, @NonNull TextView txtGoPremium,
      @NonNull TextView txtWatchAd) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.imgClose = imgClose;
    this.txtDescription = txtDescription;
    this.txtGoPremium = txtGoPremium;
    this.txtWatchAd = txtWatchAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogRewardAllDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogRewardAllDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied while the view stays detached. addView below attaches
    // it and requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_reward_all_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogRewardAllDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than searched for, so this field can't be the cause of a
      // missing-view failure. Only a wrong root type, caught by ClassCastException, can fail here.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      // id is updated before each search. For example, with img_close and txt_description present
      // but txt_go_premium absent, the block exits on the third check and the message names
      // txt_go_premium.
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_go_premium;
      TextView txtGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtGoPremium == null) {
        break missingId;
      }

      id = R.id.txt_watch_ad;
      TextView txtWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchAd == null) {
        break missingId;
      }

      // All four children were found. The root must be a LinearLayout for this cast.
      return new DailogRewardAllDownloadBinding((LinearLayout) rootView, bottomSheetContainer,
          imgClose, txtDescription, txtGoPremium, txtWatchAd);
    }
    // getResourceName maps the stored id to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
