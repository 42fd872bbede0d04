/*
 * Binds the dailog_sorting layout: a LinearLayout root holding a RadioGroup and five RadioButtons.
 * inflate creates the layout and passes its root to bind. bind finds each of the six views by id
 * in declaration order and throws on the first one missing. The fields stay fixed for the life of
 * the binding, so callers can read or check buttons through them at any time.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class DailogSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioDefault;

  @NonNull
  public final RadioButton radioNewest;

  @NonNull
  public final RadioButton radioOldest;

  @NonNull
  public final RadioGroup radioSort;

  @NonNull
  public final RadioButton radioaz;

  @NonNull
  public final RadioButton radioza;

  private DailogSortingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioDefault,
      @NonNull RadioButton radioNewest, @NonNull RadioButton radioOldest,
      @NonNull RadioGroup radioSort, @NonNull RadioButton radioaz, @NonNull RadioButton radioza) {
    this.rootView = rootView;
    this.radioDefault = radioDefault;
    this.radioNewest = radioNewest;
    this.radioOldest = radioOldest;
    this.radioSort = radioSort;
    this.radioaz = radioaz;
    this.radioza = radioza;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against parent for layout params, then attach only on request. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogSortingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id just searched, so a break leaves the missing one in it. If
      // radioDefault is absent, the message names it even when later ids are missing too.
      id = R.id.radioDefault;
      RadioButton radioDefault = ViewBindings.findChildViewById(rootView, id);
      if (radioDefault == null) {
        break missingId;
      }

      id = R.id.radioNewest;
      RadioButton radioNewest = ViewBindings.findChildViewById(rootView, id);
      if (radioNewest == null) {
        break missingId;
      }

      id = R.id.radioOldest;
      RadioButton radioOldest = ViewBindings.findChildViewById(rootView, id);
      if (radioOldest == null) {
        break missingId;
      }

      id = R.id.radioSort;
      // Lookups search every descendant of the root by id. They don't check that the buttons sit
      // inside this group, only that each id exists somewhere under the root.
      RadioGroup radioSort = ViewBindings.findChildViewById(rootView, id);
      if (radioSort == null) {
        break missingId;
      }

      id = R.id.radioaz;
      RadioButton radioaz = ViewBindings.findChildViewById(rootView, id);
      if (radioaz == null) {
        break missingId;
      }

      id = R.id.radioza;
      RadioButton radioza = ViewBindings.findChildViewById(rootView, id);
      if (radioza == null) {
        break missingId;
      }

      // All six views were found. The root must be a LinearLayout for this cast.
      return new DailogSortingBinding((LinearLayout) rootView, radioDefault, radioNewest,
          radioOldest, radioSort, radioaz, radioza);
    }
    // Only a break reaches here. The resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
