/*
 * Binds the raw_highlight layout, whose LinearLayout root contains a circular image and a text
 * view. bind checks the image first and the text second, and fails on the first one absent.
 * inflate is a thin wrapper that inflates the layout and, if asked, attaches it before binding.
 * framelayout and the private rootView refer to the same root object.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import elrono.storydownloaderapp.R;

public final class RawHighlightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout framelayout;

    @NonNull
    public final CircleImageView highlightImage;

    @NonNull
    public final TextView highlightText;

    private RawHighlightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout framelayout,
        @NonNull CircleImageView highlightImage, @NonNull TextView highlightText) {
      this.rootView = rootView;
      this.framelayout = framelayout;
      this.highlightImage = highlightImage;
      this.highlightText = highlightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RawHighlightBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RawHighlightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.raw_highlight, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RawHighlightBinding bind(@NonNull View rootView) {
      // The root is cast up front, so a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup runs.
      LinearLayout framelayout = (LinearLayout) rootView;

      int id;
      missingId: {
        id = R.id.highlight_image;
        // findChildViewById is generic, so a view with this ID but of a type other than
        // CircleImageView surfaces as a ClassCastException at this assignment rather than as a
        // null.
        CircleImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
        if (highlightImage == null) {
          break missingId;
        }

        id = R.id.highlight_text;
        TextView highlightText = ViewBindings.findChildViewById(rootView, id);
        if (highlightText == null) {
          break missingId;
        }

        return new RawHighlightBinding((LinearLayout) rootView, framelayout, highlightImage,
            highlightText);
      }
      // Only reached by a break. id holds highlight_image or highlight_text, whichever lookup
      // returned null first.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
