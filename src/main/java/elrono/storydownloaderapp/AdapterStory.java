/*
 * Binds ModelInstaItem stories to grid cells: a thumbnail from the first image candidate, a video
 * badge when video versions exist, and a relative time label. Selection state is kept in two
 * places: the adapter-wide isShowChecks flag and each item's checked flag. setSelectedData writes
 * both, and the ViewHolder's click handler updates a single item. Outside selection mode a tap
 * hands the whole list, the tapped position and the reel's username and title to
 * FullImageActivity.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaItem;

import org.ocpsoft.prettytime.PrettyTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Story grid of one reel or highlight. In selection mode each cell shows a check box bound to the
 * item's checked flag, which the download button reads.
 */
public class AdapterStory extends RecyclerView.Adapter<AdapterStory.ViewHolder> {

    private final Activity activity;
    private final List<ModelInstaItem> mData;
    private final String strUsername, strTitle;
    /**
     * Starts false, so the check boxes stay hidden until setSelectedData turns them on.
     */
    private boolean isShowChecks = false;

    public AdapterStory(Activity activity, List<ModelInstaItem> data, String username, String title) {
        this.activity = activity;
        this.mData = data;
        this.strUsername = username;
        this.strTitle = title;
    }

    /** Shows or hides the check boxes and sets every item's checked flag to selectAll. */
    public void setSelectedData(boolean showChecks, boolean selectAll) {
        // Visible cells show the new state only once they are bound again; this method does not
        // request a rebind itself.
        isShowChecks = showChecks;
        for (ModelInstaItem item : mData) {
            item.setChecked(selectAll);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_user_story, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModelInstaItem item = mData.get(position);
        try {
            // The first candidate serves as the thumbnail. A null in the chain or an empty
            // candidate list throws here and is swallowed, so the cell gets no new image.
            Glide.with(activity).load(item.getImage_versions2().getCandidates().get(0).getUrl()).into(holder.image);
        } catch (Exception ignored) {
        }
        holder.imageVideo.setVisibility(item.getVideo_versions() != null ? View.VISIBLE : View.GONE);
        // The multi-media badge is hidden on every bind, whatever the item holds.
        holder.imgMulti.setVisibility(View.GONE);
        // taken_at is in seconds and Date expects milliseconds, hence the factor of 1000; for
        // example, 60 becomes 60000 ms.
        holder.txtTimeAgo.setText(new PrettyTime().format(new Date(item.getTaken_at() * 1000)));
        holder.checkBox.setVisibility(isShowChecks ? View.VISIBLE : View.GONE);
        // The check box is set from the item on every bind, so a recycled cell never keeps another
        // item's state.
        holder.checkBox.setChecked(item.isChecked());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView image, imageVideo, imgMulti;
        AppCompatTextView txtTimeAgo;
        AppCompatCheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_story);
            imageVideo = itemView.findViewById(R.id.img_video);
            imgMulti = itemView.findViewById(R.id.img_multi);
            txtTimeAgo = itemView.findViewById(R.id.time_ago);
            checkBox = itemView.findViewById(R.id.checkbox_download);
            // The picture and the check box share one listener; onClick tells them apart by the
            // view it receives.
            image.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getAbsoluteAdapterPosition();
            if (isShowChecks) {
                // In selection mode a tap on the picture toggles the item like its check box.
                if (view != checkBox) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
                // A tap on the check box itself has already toggled it, so its new state is copied
                // to the item as it is.
                mData.get(pos).setChecked(checkBox.isChecked());
                return;
            }
            // Opens the paged viewer over the whole reel at the tapped item.
            Intent intent = new Intent(activity, FullImageActivity.class);
            intent.putExtra("username", strUsername);
            intent.putExtra("title", strTitle);
            intent.putExtra("isDp", false);
            intent.putExtra("isStory", true);
            intent.putExtra("hasMoreMedia", true);
            intent.putExtra("position", pos);
            // The extra needs an ArrayList of Parcelable items, so a copy of the list is passed;
            // the viewer's edits to its own copy do not reach mData.
            intent.putParcelableArrayListExtra("mylist", new ArrayList<>(mData));
            activity.startActivity(intent);
        }
    }
}
