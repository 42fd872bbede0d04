/*
 * Binds the item_loading_feed layout: a FrameLayout root holding four required children, a
 * LinearLayout with a TextView, a ProgressBar and an ImageView. Both inflate overloads end in
 * bind, which finds the four children in a fixed order. It builds the binding only when all are
 * present, and otherwise reports the first missing id. Whatever shows or hides these views is left
 * to the callers; the binding only holds references to them.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ItemLoadingFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required, along with loadmoreProgress: the layout must contain both even though their names
   * suggest only one shows at a time.
   */
  @NonNull
  public final LinearLayout loadmoreErrorlayout;

  @NonNull
  public final TextView loadmoreErrortxt;

  @NonNull
  public final ProgressBar loadmoreProgress;

  @NonNull
  public final ImageView loadmoreRetry;

  private ItemLoadingFeedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadmoreErrorlayout, @NonNull TextView loadmoreErrortxt,
      @NonNull ProgressBar loadmoreProgress, @NonNull ImageView loadmoreRetry) {
    this.rootView = rootView;
    this.loadmoreErrorlayout = loadmoreErrorlayout;
    this.loadmoreErrortxt = loadmoreErrortxt;
    this.loadmoreProgress = loadmoreProgress;
    this.loadmoreRetry = loadmoreRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so default layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the add below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_loading_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingFeedBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups go error layout, error text, progress, retry; for example, if only loadmore_retry
      // is absent, three lookups pass and R.id.loadmore_retry is the id reported.
      id = R.id.loadmore_errorlayout;
      LinearLayout loadmoreErrorlayout = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreErrorlayout == null) {
        break missingId;
      }

      id = R.id.loadmore_errortxt;
      TextView loadmoreErrortxt = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreErrortxt == null) {
        break missingId;
      }

      id = R.id.loadmore_progress;
      ProgressBar loadmoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreProgress == null) {
        break missingId;
      }

      id = R.id.loadmore_retry;
      ImageView loadmoreRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreRetry == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another type throws a ClassCastException after all
      // four lookups succeed.
      return new ItemLoadingFeedBinding((FrameLayout) rootView, loadmoreErrorlayout,
          loadmoreErrortxt, loadmoreProgress, loadmoreRetry);
    }
    // id still holds the id of the child whose lookup failed, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
