/*
 * Binds the activity_user_feed layout, whose root is itself a SwipeRefreshLayout. inflate creates
 * the tree and calls bind. bind finds the coordinator, the progress bar and the RecyclerView by
 * id, and takes the refresh layout directly from the root instead of searching for it. A missing
 * child aborts with a NullPointerException naming its id.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityUserFeedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar loadmoreProgress;

  /**
   * This is the same object as rootView, so getRoot() and swiperefresh refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RecyclerView userListRecyclerView;

  private ActivityUserFeedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar loadmoreProgress,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull RecyclerView userListRecyclerView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.loadmoreProgress = loadmoreProgress;
    this.swiperefresh = swiperefresh;
    this.userListRecyclerView = userListRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each found view moves id on to the next lookup; if userListRecyclerView is missing, id holds
    // R.id.userListRecyclerView and that name appears in the exception.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.loadmore_progress;
      ProgressBar loadmoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreProgress == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root, so id is not changed and no
      // check follows; a root of another type throws ClassCastException here.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.userListRecyclerView;
      RecyclerView userListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userListRecyclerView == null) {
        break missingId;
      }

      return new ActivityUserFeedBinding((SwipeRefreshLayout) rootView, coordinator,
          loadmoreProgress, swiperefresh, userListRecyclerView);
    }
    // Only reached after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
