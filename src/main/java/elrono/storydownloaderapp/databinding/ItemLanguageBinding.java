/*
 * Binds the item_language layout, whose root is a MaterialCardView holding a check ImageView and a
 * TextView for the language name. The root is exposed twice, as getRoot() and as the public card
 * field. bind fails with the first missing child's id, and both inflate overloads go through bind.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import elrono.storydownloaderapp.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; no child lookup produces it.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtLangName;

  private ItemLanguageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView imgCheck, @NonNull TextView txtLangName) {
    this.rootView = rootView;
    this.card = card;
    this.imgCheck = imgCheck;
    this.txtLangName = txtLangName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The cast runs before any id is set; a non-card root throws a ClassCastException here, and
      // no break is reachable before id is first assigned, so id is always set when the error path
      // reads it.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_lang_name;
      TextView txtLangName = ViewBindings.findChildViewById(rootView, id);
      if (txtLangName == null) {
        break missingId;
      }

      // card and the cast root are the same view, passed in both slots.
      return new ItemLanguageBinding((MaterialCardView) rootView, card, imgCheck, txtLangName);
    }
    // id holds the failing lookup's id, either img_check or txt_lang_name, so the message names
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
