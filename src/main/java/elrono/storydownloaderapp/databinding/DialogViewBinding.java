/*
 * Binds the dialog_view layout: a ConstraintLayout root, also exposed as the parent field, and a
 * ProgressBar found by id. inflate creates the layout and passes the root to bind. bind returns a
 * binding only when the progress bar exists, and otherwise throws with the missing id's resource
 * name.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progress;

  private DialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.parent = parent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument of this static method, not the field of the same name.
    // It supplies layout params while the view stays detached and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Aliases the root instead of looking it up, so only a non-ConstraintLayout root can fail
      // here, by ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // If progress is missing, the block exits with id still set to this value, which the
      // exception below reports.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogViewBinding((ConstraintLayout) rootView, parent, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
