/*
 * Binds the raw_account layout: a LinearLayout root holding an fname text, an imgRemove image, a
 * circular prfPic image and a radio button. inflate builds the layout and passes it to bind, which
 * collects the four child views in order and stops at the first one that cannot be found. The root
 * itself is exposed twice, as the private rootView returned by getRoot and as the public cardView
 * field.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import elrono.storydownloaderapp.R;

public final class RawAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final AppCompatTextView fname;

    @NonNull
    public final ImageView imgRemove;

    @NonNull
    public final CircleImageView prfPic;

    @NonNull
    public final RadioButton radio;

    private RawAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
        @NonNull AppCompatTextView fname, @NonNull ImageView imgRemove,
        @NonNull CircleImageView prfPic, @NonNull RadioButton radio) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.fname = fname;
      this.imgRemove = imgRemove;
      this.prfPic = prfPic;
      this.radio = radio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RawAccountBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RawAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.raw_account, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RawAccountBinding bind(@NonNull View rootView) {
      // cardView is the root view itself, obtained by cast rather than by lookup, because
      // findChildViewById searches only beneath the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout cardView = (LinearLayout) rootView;

      int id;
      missingId: {
        // On a break, id keeps the last value assigned. With fname and imgRemove found but prfPic
        // absent, the message names the prf_pic resource.
        id = R.id.fname;
        AppCompatTextView fname = ViewBindings.findChildViewById(rootView, id);
        if (fname == null) {
          break missingId;
        }

        id = R.id.img_remove;
        ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
        if (imgRemove == null) {
          break missingId;
        }

        id = R.id.prf_pic;
        CircleImageView prfPic = ViewBindings.findChildViewById(rootView, id);
        if (prfPic == null) {
          break missingId;
        }

        id = R.id.radio;
        RadioButton radio = ViewBindings.findChildViewById(rootView, id);
        if (radio == null) {
          break missingId;
        }

        return new RawAccountBinding((LinearLayout) rootView, cardView, fname, imgRemove, prfPic,
            radio);
      }
      // getResourceName turns the numeric ID into its full package:type/entry name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
