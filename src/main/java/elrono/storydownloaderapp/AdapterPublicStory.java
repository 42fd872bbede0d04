/*
 * Shows one row per entry of a thumbnail URL list. A media URL list, read at the same index,
 * decides whether the row gets a video icon and what a tap opens. Tapping a thumbnail opens
 * FullImageActivity with the whole media list and the tapped position, so the viewer can page
 * through every item.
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

import java.util.ArrayList;

class AdapterPublicStory extends RecyclerView.Adapter<AdapterPublicStory.ViewHolder> {

    public String downloadURL;
    private final Activity activity;
    /**
     * Parallel to mMediaData. The row count comes from this list, so the media list needs at least
     * as many entries, or binding and tapping will throw.
     */
    private ArrayList<String> mThumbData = null;
    private ArrayList<String> mMediaData = null;


    AdapterPublicStory(Activity activity, ArrayList<String> data, ArrayList<String> mediaData) {

        this.mThumbData = data;
        this.activity = activity;
        this.mMediaData = mediaData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View currentItem = inflater.inflate(R.layout.raw_user_public_story, parent, false);


        return new ViewHolder(currentItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        int absAdapterPosition = holder.getAbsoluteAdapterPosition();

        final String strImage = mThumbData.get(absAdapterPosition);
        final String strMedia = mMediaData.get(absAdapterPosition);

        try {


            // A media URL counts as video when it contains .mp4 or .webm anywhere, so a URL whose
            // query string carries .mp4 also matches. The icon is set both ways because holders
            // are recycled.
            if (strMedia.contains(".mp4") || strMedia.contains(".webm")) {
                Glide.with(activity).load(strImage)
                        .into(holder.image);
                holder.imageVideo.setVisibility(View.VISIBLE);

            } else {

                Glide.with(activity).load(strImage)
                        .into(holder.image);
                holder.imageVideo.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mThumbData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView image;
        AppCompatImageView imageVideo;
        AppCompatTextView txtTimeAgo;
        AppCompatCheckBox checkBox;


        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_story);
            imageVideo = itemView.findViewById(R.id.img_video);
            txtTimeAgo = itemView.findViewById(R.id.time_ago);
            checkBox = itemView.findViewById(R.id.checkbox_download);


            image.setOnClickListener(this);
            // The text view is hidden once per holder here rather than on each bind; nothing in
            // this adapter shows it again.
            txtTimeAgo.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

            if (R.id.img_story == view.getId()) {
                // The media URL at the tapped position is sent, not the thumbnail shown in the
                // row. The full list and that position follow so the viewer can start on the
                // tapped item.
                downloadURL = mMediaData.get(getAbsoluteAdapterPosition());


                Intent intent = new Intent(activity.getApplicationContext(), FullImageActivity.class);
                intent.putExtra("url", downloadURL);
                intent.putExtra("username", "Story Saver");
                intent.putExtra("title", "Story Saver");
                intent.putExtra("isDp", false);
                intent.putExtra("isStory", false);
                intent.putExtra("isPublicStory", true);
                intent.putStringArrayListExtra("mylistString", mMediaData);
                intent.putExtra("hasMoreMedia", true);
                intent.putExtra("position", getAbsoluteAdapterPosition());
                activity.startActivity(intent);
            }
        }
    }
}
