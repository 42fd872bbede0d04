/*
 * Binds a list of Tray entries into rows that show each user's full name, username and profile
 * picture, and routes taps on those rows. In list mode (isDp false), the star icon adds or removes
 * a row in the fav table through DataBaseHelper. A tap on the picture zooms it into the shared
 * mImgUser overlay inside userProfileView, and a tap on the row opens StoryActivity, sometimes
 * after an interstitial ad held in HelperClass. In picture mode (isDp true), the star is hidden
 * and a row tap opens FullImageActivity. Every row shares the zoom state in startBounds,
 * startScale, bitmap and mCurrentAniEffect, and a new zoom cancels any animation still running.
 */
package elrono.storydownloaderapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import elrono.storydownloaderapp.datamodel.Tray;

import java.util.List;

public class AdapterUserList extends RecyclerView.Adapter<AdapterUserList.DataObjectHolder> {
    /**
     * One ContentValues is reused for every favourite insert. Each insert puts the same six keys,
     * so no value from an earlier row carries over.
     */
    ContentValues contentValues;
    /**
     * Scale of the overlay image when drawn at the thumbnail's size. openPic sets it and the
     * collapse animation in zoomImage reuses it, so both animations meet the same start size.
     */
    float startScale;
    /**
     * The last bitmap Glide delivered in zoomImage; openPic draws it into the overlay.
     */
    Bitmap bitmap;
    /**
     * Shown as a "Loading..." dialog for 500 ms before an ad, but only when
     * HelperClass.isLoadingShow is set.
     */
    ProgressDialog pDialog;
    /**
     * Overlay views shared by every row: the enlarged picture, its caption (not the row's own
     * txtUserName) and the container that hosts both.
     */
    ImageView mImgUser;
    TextView txtUserName;
    RelativeLayout userProfileView;
    /**
     * Chooses the mode for every row: false gives stars, zoom and story opening; true gives
     * picture-only rows.
     */
    boolean isDp;
    public Activity activity;
    DataBaseHelper dataBaseHelper;
    private List<Tray> mData;
    /**
     * The thumbnail rectangle in userProfileView's coordinates, widened to the overlay's aspect
     * ratio. openPic writes it and the collapse animation reads it.
     */
    final Rect startBounds = new Rect();
    /**
     * Duration in milliseconds of both the expand and the collapse animation.
     */
    private int mShortAnimationDuration = 200;
    /**
     * The running expand or collapse animation, or null. It is cancelled before a new zoom or a
     * collapse starts.
     */
    private Animator mCurrentAniEffect;

