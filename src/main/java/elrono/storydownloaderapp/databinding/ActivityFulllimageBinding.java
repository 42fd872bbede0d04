/*
 * Exposes typed references to the fourteen required child views of the activity_fulllimage layout
 * plus its LinearLayout root. Callers inflate the layout or pass an existing tree to bind, which
 * is the only path into the private constructor. bind walks the children in a fixed order, each
 * lookup guarded by the one before it. A binding is therefore either created with every field
 * non-null or not created at all, and a NullPointerException naming the first absent id is thrown
 * instead.
 */
package elrono.storydownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ortiz.touchview.TouchImageView;

import elrono.storydownloaderapp.R;

public final class ActivityFulllimageBinding implements ViewBinding {
    /**
     * rootView is private and reached through getRoot, while the children are public final fields
     * set once in the constructor and never reassigned.
     */
    private final LinearLayout rootView;

    public final RelativeLayout admobAdviewHome;

    public final CardView cardPageNumber;

    public final CoordinatorLayout coordinator;

    /**
     * fullImage is a TouchImageView from the touchview library, so the layout entry with id
     * full_image must be that class or a subclass for the generic lookup's assignment to succeed.
     */
    public final TouchImageView fullImage;

    public final AppCompatTextView imgCaption;

    public final ProgressBar progressbarImage;

    public final RelativeLayout relDp;

    public final AppCompatTextView txtBack;

    public final AppCompatTextView txtDelete;

    public final AppCompatTextView txtDownload;

    public final AppCompatTextView txtPageNumber;

    public final AppCompatTextView txtRepost;

    public final AppCompatTextView txtShare;

    public final ViewPager2 viewpager;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * has returned non-null; the argument order matches the field order, and the single call in
     * bind must keep to it when a view is added or removed.
     */
    private ActivityFulllimageBinding(LinearLayout rootView, RelativeLayout admobAdviewHome,
                                      CardView cardPageNumber, CoordinatorLayout coordinator,
                                      TouchImageView fullImage, AppCompatTextView imgCaption,
                                      ProgressBar progressbarImage, RelativeLayout relDp,
                                      AppCompatTextView txtBack, AppCompatTextView txtDelete,
                                      AppCompatTextView txtDownload, AppCompatTextView txtPageNumber,
                                      AppCompatTextView txtRepost, AppCompatTextView txtShare, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.admobAdviewHome = admobAdviewHome;
        this.cardPageNumber = cardPageNumber;
        this.coordinator = coordinator;
        this.fullImage = fullImage;
        this.imgCaption = imgCaption;
        this.progressbarImage = progressbarImage;
        this.relDp = relDp;
        this.txtBack = txtBack;
        this.txtDelete = txtDelete;
        this.txtDownload = txtDownload;
        this.txtPageNumber = txtPageNumber;
        this.txtRepost = txtRepost;
        this.txtShare = txtShare;
        this.viewpager = viewpager;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFulllimageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; attachment, when requested, is a
     * separate addView, so the returned binding's root is the inflated view either way and parent
     * must be non-null if attachToParent is true.
     */
    public static ActivityFulllimageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fulllimage, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityFulllimageBinding bind(View rootView) {
        // id holds the id of the lookup in progress; it starts at admob_adview_home and is
        // overwritten step by step up to viewpager, which is how the final throw knows which view
        // failed.
        int id = R.id.admob_adview_home;
        RelativeLayout admobAdviewHome = ViewBindings.findChildViewById(rootView, id);
        if (admobAdviewHome != null) {
            id = R.id.cardPageNumber;
            CardView cardPageNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardPageNumber != null) {
                id = R.id.coordinator;
                CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
                if (coordinator != null) {
                    id = R.id.full_image;
                    TouchImageView fullImage = ViewBindings.findChildViewById(rootView, id);
                    if (fullImage != null) {
                        id = R.id.imgCaption;
                        AppCompatTextView imgCaption = ViewBindings.findChildViewById(rootView, id);
                        if (imgCaption != null) {
                            id = R.id.progressbar_image;
                            ProgressBar progressbarImage = ViewBindings.findChildViewById(rootView, id);
                            if (progressbarImage != null) {
                                id = R.id.rel_dp;
                                RelativeLayout relDp = ViewBindings.findChildViewById(rootView, id);
                                if (relDp != null) {
                                    id = R.id.txt_back;
                                    AppCompatTextView txtBack = ViewBindings.findChildViewById(rootView, id);
                                    if (txtBack != null) {
                                        // If the first eight views exist but txt_delete does not,
                                        // this lookup returns null, the remaining five are skipped
                                        // and the message is built from R.id.txt_delete.
                                        id = R.id.txt_delete;
                                        AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
                                        if (txtDelete != null) {
                                            id = R.id.txt_download;
                                            AppCompatTextView txtDownload = ViewBindings.findChildViewById(rootView, id);
                                            if (txtDownload != null) {
                                                id = R.id.txt_page_number;
                                                AppCompatTextView txtPageNumber = ViewBindings.findChildViewById(rootView, id);
                                                if (txtPageNumber != null) {
                                                    id = R.id.txt_repost;
                                                    AppCompatTextView txtRepost = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtRepost != null) {
                                                        id = R.id.txt_share;
                                                        AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtShare != null) {
                                                            id = R.id.viewpager;
                                                            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
                                                            // The root is cast only after viewpager, the
                                                            // fourteenth lookup, is found, so a non-LinearLayout
                                                            // root shows up as ClassCastException only when
                                                            // every child exists.
                                                            if (viewpager != null)
                                                                return new ActivityFulllimageBinding((LinearLayout)rootView,
                                                                        admobAdviewHome, cardPageNumber, coordinator, fullImage,
                                                                        imgCaption, progressbarImage, relDp, txtBack, txtDelete,
                                                                        txtDownload, txtPageNumber, txtRepost, txtShare, viewpager);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id into its package, type and entry name, so the
        // message names the view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
