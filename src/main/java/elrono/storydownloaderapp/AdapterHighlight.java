/*
 * Binds a list of Tray objects to highlight cells and turns a tap into a StoryActivity launch.
 * onBindViewHolder fills each cell's title and cover. The ViewHolder's click handler reads the
 * same list at the tapped position and passes the username, title, reel id and user pk as extras,
 * along with the isHighlight flag given to the constructor.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;
import elrono.storydownloaderapp.datamodel.Tray;

import java.util.List;

/**
 * Horizontal strip of a user's highlights: cover and title. A tap opens the highlight's reel in
 * StoryActivity.
 */
public class AdapterHighlight extends RecyclerView.Adapter<AdapterHighlight.ViewHolder> {

    private final Activity activity;
    private final List<Tray> mData;
    /**
     * Forwarded unchanged as the isHighlight extra of every launch; the adapter itself never
     * branches on it.
     */
    private final boolean isHighlight;

    public AdapterHighlight(Activity activity, List<Tray> data, boolean isHighlight) {
        this.activity = activity;
        this.mData = data;
        this.isHighlight = isHighlight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_highlight, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tray tray = mData.get(position);
        holder.txtTitle.setText(tray.getTitle());
        // A null anywhere in the cover chain (cover media, cropped version, url) throws out of
        // this call, and the catch drops it, so the cell shows its title without a new cover.
        try {
            Glide.with(activity).load(tray.getCoverMedia().getCroppedImageVersion().getUrl()).into(holder.image);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView image;
        TextView txtTitle;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.highlight_image);
            txtTitle = itemView.findViewById(R.id.highlight_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than captured at bind, so it matches the
            // list even after rows have moved.
            Tray tray = mData.get(getAbsoluteAdapterPosition());
            Intent i = new Intent(activity, StoryActivity.class);
            i.putExtra("username", tray.getUser().getUsername());
            i.putExtra("title", tray.getTitle());
            i.putExtra("reelId", tray.getId());
            i.putExtra("userid", tray.getUser().getPk());
            i.putExtra("isHighlight", isHighlight);
            activity.startActivity(i);
        }
    }
}
