/*
 * Binds the option-select dialog layout to typed fields, so callers reach its cancel button, seven
 * numbered buttons and heading without their own lookups. Both inflate methods end in bind, and
 * callers holding an already inflated root can call bind directly. bind finds every child by id
 * and throws a NullPointerException naming the first id it cannot find, so a binding that gets
 * built holds all nine views. The root must be a LinearLayout, because bind casts it to one.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class TiktokOptionselectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button digBtnCancel;

  @NonNull
  public final Button digBtnMet0;

  @NonNull
  public final Button digBtnMet1;

  @NonNull
  public final Button digBtnMet2;

  @NonNull
  public final Button digBtnMet3;

  @NonNull
  public final Button digBtnMet4;

  @NonNull
  public final Button digBtnMet5;

  @NonNull
  public final Button digBtnMet6;

  @NonNull
  public final TextView digTxtHeading;

  private TiktokOptionselectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button digBtnCancel, @NonNull Button digBtnMet0, @NonNull Button digBtnMet1,
      @NonNull Button digBtnMet2, @NonNull Button digBtnMet3, @NonNull Button digBtnMet4,
      @NonNull Button digBtnMet5, @NonNull Button digBtnMet6, @NonNull TextView digTxtHeading) {
    this.rootView = rootView;
    this.digBtnCancel = digBtnCancel;
    this.digBtnMet0 = digBtnMet0;
    this.digBtnMet1 = digBtnMet1;
    this.digBtnMet2 = digBtnMet2;
    this.digBtnMet3 = digBtnMet3;
    this.digBtnMet4 = digBtnMet4;
    this.digBtnMet5 = digBtnMet5;
    this.digBtnMet6 = digBtnMet6;
    this.digTxtHeading = digTxtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiktokOptionselectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiktokOptionselectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind gets the
    // layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.tiktok_optionselect_dialog, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked @Nullable, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiktokOptionselectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so a break leaves it on the view that was missing
    // and the single throw below can name it. For example, if dig_btn_met3 is absent, lookups stop
    // there with id equal to R.id.dig_btn_met3, and the lookups after it never run.
    missingId: {
      id = R.id.dig_btn_cancel;
      // findChildViewById searches the views under rootView; a null result means the layout lacks
      // this id.
      Button digBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (digBtnCancel == null) {
        break missingId;
      }

      id = R.id.dig_btn_met0;
      Button digBtnMet0 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet0 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met1;
      Button digBtnMet1 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet1 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met2;
      Button digBtnMet2 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet2 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met3;
      Button digBtnMet3 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet3 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met4;
      Button digBtnMet4 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet4 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met5;
      Button digBtnMet5 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet5 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met6;
      Button digBtnMet6 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet6 == null) {
        break missingId;
      }

      id = R.id.dig_txt_heading;
      TextView digTxtHeading = ViewBindings.findChildViewById(rootView, id);
      if (digTxtHeading == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new TiktokOptionselectDialogBinding((LinearLayout) rootView, digBtnCancel, digBtnMet0,
          digBtnMet1, digBtnMet2, digBtnMet3, digBtnMet4, digBtnMet5, digBtnMet6, digTxtHeading);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
