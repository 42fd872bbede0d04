/*
 * Binds the views of the activity_subscription layout to typed final fields. inflate creates the
 * view tree, optionally adds it to a parent by hand, and hands the root to bind. bind resolves ten
 * child views by id in declaration order and builds the object only when all are found. Otherwise
 * it throws a NullPointerException naming the first id that was not found, and the views after
 * that id are never looked up.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

/**
 * The private constructor means instances come only from bind, which has already checked that
 * every view exists.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backImg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final RecyclerView recyclerViewSub;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields, so the layout may use any
   * TextView here.
   */
  @NonNull
  public final TextView textPremium;

  @NonNull
  public final AppCompatTextView txtContinue;

  @NonNull
  public final AppCompatTextView txtDetails;

  @NonNull
  public final AppCompatTextView txtPolicy;

  @NonNull
  public final TextView txtRefresh;

  @NonNull
  public final AppCompatTextView txtTerms;

  private ActivitySubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backImg,
      @NonNull CardView cardView, @NonNull LinearLayout layoutPremium,
      @NonNull RecyclerView recyclerViewSub, @NonNull TextView textPremium,
      @NonNull AppCompatTextView txtContinue, @NonNull AppCompatTextView txtDetails,
      @NonNull AppCompatTextView txtPolicy, @NonNull TextView txtRefresh,
      @NonNull AppCompatTextView txtTerms) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cardView = cardView;
    this.layoutPremium = layoutPremium;
    this.recyclerViewSub = recyclerViewSub;
    this.textPremium = textPremium;
    this.txtContinue = txtContinue;
    this.txtDetails = txtDetails;
    this.txtPolicy = txtPolicy;
    this.txtRefresh = txtRefresh;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores the id before the lookup so the failure path can report it; if txt_policy
    // is missing, the checks for back_img through txt_details have passed, id holds
    // R.id.txt_policy, and txt_refresh and txt_terms are never searched.
    missingId: {
      id = R.id.back_img;
      // The lookup result is cast to the declared variable type, so a view with this id but an
      // incompatible class throws ClassCastException rather than a missing-view error.
      ImageButton backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.recyclerView_sub;
      RecyclerView recyclerViewSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSub == null) {
        break missingId;
      }

      id = R.id.textPremium;
      TextView textPremium = ViewBindings.findChildViewById(rootView, id);
      if (textPremium == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      AppCompatTextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_details;
      AppCompatTextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      AppCompatTextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_refresh;
      TextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtRefresh == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      AppCompatTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The root itself is not looked up; it must be a LinearLayout, or the cast fails.
      return new ActivitySubscriptionBinding((LinearLayout) rootView, backImg, cardView,
          layoutPremium, recyclerViewSub, textPremium, txtContinue, txtDetails, txtPolicy,
          txtRefresh, txtTerms);
    }
    // Only a break reaches this line, and the resource name in the message makes the missing view
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
