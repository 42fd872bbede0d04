/*
 * Binds the activity_post layout. inflate builds the views, and bind finds the progress bar, the
 * RecyclerView and the no-media text view by id. bind throws with the resource name of the first
 * one missing, and otherwise stores all three in final fields beside the RelativeLayout root.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewIgtvpost;

  @NonNull
  public final TextView txtNomedia;

  private ActivityPostBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerViewIgtvpost, @NonNull TextView txtNomedia) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerViewIgtvpost = recyclerViewIgtvpost;
    this.txtNomedia = txtNomedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind gets this layout's root, then added to
    // parent if asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in this order. id is updated before each one, so a break leaves it
    // naming the view that was not found.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_igtvpost;
      RecyclerView recyclerViewIgtvpost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIgtvpost == null) {
        break missingId;
      }

      id = R.id.txt_nomedia;
      TextView txtNomedia = ViewBindings.findChildViewById(rootView, id);
      if (txtNomedia == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three lookups succeed, so a missing view
      // is reported before a wrong root type.
      return new ActivityPostBinding((RelativeLayout) rootView, progressbar, recyclerViewIgtvpost,
          txtNomedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
