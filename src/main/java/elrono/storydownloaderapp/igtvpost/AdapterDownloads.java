/*
 * RecyclerView adapter that shows saved media files, given as path strings, as a grid of
 * thumbnails and opens a tapped file in an outside viewer app. Glide decodes each local file, and
 * a play icon marks paths ending in .mp4 or .webm. A tap turns the path into a content URI through
 * the FileProvider whose authority is the package name plus ".provider", and grants the viewer
 * read permission on it.
 */
package elrono.storydownloaderapp.igtvpost;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import elrono.storydownloaderapp.R;

/** The saved files (paths) as a grid of thumbnails; a tap opens the file in a viewer app. */
public class AdapterDownloads extends RecyclerView.Adapter<AdapterDownloads.ViewHolder> {
    private final Activity activity;
    private final ArrayList<String> paths;

    public AdapterDownloads(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    /**
     * Decides by extension alone, ignoring case: "clip.MP4" counts as video, while a file with any
     * other extension, or none, counts as an image.
     */
    private static boolean isVideo(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".mp4") || p.endsWith(".webm");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.raw_user_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = paths.get(position);
        Glide.with(activity.getApplicationContext()).load(new File(path)).into(holder.image);
        holder.imgVideo.setVisibility(isVideo(path) ? View.VISIBLE : View.GONE);
        // The row layout carries a multi-item badge and a time label that saved files do not use,
        // so both are hidden.
        holder.itemView.findViewById(R.id.img_multi).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.time_ago).setVisibility(View.GONE);
        holder.image.setOnClickListener(v -> {
            // Looks the path up by the holder's position at tap time rather than the position it
            // was bound at, so the tap still opens the right file after rows have moved.
            String file = paths.get(holder.getAbsoluteAdapterPosition());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(file)),
                    isVideo(file) ? "video/*" : "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View imgVideo;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_story);
            imgVideo = itemView.findViewById(R.id.img_video);
        }
    }
}
