/*
 * Binds UserNew rows to user cells and routes their taps. A row tap opens either the picture
 * viewer or the user's story reel. The heart inserts or deletes a row of the fav table through
 * DataBaseHelper. The avatar fills an overlay made of views owned by the host activity. Because
 * mImgUser, userProfileView and txtUserName come from the host, openUser and zoomImage show and
 * hide views outside the list. Story launches pass through a counter in HelperClass that decides
 * whether the shared interstitial plays first.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;

import elrono.storydownloaderapp.datamodel.UserNew;

import java.util.List;

/**
 * SearchActivity's twin of AdapterUserList, over UserNew rows. A row opens the user's stories, or
 * with isDp the profile picture; the heart (not shown with isDp or for a story link) keeps the
 * user in the fav table; the picture opens in the overlay, whose name opens it full screen.
 */
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {
    private final Activity activity;
    private final List<UserNew> mData;
    private final ImageView mImgUser;
    private final RelativeLayout userProfileView;
    private final TextView txtUserName;
    private final DataBaseHelper dataBaseHelper;
    /**
     * Either flag hides the heart and leaves the avatar without its zoom listener; only isDp also
     * changes what a row tap opens.
     */
    private final boolean isDp, isLinkStory;

    public AdapterSearch(Activity activity, List<UserNew> list, ImageView mImgUser, RelativeLayout userProfileView,
                         TextView txtUserName, DataBaseHelper dataBaseHelper, boolean isDp, boolean isLinkStory) {
        this.activity = activity;
        this.mData = list;
        this.mImgUser = mImgUser;
        this.userProfileView = userProfileView;
        this.txtUserName = txtUserName;
        this.dataBaseHelper = dataBaseHelper;
        this.isDp = isDp;
        this.isLinkStory = isLinkStory;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_users_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserNew user = mData.get(position);
        holder.txtName.setText(user.getFullName());
        holder.txtUserName.setText(user.getUsername());
        // Loaded through the application context, so the request is not tied to the activity's
        // lifecycle.
        Glide.with(activity.getApplicationContext()).load(user.getProfilePicUrl()).into(holder.imgUser);
        if (isDp || isLinkStory) {
            holder.imgFav.setVisibility(View.GONE);
        } else {
            holder.imgFav.setImageDrawable(ContextCompat.getDrawable(activity, user.isFav() ? R.drawable.ic_fav_checked : R.drawable.ic_fav_unchecked));
            holder.imgFav.setOnClickListener(v -> {
                // The user's current fav flag picks the action. A non-favourite gets a new row,
                // and the id returned by insertData is kept as dbID, so a later tap can delete
                // exactly that row.
                if (!user.isFav()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("uid", user.getPk());
                    contentValues.put("name", user.getFullName());
                    contentValues.put("username", user.getUsername());
                    contentValues.put("dp", user.getProfilePicUrl());
                    // status holds the logged-in account's id from prefs, which scopes the
                    // favourite to that account; FavrouteActivity selects on this column.
                    contentValues.put("status", HelperClass.getStringPref(activity, "userid"));
                    contentValues.put("reelId", user.getPk());
                    user.setDbID(dataBaseHelper.insertData(contentValues));
                    user.setFav(true);
                } else {
                    // Deletes only by the stored dbID; no other field of the user is consulted.
                    dataBaseHelper.getWritableDatabase().delete("fav", "id = ?", new String[]{String.valueOf(user.getDbID())});
                    user.setFav(false);
                }
                // Rebinding the row redraws the heart from the flag just changed; the position is
                // read now because the row may have moved since it was bound.
                notifyItemChanged(holder.getAbsoluteAdapterPosition());
            });
            holder.imgUser.setOnClickListener(v -> zoomImage(user));
        }
        holder.itemView.setOnClickListener(v -> openUser(user));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void openUser(UserNew user) {
        // With isDp the picture viewer opens at once, and the ad counter is not touched.
        if (isDp) {
            activity.startActivity(dpIntent(user));
            return;
        }
        // Hides the overlay if its picture is on screen, so it is not still open behind the story
        // screen.
        if (mImgUser.isShown()) {
            userProfileView.setVisibility(View.GONE);
        }
        Intent i = new Intent(activity, StoryActivity.class);
        i.putExtra("username", user.getUsername());
        i.putExtra("title", user.getUsername());
        i.putExtra("reelId", user.getPk());
        i.putExtra("userid", user.getPk());
        i.putExtra("isHighlight", false);
        // The counter rises before the check. From the initial 0 with adNumToShow 3, taps one and
        // two open directly and tap three shows the ad. Showing the ad resets the counter to 1, so
        // after that every second tap reaches 3 again.
        HelperClass.adCounterStory = HelperClass.adCounterStory + 1;
        // Any one of these skips the ad and opens the stories at once: no interstitial loaded, a
        // recorded purchase or subscription, or the counter still below the threshold.
        if (HelperClass.mBigAd == null || HelperClass.checkPurchaseOrSub(activity) || HelperClass.adCounterStory < HelperClass.adNumToShow) {
            activity.startActivity(i);
            return;
        }
        // The stories open only after the ad is dismissed. A new interstitial is requested at that
        // point, so mBigAd stays null from the showing until that load finishes.
        HelperClass.mBigAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                HelperClass.loadAdBig(activity);
                activity.startActivity(i);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing the shared ad stops the same object from being shown twice; until
                // loadAdBig completes, the null check above lets taps through without an ad.
                HelperClass.mBigAd = null;
                HelperClass.adCounterStory = 1;
            }
        });
        HelperClass.mBigAd.show(activity);
    }

    /**
     * Shared by the isDp row tap and the overlay's name tap, so both open the picture viewer with
     * the same extras.
     */
    private Intent dpIntent(UserNew user) {
        Intent intent = new Intent(activity.getApplicationContext(), FullImageActivity.class);
        intent.putExtra("url", user.getProfilePicUrl());
        intent.putExtra("username", user.getUsername());
        intent.putExtra("title", user.getUsername());
        intent.putExtra("isDp", true);
        intent.putExtra("userid", user.getPk());
        return intent;
    }

    /**
     * Fills the host's overlay with the avatar and wires its two exits: tapping the name hides the
     * overlay and opens the full picture, while tapping the overlay just hides it. The listeners
     * are replaced on every call, so they always refer to the last user zoomed.
     */
    private void zoomImage(UserNew user) {
        Glide.with(activity).load(user.getProfilePicUrl()).into(mImgUser);
        userProfileView.setVisibility(View.VISIBLE);
        mImgUser.setVisibility(View.VISIBLE);
        txtUserName.setVisibility(View.VISIBLE);
        txtUserName.setOnClickListener(v -> {
            userProfileView.setVisibility(View.GONE);
            activity.startActivity(dpIntent(user));
        });
        userProfileView.setOnClickListener(v -> userProfileView.setVisibility(View.GONE));
    }

    /**
     * Only looks up the views; every listener is attached during binding because it depends on the
     * bound user and the mode flags.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName, txtUserName;
        final ImageView imgUser, imgFav;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtname);
            txtUserName = itemView.findViewById(R.id.txtusername);
            imgUser = itemView.findViewById(R.id.img_user);
            imgFav = itemView.findViewById(R.id.img_fav);
        }
    }
}
