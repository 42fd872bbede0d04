/*
 * Gives typed access to the five required views of the nav_header layout and to its LinearLayout
 * root. The three-argument inflate builds the layout, attaches it only on request, and hands it to
 * bind. bind looks up each view in a fixed order and either returns a filled binding or throws,
 * naming the first view it could not find. Fields are final and set once.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import elrono.storydownloaderapp.R;

public final class NavHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final CircleImageView imageViewPremium;

    @NonNull
    public final Switch switchCompat;

    @NonNull
    public final TextView txtFullname;

    @NonNull
    public final TextView usernames;

    private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imageView,
        @NonNull CircleImageView imageViewPremium, @NonNull Switch switchCompat,
        @NonNull TextView txtFullname, @NonNull TextView usernames) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.imageViewPremium = imageViewPremium;
      this.switchCompat = switchCompat;
      this.txtFullname = txtFullname;
      this.usernames = usernames;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout parameters from the XML are not applied, and nothing is
      // attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches here. A true attachToParent with a null parent fails at
      // addView with a NullPointerException.
      View root = inflater.inflate(R.layout.nav_header, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Each lookup stores its ID in id before searching, so when a check breaks out, id still
        // names the view that was missing. For example, if imageView and imageViewPremium are
        // found but switchCompat is not, the exception reports the switchCompat resource.
        id = R.id.imageView;
        CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.imageView_premium;
        CircleImageView imageViewPremium = ViewBindings.findChildViewById(rootView, id);
        if (imageViewPremium == null) {
          break missingId;
        }

        id = R.id.switchCompat;
        Switch switchCompat = ViewBindings.findChildViewById(rootView, id);
        if (switchCompat == null) {
          break missingId;
        }

        id = R.id.txt_fullname;
        TextView txtFullname = ViewBindings.findChildViewById(rootView, id);
        if (txtFullname == null) {
          break missingId;
        }

        id = R.id.usernames;
        TextView usernames = ViewBindings.findChildViewById(rootView, id);
        if (usernames == null) {
          break missingId;
        }

        // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
        // passed view is not a LinearLayout.
        return new NavHeaderBinding((LinearLayout) rootView, imageView, imageViewPremium,
            switchCompat, txtFullname, usernames);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
