/*
 * Feeds a RecyclerView from a list of Edge items, where each non-null entry becomes a thumbnail
 * row and each null entry becomes a loading row with a progress bar. Callers page in data with add
 * and drop rows with remove. Both change the same list the adapter reads, then notify the
 * RecyclerView of the changed range. Tapping a row's thumbnail opens VideoPlayActivity for that
 * entry. It passes the video URL, the id, the first caption if present, and the username and type
 * given to the constructor.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import elrono.storydownloaderapp.igtvmodels.Edge;

import java.util.ArrayList;
import java.util.List;

public class AdapterIgtv extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged as the username and type extras of every intent started from a tap.
     */
    public String strUsername;
    public String strType;
    public Activity activity;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * May be null until getDataList creates it; null elements mark loading rows rather than
     * missing data.
     */
    private List<Edge> itemList;
    private boolean hasMoreMedia = false;

    public AdapterIgtv(Activity activity, List<Edge> list, String strUsername, String strType) {
        this.activity = activity;
        this.itemList = list;
        this.strUsername = strUsername;
        this.strType = strType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // VIEW_TYPE_ITEM gets the media row; any other value gets the loading layout, and
        // getItemViewType only produces that other value for a null entry.
        if (viewType == VIEW_TYPE_ITEM) {
            final View view = inflater.inflate(R.layout.raw_user_igtv, viewGroup, false);
            return new ViewHolder(view);
        } else {
            final View view = inflater.inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind; media rows read the entry at the holder's absolute
        // adapter position, load its thumbnail through Glide, always show the video icon and put
        // the node title in the text view.
        if (holder instanceof ViewHolder) {
            final int adapterPosition = holder.getAbsoluteAdapterPosition();


            Glide.with(activity.getApplicationContext())
                    .load(itemList.get(adapterPosition).getNode().getThumbnailSrc())
                    .into(((ViewHolder) holder).image);
            ((ViewHolder) holder).imageVid.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).txtTimeAgo.setText(itemList.get(adapterPosition).getNode().getTitle());


        }
    }

    @Override
    public int getItemCount() {
        // Loading placeholders count as rows too, and the count is 0 while the list is null.
        int itemCount = 0;
        try {
            if (itemList != null) {
                itemCount = itemList.size();
            }
        } catch (Exception ignored) {
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public List<Edge> getDataList() {
        // Creating the list lazily lets add and remove work on an adapter built with a null list.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public void remove(int pos) {
        // Only positions 1 to size minus 1 are removed; position 0 and out-of-range positions
        // leave the list and the view unchanged.
        if (pos > 0 && pos < getDataList().size()) {
            getDataList().remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Null or empty pages are ignored. With 10 rows and 5 added, rows 10 to 14 are reported as
     * inserted.
     */
    public void add(List<Edge> list) {
        if (list != null && !list.isEmpty()) {
            int startPos = getDataList().size();
            getDataList().addAll(list);
            notifyItemRangeInserted(startPos, list.size());
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        ImageView imageVid;
        AppCompatTextView txtTimeAgo;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_story);
            imageVid = itemView.findViewById(R.id.img_video);
            txtTimeAgo = itemView.findViewById(R.id.time_ago);


            // Only the thumbnail listens for clicks, so taps elsewhere in the row do nothing.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (R.id.img_story == view.getId()) {

                String videoUrl = itemList.get(getAbsoluteAdapterPosition()).getNode().getVideo_url();
                Intent intent = new Intent(activity.getApplicationContext(), VideoPlayActivity.class);
                intent.putExtra("url", videoUrl);
                intent.putExtra("username", strUsername);
                intent.putExtra("type", strType);
                intent.putExtra("id", itemList.get(getAbsoluteAdapterPosition()).getNode().getId());

                // Only the first caption edge is sent; with no caption edges the caption extra is
                // left out.
                if (itemList.get(getAbsoluteAdapterPosition()).getNode().getEdgeMediaToCaption().getEdges().size() != 0) {
                    intent.putExtra("caption", itemList.get(getAbsoluteAdapterPosition()).getNode().getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                }

                activity.startActivity(intent);
            }
        }
    }
}
