/*
 * Wraps the activity_language layout in a typed holder. inflate builds the view tree and hands its
 * root to bind, which looks up every required child by id and stops with an exception at the first
 * one that is absent. The found views are stored in final fields. The root LinearLayout is kept
 * twice: privately for getRoot and publicly as main. The included block is exposed through its own
 * NativeDemoSmallBinding rather than as a plain View.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elrono.storydownloaderapp.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout admobNativeHome;

  @NonNull
  public final CardView cardNativeHome;

  @NonNull
  public final NativeDemoSmallBinding includeView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerViewLang;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout admobNativeHome, @NonNull CardView cardNativeHome,
      @NonNull NativeDemoSmallBinding includeView, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerViewLang, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.admobNativeHome = admobNativeHome;
    this.cardNativeHome = cardNativeHome;
    this.includeView = includeView;
    this.main = main;
    this.recyclerViewLang = recyclerViewLang;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the layout's own root as the value
    // passed to bind; inflating with true would return the parent instead. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id still names the view that was not
    // found. The first absent view in this order is the one reported.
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

      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included view is found as a plain View and then wrapped in its own binding, which is
      // what the includeView field holds.
      NativeDemoSmallBinding binding_includeView = NativeDemoSmallBinding.bind(includeView);

      // main needs no lookup because it is the root itself; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView_lang;
      RecyclerView recyclerViewLang = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, admobNativeHome, cardNativeHome,
          binding_includeView, main, recyclerViewLang, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing toolbar is
    // reported with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
