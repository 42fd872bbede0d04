/*
 * Inflates the native_demo layout, or binds one already inflated, and keeps its LinearLayout root
 * and the MediaView with id ad_media. Both inflate overloads end in bind, which is where the
 * required child is looked up.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;

import elrono.storydownloaderapp.R;

/**
 * Binding for native_demo, the native-ad placeholder included by activity_photovid_save.
 */
public final class NativeDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediaView adMedia;

  private NativeDemoBinding(@NonNull LinearLayout rootView, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, and the
    // view is added by hand afterwards. So parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_media;
      // A missing ad_media child breaks out of the labeled block, and its resource name, not the
      // raw id, goes into the thrown NullPointerException.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new NativeDemoBinding((LinearLayout) rootView, adMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
