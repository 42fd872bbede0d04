/*
 * Wraps the progress_dialog layout, a RelativeLayout root holding a ProgressBar and a TextView,
 * and exposes both as final fields. Callers create it through inflate, which inflates and
 * optionally attaches the layout, or through bind on an already inflated view. Both paths end in
 * bind, which returns the binding or throws if either view is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtView;

    private ProgressDialogBinding(@NonNull RelativeLayout rootView,
        @NonNull ProgressBar progressBar, @NonNull TextView txtView) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.txtView = txtView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false and adding the view manually means the returned root is
      // always the layout itself, never the parent.
      View root = inflater.inflate(R.layout.progress_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // id is updated before each lookup, so the failure message below names the view that was
        // not found. progressBar is checked first, then txtView.
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.txtView;
        TextView txtView = ViewBindings.findChildViewById(rootView, id);
        if (txtView == null) {
          break missingId;
        }

        return new ProgressDialogBinding((RelativeLayout) rootView, progressBar, txtView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
