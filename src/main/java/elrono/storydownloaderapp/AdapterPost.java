/*
 * Feeds a RecyclerView from a list of Edge items, showing a thumbnail row for each non-null entry
 * and a loading row with a progress bar for each null one. Rows mark videos and multi-item posts
 * with overlay icons, taken from the node's video flag and its children. A thumbnail tap routes by
 * that same flag. Photos open FullImageActivity, carrying the children as a parcelable list when
 * the post has them, and videos open VideoPlayActivity. Callers append pages with add and drop
 * rows with remove, each followed by the matching RecyclerView notification.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import elrono.storydownloaderapp.igtvmodels.Edge;
import elrono.storydownloaderapp.igtvmodels.Edge_;

import java.util.ArrayList;
import java.util.List;

public class AdapterPost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String strUsername;
    public String strType;
    /**
     * Overwritten with the display URL of each tapped photo before it is sent as the url extra.
     */
    public String downloadURL;
    public Activity activity;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private List<Edge> itemList;
    /**
     * Rewritten on every photo tap from whether the tapped node has children, then sent as the
     * hasMoreMedia extra.
     */
    private boolean hasMoreMedia = false;

    public AdapterPost(Activity activity, List<Edge> list, String strUsername, String strType) {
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
            //Inflating recycle view item layout
            final View view = inflater.inflate(R.layout.raw_user_story, viewGroup, false);
            return new ViewHolder(view);
        } else {
            //Inflating progress bar
            final View view = inflater.inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        //Setting data to item views
        if (holder instanceof ViewHolder) {
            // Every lookup below uses the holder's absolute adapter position in place of the
            // position argument.
            final int adapterPosition = holder.getAbsoluteAdapterPosition();

            // Both branches load the same thumbnail and differ only in the video icon. The icon
            // must be set either way because a recycled holder keeps the visibility set for its
            // previous item.
            if (!itemList.get(adapterPosition).getNode().getIsVideo()) {
                ((ViewHolder) holder).imageVid.setVisibility(View.GONE);
                Glide.with(activity.getApplicationContext())
                        .load(itemList.get(adapterPosition).getNode().getThumbnailSrc())
                        .into(((ViewHolder) holder).image);

            } else {
                Glide.with(activity.getApplicationContext())
                        .load(itemList.get(adapterPosition).getNode().getThumbnailSrc())
                        .into(((ViewHolder) holder).image);
                ((ViewHolder) holder).imageVid.setVisibility(View.VISIBLE);

            }


            // A non-null children object is what marks a multi-item post here and in onClick. The
            // multi icon is likewise set in both cases so recycled holders do not keep a stale
            // icon.
            if (itemList.get(adapterPosition).getNode().getChildren() != null) {
                ((ViewHolder) holder).imgMulti.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).imgMulti.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).txtTimeAgo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        //Handling size and returning item view appropriately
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
        // Null entries are loading placeholders; getItemCount counts them as rows.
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

    public void add(List<Edge> list) {
        if (list != null && !list.isEmpty()) {
            // With 10 rows and 5 added, rows 10 to 14 are reported as inserted.
            int startPos = getDataList().size();
            getDataList().addAll(list);
            notifyItemRangeInserted(startPos, list.size());
        }
    }

    //Progress bar layout
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    //Recycle view item layout
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView image;
        AppCompatImageView imageVid;
        AppCompatTextView txtTimeAgo;
        AppCompatImageView imgMulti;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_story);
            imageVid = itemView.findViewById(R.id.img_video);
            txtTimeAgo = itemView.findViewById(R.id.time_ago);
            imgMulti = itemView.findViewById(R.id.img_multi);


            // Only the thumbnail listens for clicks; the multi icon, video icon and text do not.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (R.id.img_story == view.getId()) {

                // Any exception thrown while reading the node or building an intent is swallowed
                // here, so such a tap opens no screen.
                try {
                    if (!itemList.get(getAbsoluteAdapterPosition()).getNode().getIsVideo()) {

                        downloadURL = itemList.get(getAbsoluteAdapterPosition()).getNode().getDisplayUrl();


                        Intent intent = new Intent(activity.getApplicationContext(), FullImageActivity.class);
                        intent.putExtra("url", downloadURL);
                        intent.putExtra("username", strUsername);
                        intent.putExtra("title", strUsername);
                        intent.putExtra("isDp", false);
                        intent.putExtra("isStory", false);
                        intent.putExtra("position", 0);

                        // Only the first caption edge is sent; with no caption edges the caption
                        // extra is left out.
                        if (itemList.get(getAbsoluteAdapterPosition()).getNode().getEdgeMediaToCaption().getEdges().size() != 0) {
                            intent.putExtra("caption", itemList.get(getAbsoluteAdapterPosition()).getNode().getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                        }


                        // Posts with children pass their child edges as Parcelables under mylist
                        // and send no id; single photos send their id instead.
                        if (itemList.get(getAbsoluteAdapterPosition()).getNode().getChildren() != null) {
                            hasMoreMedia = true;
                            List<Edge> items = itemList.get(getAbsoluteAdapterPosition()).getNode().getChildren().getEdges();

                            // The cast needs the children list to be an ArrayList; if it is not,
                            // the exception is swallowed by the catch below and nothing opens.
                            intent.putParcelableArrayListExtra("mylist", (ArrayList<Edge>) items);
                        } else {
                            hasMoreMedia = false;
                            intent.putExtra("id", itemList.get(getAbsoluteAdapterPosition()).getNode().getId());
                        }

                        intent.putExtra("hasMoreMedia", hasMoreMedia);

                        activity.startActivity(intent);


                    } else {
                        // Videos skip the children check and send the video URL, id and the
                        // constructor's type, with the caption added the same way as for photos.
                        String videoUrl = itemList.get(getAbsoluteAdapterPosition()).getNode().getVideo_url();
                        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayActivity.class);
                        intent.putExtra("url", videoUrl);
                        intent.putExtra("username", strUsername);
                        intent.putExtra("type", strType);
                        intent.putExtra("id", itemList.get(getAbsoluteAdapterPosition()).getNode().getId());

                        if (itemList.get(getAbsoluteAdapterPosition()).getNode().getEdgeMediaToCaption().getEdges().size() != 0) {
                            intent.putExtra("caption", itemList.get(getAbsoluteAdapterPosition()).getNode().getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
                        }

                        activity.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }


            }
        }

    }
}
