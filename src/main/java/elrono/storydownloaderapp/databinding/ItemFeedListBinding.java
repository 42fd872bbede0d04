/*
 * Binds the item_feed_list layout, a LinearLayout root carrying many required children: text views
 * for user, time, index and likes, image views for media and actions, a ViewPager, an ExoPlayer
 * PlayerView, a ProgressBar, and nested LinearLayouts. Views come from inflating the layout
 * through either inflate overload or from passing an inflated root to bind. bind resolves 21
 * children by id in a fixed order and takes itemView from the root itself, then builds the
 * instance in one constructor call. If any lookup fails, no instance is built and the id of the
 * first missing child is reported.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.timefeed.ExpandTextView;

public final class ItemFeedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Despite its name this is a LinearLayout; the ExpandTextView itself is expandableText.
   */
  @NonNull
  public final LinearLayout expandTextView;

  @NonNull
  public final ExpandTextView expandableText;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final CircleImageView imgItemFeedHead;

  @NonNull
  public final ImageView imgItemFeedLike;

  @NonNull
  public final ImageView imgItemFeedMedia;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgZf;

  /**
   * Not a child; this is the same object as the root, so it and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout linItemFeedUser;

  /**
   * Required like every other child: a layout without native_ad_layout fails to bind even if the
   * slot is never used.
   */
  @NonNull
  public final LinearLayout nativeAdLayout;

  /**
   * Every media view here (imgItemFeedMedia, vpItemFeedMedia and this PlayerView) must be present
   * together; bind accepts none of them being absent.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvItemFeedIndex;

  @NonNull
  public final TextView tvItemFeedLike;

  @NonNull
  public final TextView tvItemFeedLikeLabel;

  @NonNull
  public final TextView tvItemFeedTime;

  @NonNull
  public final TextView tvItemFeedUsername;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final ViewPager vpItemFeedMedia;

  /**
   * Takes the root plus 22 views and only stores them; all checking happens in bind before this is
   * called.
   */
  private ItemFeedListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton expandCollapse,
      @NonNull LinearLayout expandTextView, @NonNull ExpandTextView expandableText,
      @NonNull ImageView imgDownload, @NonNull CircleImageView imgItemFeedHead,
      @NonNull ImageView imgItemFeedLike, @NonNull ImageView imgItemFeedMedia,
      @NonNull ImageView imgShare, @NonNull ImageView imgZf, @NonNull LinearLayout itemView,
      @NonNull LinearLayout linItemFeedUser, @NonNull LinearLayout nativeAdLayout,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvItemFeedIndex, @NonNull TextView tvItemFeedLike,
      @NonNull TextView tvItemFeedLikeLabel, @NonNull TextView tvItemFeedTime,
      @NonNull TextView tvItemFeedUsername, @NonNull TextView txtCopy,
      @NonNull ViewPager vpItemFeedMedia) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.imgDownload = imgDownload;
    this.imgItemFeedHead = imgItemFeedHead;
    this.imgItemFeedLike = imgItemFeedLike;
    this.imgItemFeedMedia = imgItemFeedMedia;
    this.imgShare = imgShare;
    this.imgZf = imgZf;
    this.itemView = itemView;
    this.linItemFeedUser = linItemFeedUser;
    this.nativeAdLayout = nativeAdLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.tvItemFeedIndex = tvItemFeedIndex;
    this.tvItemFeedLike = tvItemFeedLike;
    this.tvItemFeedLikeLabel = tvItemFeedLikeLabel;
    this.tvItemFeedTime = tvItemFeedTime;
    this.tvItemFeedUsername = tvItemFeedUsername;
    this.txtCopy = txtCopy;
    this.vpItemFeedMedia = vpItemFeedMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the next step, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // Each step sets id before its lookup, so on a break id names the failing child; for example,
    // with img_share absent, the first eight lookups pass, id is R.id.img_share, and that resource
    // name is reported.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      LinearLayout expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      // The found view must be an ExpandTextView; a view of another class under this id fails on
      // assignment rather than being reported as missing.
      ExpandTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_item_feed_head;
      CircleImageView imgItemFeedHead = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFeedHead == null) {
        break missingId;
      }

      id = R.id.img_item_feed_like;
      ImageView imgItemFeedLike = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFeedLike == null) {
        break missingId;
      }

      id = R.id.img_item_feed_media;
      ImageView imgItemFeedMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFeedMedia == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_zf;
      ImageView imgZf = ViewBindings.findChildViewById(rootView, id);
      if (imgZf == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged; a root that is not a LinearLayout throws
      // a ClassCastException here, after the first ten children were found.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.lin_item_feed_user;
      LinearLayout linItemFeedUser = ViewBindings.findChildViewById(rootView, id);
      if (linItemFeedUser == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      LinearLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // R.id.progressBar is also the id the item_loading binding looks up, so both layouts share
      // one resource id for their progress bar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_item_feed_index;
      AppCompatTextView tvItemFeedIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_feed_like;
      TextView tvItemFeedLike = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedLike == null) {
        break missingId;
      }

      id = R.id.tv_item_feed_like_label;
      TextView tvItemFeedLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedLikeLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_feed_time;
      TextView tvItemFeedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedTime == null) {
        break missingId;
      }

      id = R.id.tv_item_feed_username;
      TextView tvItemFeedUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedUsername == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.vp_item_feed_media;
      ViewPager vpItemFeedMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpItemFeedMedia == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and, through itemView, as a public
      // field, so the two refer to the same view.
      return new ItemFeedListBinding((LinearLayout) rootView, contentLayout, expandCollapse,
          expandTextView, expandableText, imgDownload, imgItemFeedHead, imgItemFeedLike,
          imgItemFeedMedia, imgShare, imgZf, itemView, linItemFeedUser, nativeAdLayout, playerView,
          progressBar, tvItemFeedIndex, tvItemFeedLike, tvItemFeedLikeLabel, tvItemFeedTime,
          tvItemFeedUsername, txtCopy, vpItemFeedMedia);
    }
    // getResourceName expands the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
