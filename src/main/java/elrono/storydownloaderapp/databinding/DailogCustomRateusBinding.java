/*
 * Holds the views of the dailog_custom_rateus layout. Its LinearLayout root contains a rating bar,
 * a feedback edit field, two nested LinearLayouts and six TextViews. inflate builds the layout and
 * passes the root to bind, which looks up all ten children by id in declaration order and stops at
 * the first one missing. The binding keeps no state beyond these final references, so a caller
 * inflates once and then works through the exposed fields.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class DailogCustomRateusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelForm;

  @NonNull
  public final AppCompatRatingBar dialogRatingRatingBar;

  @NonNull
  public final AppCompatEditText edtFeedback;

  /**
   * layoutForm and layoutRate are descendants found by id, not aliases of the root.
   */
  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final TextView submitForm;

  @NonNull
  public final TextView txtAlreadyDone;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtNoThanks;

  @NonNull
  public final TextView txtRate;

  /**
   * Eleven references, all supplied by bind after each has been checked against null.
   */
  private DailogCustomRateusBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelForm,
      @NonNull AppCompatRatingBar dialogRatingRatingBar, @NonNull AppCompatEditText edtFeedback,
      @NonNull LinearLayout layoutForm, @NonNull LinearLayout layoutRate,
      @NonNull TextView submitForm, @NonNull TextView txtAlreadyDone, @NonNull TextView txtExit,
      @NonNull TextView txtNoThanks, @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.cancelForm = cancelForm;
    this.dialogRatingRatingBar = dialogRatingRatingBar;
    this.edtFeedback = edtFeedback;
    this.layoutForm = layoutForm;
    this.layoutRate = layoutRate;
    this.submitForm = submitForm;
    this.txtAlreadyDone = txtAlreadyDone;
    this.txtExit = txtExit;
    this.txtNoThanks = txtNoThanks;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogCustomRateusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogCustomRateusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the parent's layout params. The explicit
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_custom_rateus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogCustomRateusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup below first stores its id, so the value of id at a break identifies the
      // missing view. For example, if cancel_form and dialog_rating_rating_bar exist but
      // edt_feedback does not, the block exits after the third lookup and the message names
      // edt_feedback, even if later ids are also missing.
      id = R.id.cancel_form;
      TextView cancelForm = ViewBindings.findChildViewById(rootView, id);
      if (cancelForm == null) {
        break missingId;
      }

      id = R.id.dialog_rating_rating_bar;
      // The lookup's type comes from the assignment. A view under this id that is not an
      // AppCompatRatingBar passes the search and then fails the implicit cast with
      // ClassCastException.
      AppCompatRatingBar dialogRatingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingRatingBar == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      // Same rule for the edit field: the view under edt_feedback must be an AppCompatEditText or
      // a subclass of it.
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.submit_form;
      TextView submitForm = ViewBindings.findChildViewById(rootView, id);
      if (submitForm == null) {
        break missingId;
      }

      id = R.id.txtAlreadyDone;
      TextView txtAlreadyDone = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyDone == null) {
        break missingId;
      }

      id = R.id.txtExit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txtNoThanks;
      TextView txtNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (txtNoThanks == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root must be a LinearLayout for this cast.
      return new DailogCustomRateusBinding((LinearLayout) rootView, cancelForm,
          dialogRatingRatingBar, edtFeedback, layoutForm, layoutRate, submitForm, txtAlreadyDone,
          txtExit, txtNoThanks, txtRate);
    }
    // Only a break reaches here. getResourceName converts the stored id to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