    /**
     * mImgUser may be null; that turns off picture zoom, because the picture click checks it
     * before calling zoomImage.
     */
    public AdapterUserList(Activity activity, List<Tray> list,
                           ImageView mImgUser,
                           RelativeLayout userProfileView,
                           TextView txtUserName,
                           DataBaseHelper dataBaseHelper,
                           boolean isDp, Context context
    ) {
        contentValues = new ContentValues();
        pDialog = new ProgressDialog(context);
        this.activity = activity;
        mData = list;
        this.mImgUser = mImgUser;
        this.userProfileView = userProfileView;
        this.txtUserName = txtUserName;
        this.dataBaseHelper = dataBaseHelper;
        this.isDp = isDp;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_users_list, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, int position) {
        // The listeners below capture pos, so each click acts on the Tray this holder was bound to
        // at bind time.
        final int pos = holder.getAbsoluteAdapterPosition();
        // An exception while filling the row skips the remaining fill steps, but the listeners
        // below are still attached.
        try {
            holder.txtName.setText(mData.get(pos).getUser().getFullName());
            holder.txtUserName.setText(mData.get(pos).getUser().getUsername());
            Glide.with(activity.getApplicationContext()).load(mData.get(pos).getUser().getProfilePicUrl()).into(holder.imgUser);
            // isBookmarked mirrors the Tray's fav flag, so the star click knows whether to insert
            // or delete.
            if (!isDp) {
                if (mData.get(pos).isFav()) {
                    holder.isBookmarked = true;
                    holder.imgFav.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fav_checked));
                } else {
                    holder.isBookmarked = false;
                    holder.imgFav.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fav_unchecked));
                }
            } else {
                holder.imgFav.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        // Listeners are attached only in list mode. In picture mode, the row tap in
        // DataObjectHolder is the only action.
        if (!isDp) {
            holder.imgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mImgUser != null) {
                            zoomImage(holder.imgUser, mData.get(pos).getUser().getProfilePicUrl(), mData.get(pos).getUser().getUsername(), mData.get(pos).getUser().getPk());
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Read once per bind and stored in the status column of any fav row this star inserts.
            String uniqId = HelperClass.getStringPref(activity, "userid");
            holder.imgFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // On insert, the new row id goes onto the Tray through setDbID, so the
                        // next click can delete exactly that row.
                        if (!holder.isBookmarked) {
                            contentValues.put("uid", mData.get(pos).getUser().getPk());
                            contentValues.put("name", mData.get(pos).getUser().getFullName());
                            contentValues.put("username", mData.get(pos).getUser().getUsername());
                            contentValues.put("dp", mData.get(pos).getUser().getProfilePicUrl());
                            contentValues.put("status", uniqId);
                            contentValues.put("reelId", mData.get(pos).getId());
                            long id = dataBaseHelper.insertData(contentValues);
                            mData.get(pos).setFav(true);
                            mData.get(pos).setDbID(id);
                            holder.isBookmarked = true;
                            holder.imgFav.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fav_checked));
                        } else {
                            // Deletes by the row id kept on the Tray and clears the flag, so the
                            // next click inserts again.
                            dataBaseHelper.dml("delete from fav where id = '" + mData.get(pos).getDbID() + "'");
                            mData.get(pos).setFav(false);
                            holder.isBookmarked = false;
                            holder.imgFav.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fav_unchecked));
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Caches one row's views and handles the whole-row tap. isBookmarked holds the star state set
     * during binding.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtName;
        TextView txtUserName;
        ImageView imgUser;
        ImageView imgFav;
        boolean isBookmarked = false;


        public DataObjectHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtname);
            txtUserName = itemView.findViewById(R.id.txtusername);
            imgUser = itemView.findViewById(R.id.img_user);
            imgFav = itemView.findViewById(R.id.img_fav);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read before the try block; a true value skips the ad in every path below.
            boolean isPurchased = HelperClass.checkPurchaseOrSub(activity);
            try {
                if (!isDp) {
                    // Hides the zoom overlay if its picture is on screen, so the overlay is not
                    // still open when the user returns from the story.
                    if (mImgUser.isShown()) {
                        userProfileView.setVisibility(View.GONE);
                    }
                    Intent i = new Intent(activity, StoryActivity.class);
                    // The position is read at click time with getAbsoluteAdapterPosition, unlike
                    // the star and picture listeners, which use the bound pos.
                    i.putExtra("username", mData.get(getAbsoluteAdapterPosition()).getUser().getUsername());
                    i.putExtra("title", mData.get(getAbsoluteAdapterPosition()).getUser().getUsername());
                    i.putExtra("reelId", mData.get(getAbsoluteAdapterPosition()).getId());
                    i.putExtra("userid", mData.get(getAbsoluteAdapterPosition()).getUser().getPk());
                    i.putExtra("isHighlight", false);
                    // Incremented on every story open. onAdShowedFullScreenContent resets it to 1.
                    HelperClass.adCounterStory = HelperClass.adCounterStory + 1;
                    // Open the story directly unless an interstitial ad is due and available
                    if (!HelperClass.isAdOpenedStory && HelperClass.adCounterStory < HelperClass.adNumToShow || isPurchased || HelperClass.mBigAd == null || pDialog == null) {
                        activity.startActivity(i);
                    } else {
                        // With isLoadingShow set, the dialog stays up for 500 ms, then its
                        // dismissal is started and showBigAd runs. Touching outside the dialog
                        // does not close it.
                        if (HelperClass.isLoadingShow) {
                            pDialog.setMessage("Loading...");
                            pDialog.setCanceledOnTouchOutside(false);
                            pDialog.show();
                            // A Handler made with no arguments posts to this thread's looper,
                            // which is the UI thread here because this runs inside a click.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pDialog != null && pDialog.isShowing()) {
                                                pDialog.dismiss();
                                            }
                                        }
                                    }).start();
                                    showBigAd(activity, i);
                                }
                            }, 500);
                        } else {
                            showBigAd(activity, i);
                        }
                    }
                } else {
                    // Picture mode opens the full image with isDp set to true. No ad logic applies
                    // here.
                    Intent intent = new Intent(activity.getApplicationContext(), FullImageActivity.class);
                    intent.putExtra("url", mData.get(getAbsoluteAdapterPosition()).getUser().getProfilePicUrl());
                    intent.putExtra("username", mData.get(getAbsoluteAdapterPosition()).getUser().getUsername());
                    intent.putExtra("title", mData.get(getAbsoluteAdapterPosition()).getUser().getUsername());
                    intent.putExtra("isDp", true);
                    intent.putExtra("userid", mData.get(getAbsoluteAdapterPosition()).getUser().getPk());
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the loaded interstitial unless the user has purchased; in every other case it opens
     * the story at once. On dismissal, the callback requests the next ad and then opens the story.
     */
    private void showBigAd(Activity activity, Intent i) {
        if (HelperClass.mBigAd != null) {
            boolean isPurchased = HelperClass.checkPurchaseOrSub(activity);
            if (!isPurchased) {
                HelperClass.mBigAd.show(activity);
                HelperClass.mBigAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        HelperClass.loadAdBig(activity);
                        activity.startActivity(i);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // With mBigAd null, row taps open stories directly until loadAdBig, called
                        // on dismissal, supplies another ad.
                        HelperClass.mBigAd = null;
                        HelperClass.isAdOpenedStory = false;
                        HelperClass.adCounterStory = 1;
                    }
                });
            } else {
                activity.startActivity(i);
            }
        } else {
            activity.startActivity(i);
        }
    }

    /**
     * Converts both rectangles to userProfileView's coordinates and widens startBounds to the
     * overlay's aspect ratio. It then animates X, Y and scale from the thumbnail to the full size.
     */
    public void openPic(ImageView finalExpandedImageView, ImageView thumbView) {
        finalExpandedImageView.setImageBitmap(bitmap);
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        // Writes into the shared startBounds, which the collapse animation reuses later.
        thumbView.getGlobalVisibleRect(startBounds);
        // globalOffset receives the overlay's screen origin; subtracting it from both rectangles
        // makes them relative to the overlay.
        userProfileView.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Example: a final area of 1000x500 (ratio 2) and a start of 100x100 (ratio 1). Since 2 >
        // 1, startScale = 100/500 = 0.2, startWidth = 200 and deltaWidth = 50. startBounds grows
        // to 200x100, which keeps the final 2:1 ratio.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        userProfileView.setVisibility(View.VISIBLE);
        finalExpandedImageView.setVisibility(View.VISIBLE);
        txtUserName.setVisibility(View.VISIBLE);
        // Pivots at the top-left corner, so scaling from startScale keeps the view's corner on the
        // animated X and Y.
        finalExpandedImageView.setPivotX(0f);
        finalExpandedImageView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(finalExpandedImageView,
                View.X, startBounds.left,
                finalBounds.left))
                .with(ObjectAnimator.ofFloat(finalExpandedImageView,
                        View.Y, startBounds.top,
                        finalBounds.top))
                .with(ObjectAnimator.ofFloat(finalExpandedImageView,
                        View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(finalExpandedImageView,
                        View.SCALE_Y, startScale, 1f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // Clearing mCurrentAniEffect on end or cancel stops a later zoom or collapse from
        // cancelling a finished set.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAniEffect = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCurrentAniEffect = null;
            }
        });
        set.start();
        mCurrentAniEffect = set;
    }

    /**
     * Cancels any running animation, loads the full picture as a bitmap, and calls openPic when
     * Glide delivers it. Each call rebinds the overlay's caption and background clicks to this
     * user.
     */
    private void zoomImage(final ImageView thumbView, String userImg, String username, String userid) {
        final ImageView finalExpandedImageView = mImgUser;
        if (mCurrentAniEffect != null) {
            mCurrentAniEffect.cancel();
            mCurrentAniEffect = null;
        }
        // The load is asynchronous, so the overlay opens only from onResourceReady, after the
        // listeners below are already set.
        Glide.with(activity).asBitmap().load(userImg).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmap = resource;
                try {
                    if (bitmap != null) {
                        openPic(finalExpandedImageView, thumbView);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        // The caption click opens the full image for the most recently zoomed user, then hides the
        // overlay without animating.
        txtUserName.setOnClickListener(v -> {
            Intent intent = new Intent(activity.getApplicationContext(), FullImageActivity.class);
            intent.putExtra("url", userImg);
            intent.putExtra("username", username);
            intent.putExtra("title", username);
            intent.putExtra("isDp", true);
            intent.putExtra("userid", userid);
            activity.startActivity(intent);
            thumbView.setAlpha(1f);
            finalExpandedImageView.setVisibility(View.GONE);
            userProfileView.setVisibility(View.GONE);
            mCurrentAniEffect = null;
        });
        // A tap anywhere on the overlay runs the reverse animation back to startBounds and
        // startScale.
        userProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentAniEffect != null) {
                    mCurrentAniEffect.cancel();
                }
                txtUserName.setVisibility(View.GONE);
                AnimatorSet set = new AnimatorSet();
                // Each ObjectAnimator is given only its end value, so it starts from the
                // property's current value; a collapse started mid-expand continues from where the
                // image is.
                set.play(ObjectAnimator.ofFloat(finalExpandedImageView,
                                View.X, startBounds.left))
                        .with(ObjectAnimator
                                .ofFloat(finalExpandedImageView,
                                        View.Y, startBounds.top))
                        .with(ObjectAnimator
                                .ofFloat(finalExpandedImageView,
                                        View.SCALE_X, startScale))
                        .with(ObjectAnimator
                                .ofFloat(finalExpandedImageView,
                                        View.SCALE_Y, startScale));
                set.setDuration(mShortAnimationDuration);
                set.setInterpolator(new DecelerateInterpolator());
                // Both end and cancel hide the overlay and clear mCurrentAniEffect, so an
                // interrupted collapse still closes it.
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        thumbView.setAlpha(1f);
                        finalExpandedImageView.setVisibility(View.GONE);
                        userProfileView.setVisibility(View.GONE);
                        mCurrentAniEffect = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        thumbView.setAlpha(1f);
                        finalExpandedImageView.setVisibility(View.GONE);
                        userProfileView.setVisibility(View.GONE);
                        mCurrentAniEffect = null;
                    }
                });
                set.start();
                mCurrentAniEffect = set;
            }
        });
    }
}
