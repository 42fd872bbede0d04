/*
 * Holds typed references to the views of the activity_story_public layout, so callers can use them
 * without calling findViewById. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order, wraps the included sub-layout
 * in its own NativeDemoSmallBinding, and only then calls the private constructor. A missing view
 * stops binding with a NullPointerException that names its id, so a returned object has every
 * field set.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

/**
 * Only bind can create instances, because the constructor is private, and each public field is
 * final and set once.
 */
public final class ActivityStoryPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout admobNativeHome;

  @NonNull
  public final CardView cardNativeHome;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView gridview;

  /**
   * A nested binding rather than a raw View, so the included layout's views are reached through
   * it.
   */
  @NonNull
  public final NativeDemoSmallBinding includeView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStoryPublicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout admobNativeHome, @NonNull CardView cardNativeHome,
      @NonNull View divider, @NonNull RecyclerView gridview,
      @NonNull NativeDemoSmallBinding includeView, @NonNull ProgressBar progressbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.admobNativeHome = admobNativeHome;
    this.cardNativeHome = cardNativeHome;
    this.divider = divider;
    this.gridview = gridview;
    this.includeView = includeView;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done by hand below; parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_story_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryPublicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; if
    // card_native_home is absent, id stays R.id.card_native_home and the message ends with a name
    // like package:id/card_native_home.
    missingId: {
      id = R.id.admob_native_home;
      RelativeLayout admobNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeHome == null) {
        break missingId;
      }

      id = R.id.card_native_home;
      CardView cardNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (cardNativeHome == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // NativeDemoSmallBinding.bind applies its own checks to the views inside the included
      // layout.
      NativeDemoSmallBinding binding_includeView = NativeDemoSmallBinding.bind(includeView);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStoryPublicBinding((LinearLayout) rootView, admobNativeHome,
          cardNativeHome, divider, gridview, binding_includeView, progressbar, toolbar);
    }
    // This is reached only through a break, and getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
