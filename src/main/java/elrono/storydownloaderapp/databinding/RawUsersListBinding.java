/*
 * Binds the raw_users_list layout: a LinearLayout root with an imgFav image, a circular imgUser
 * image and two text views. bind looks up the children in order and throws on the first one
 * missing. inflate builds the layout, optionally attaches it, then binds. The lin field and the
 * private rootView hold the same root object.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import elrono.storydownloaderapp.R;

public final class RawUsersListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFav;

    @NonNull
    public final CircleImageView imgUser;

    @NonNull
    public final LinearLayout lin;

    @NonNull
    public final AppCompatTextView txtname;

    @NonNull
    public final AppCompatTextView txtusername;

    private RawUsersListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFav,
        @NonNull CircleImageView imgUser, @NonNull LinearLayout lin,
        @NonNull AppCompatTextView txtname, @NonNull AppCompatTextView txtusername) {
      this.rootView = rootView;
      this.imgFav = imgFav;
      this.imgUser = imgUser;
      this.lin = lin;
      this.txtname = txtname;
      this.txtusername = txtusername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RawUsersListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RawUsersListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned view as the layout root rather than
      // the parent.
      View root = inflater.inflate(R.layout.raw_users_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RawUsersListBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.img_fav;
        // findChildViewById searches only below the root, which is why lin is taken from rootView
        // by cast instead of by ID.
        ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
        if (imgFav == null) {
          break missingId;
        }

        id = R.id.img_user;
        CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
        if (imgUser == null) {
          break missingId;
        }

        // Unlike the other bindings that expose their root as a field, this cast comes after two
        // child lookups. So a missing img_fav or img_user is reported before a root that is not a
        // LinearLayout fails with ClassCastException.
        LinearLayout lin = (LinearLayout) rootView;

        id = R.id.txtname;
        AppCompatTextView txtname = ViewBindings.findChildViewById(rootView, id);
        if (txtname == null) {
          break missingId;
        }

        id = R.id.txtusername;
        AppCompatTextView txtusername = ViewBindings.findChildViewById(rootView, id);
        if (txtusername == null) {
          break missingId;
        }

        return new RawUsersListBinding((LinearLayout) rootView, imgFav, imgUser, lin, txtname,
            txtusername);
      }
      // id holds the ID of the failed lookup. With imgFav, imgUser and txtname found, the message
      // names the txtusername resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
