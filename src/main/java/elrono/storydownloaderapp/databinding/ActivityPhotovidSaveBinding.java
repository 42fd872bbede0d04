/*
 * Binds the activity_photovid_save layout, whose root is a NestedScrollView. inflate creates the
 * views, and bind looks up fifteen children by id in a fixed order. The first missing one stops
 * the process with an exception carrying its resource name. Found views become final fields: text
 * views, an edit text, two image views (one a CircleImageView), cards, layouts and a coordinator.
 * The included block is wrapped as a NativeDemoBinding rather than the smaller variant used by
 * other screens.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import elrono.storydownloaderapp.R;

public final class ActivityPhotovidSaveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout admobNativeHome;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final AppCompatTextView btnPaste;

  @NonNull
  public final CardView cardCaption;

  @NonNull
  public final CardView cardNativeHome;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatEditText edMainLink;

  /**
   * A CircleImageView, so the id must belong to that class in the layout for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final CircleImageView imgThumb;

  @NonNull
  public final ImageView imgVideo;

  /**
   * Nested binding for the included layout; its children are reached through this object.
   */
  @NonNull
  public final NativeDemoBinding includeView;

  @NonNull
  public final RelativeLayout relThumb;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final AppCompatTextView txtHowToUse;

  private ActivityPhotovidSaveBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout admobNativeHome, @NonNull AppCompatTextView btnDownload,
      @NonNull AppCompatTextView btnPaste, @NonNull CardView cardCaption,
      @NonNull CardView cardNativeHome, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatEditText edMainLink, @NonNull CircleImageView imgThumb,
      @NonNull ImageView imgVideo, @NonNull NativeDemoBinding includeView,
      @NonNull RelativeLayout relThumb, @NonNull TextView txt, @NonNull TextView txtCaption,
      @NonNull TextView txtCopy, @NonNull AppCompatTextView txtHowToUse) {
    this.rootView = rootView;
    this.admobNativeHome = admobNativeHome;
    this.btnDownload = btnDownload;
    this.btnPaste = btnPaste;
    this.cardCaption = cardCaption;
    this.cardNativeHome = cardNativeHome;
    this.coordinator = coordinator;
    this.edMainLink = edMainLink;
    this.imgThumb = imgThumb;
    this.imgVideo = imgVideo;
    this.includeView = includeView;
    this.relThumb = relThumb;
    this.txt = txt;
    this.txtCaption = txtCaption;
    this.txtCopy = txtCopy;
    this.txtHowToUse = txtHowToUse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotovidSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotovidSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the result is the layout's own root, and attaching
    // is done by hand. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_photovid_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotovidSaveBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so when a lookup returns null and the block is
    // left, id holds exactly that view's id. Lookups stop at the first failure, so only one
    // missing view is ever reported.
    missingId: {
      id = R.id.admob_native_home;
      RelativeLayout admobNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeHome == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      AppCompatTextView btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.cardCaption;
      CardView cardCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardCaption == null) {
        break missingId;
      }

      id = R.id.card_native_home;
      CardView cardNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (cardNativeHome == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edMainLink;
      AppCompatEditText edMainLink = ViewBindings.findChildViewById(rootView, id);
      if (edMainLink == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      CircleImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.includeView;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included view is wrapped in NativeDemoBinding, and only that binding is stored.
      NativeDemoBinding binding_includeView = NativeDemoBinding.bind(includeView);

      id = R.id.relThumb;
      RelativeLayout relThumb = ViewBindings.findChildViewById(rootView, id);
      if (relThumb == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtCaption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txt_how_to_use;
      AppCompatTextView txtHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToUse == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all lookups succeed. A missing view
      // is therefore reported before a wrong root type, which would surface as ClassCastException.
      return new ActivityPhotovidSaveBinding((NestedScrollView) rootView, admobNativeHome,
          btnDownload, btnPaste, cardCaption, cardNativeHome, coordinator, edMainLink, imgThumb,
          imgVideo, binding_includeView, relThumb, txt, txtCaption, txtCopy, txtHowToUse);
    }
    // getResourceName yields the package:type/entry form of the id. For example, a missing
    // txt_how_to_use view produces a message ending in id/txt_how_to_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
