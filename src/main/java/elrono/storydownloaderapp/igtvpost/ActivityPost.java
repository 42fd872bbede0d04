/*
 * Shows a user's timeline posts in a three-column grid, loaded page by page from a GraphQL
 * endpoint using the username and user id passed in the intent extras. getPostList sends one
 * request per page with the saved end cursor and the session cookies, adds the returned edges to
 * postList, and stores hasNextPage and endCursor for the next call. The first response attaches
 * the adapter and a scroll listener; reaching the last row sets isLoading, adds a null loading
 * row, and requests the next page. isLoading decides whether a response or error counts as the
 * first page or as a later one.
 */
package elrono.storydownloaderapp.igtvpost;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.JsonObject;

import elrono.storydownloaderapp.AdapterPost;
import elrono.storydownloaderapp.InstaExtraHelper;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.igtvmodels.Edge;
import elrono.storydownloaderapp.igtvmodels.EdgeOwnerToTimelineMedia;
import elrono.storydownloaderapp.igtvmodels.MainResposne;

import java.util.ArrayList;
import java.util.List;

public class ActivityPost extends AppCompatActivity {

    RecyclerView mRecyclerView;
    ProgressBar progressBar;
    TextView txtNoMedia;
    AdapterPost adapterPost;
    private String userName, userId;
    /**
     * True while a later page is being fetched; it keeps the scroll listener from firing twice and
     * tells the callbacks to remove the loading row instead of using the spinner.
     */
    boolean isLoading = false;

    private List<Edge> postList = new ArrayList<>();

    /**
     * Both come from the last response's page info: the empty cursor asks for the first page, and
     * hasNextPage false stops further loads.
     */
    boolean hasNextPage = false;
    String endCursor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            userName = b.getString("username");
            userId = b.getString("userid");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(userName);

        mRecyclerView = findViewById(R.id.recycler_view_igtvpost);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        progressBar = findViewById(R.id.progressbar);
        txtNoMedia = findViewById(R.id.txt_nomedia);

        // This adapter is built over postList before any response arrives, so the first page's add
        // has a target before setList attaches an adapter to the view.
        adapterPost = new AdapterPost(ActivityPost.this, postList, userName, "post");

        getPostList();

    }

    private void getPostList() {
        // The spinner is only shown for the first page; later pages show the null loading row in
        // the grid instead.
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", userId);
        // Up to 18 posts per page; "after" is the cursor from the previous page, empty on the
        // first call.
        jsonObject.addProperty("first", 18);
        jsonObject.addProperty("after", endCursor);

        // The variables object is appended as its JSON text, so each page differs only in the
        // "after" value.
        String endPoint = InstaExtraHelper.WEBURL + "graphql/query?query_hash=e769aa130647d2354c40ea6a439bfc08&variables=" + jsonObject;

        AndroidNetworking.get(endPoint)
                .setPriority(Priority.LOW)
                .addHeaders("Cookie", InstaExtraHelper.getCookies(ActivityPost.this))
                .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                .build()
                .getAsObject(MainResposne.class, new ParsedRequestListener<MainResposne>() {
                    @Override
                    public void onResponse(MainResposne mainResposne) {

                        progressBar.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);

                        // drop the loading placeholder added by loadMore()
                        if (isLoading && postList.size() > 0) {
                            // The size checks below rely on the adapter working on postList
                            // itself, so removing its last item takes the placeholder out of
                            // postList.
                            adapterPost.remove(postList.size() - 1);
                        }

                        try {
                            // With no data nothing is added, and the empty-list check below then
                            // shows "no media" on the first page.
                            if (mainResposne.getData() != null) {

                                EdgeOwnerToTimelineMedia ownerToTimelineMedia = mainResposne.getData().getUser().getEdgeOwnerToTimelineMedia();

                                adapterPost.add(ownerToTimelineMedia.getEdges());

                                // The cursor is saved even when this is the last page, but
                                // hasNextPage false keeps the scroll listener from using it.
                                hasNextPage = ownerToTimelineMedia.getPageInfo().isHasNextPage();
                                endCursor = ownerToTimelineMedia.getPageInfo().getEndCursor();
                            }

                            // The first page attaches the adapter and the scroll listener through
                            // setList; a later page only refreshes the grid and clears isLoading
                            // so the next page can be requested.
                            if (postList.size() > 0) {
                                if (!isLoading) {
                                    setList(postList);
                                } else {
                                    adapterPost.notifyDataSetChanged();
                                    isLoading = false;
                                }
                            } else {
                                if (!isLoading) {
                                    txtNoMedia.setText(R.string.no_media_found);
                                    txtNoMedia.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            if (!isLoading) {
                                try {
                                    Toast.makeText(ActivityPost.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                } catch (Exception e1) {
                                }
                            } else {
                                adapterPost.notifyDataSetChanged();
                                isLoading = false;
                            }
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        try {
                            // On a failed later page, the loading row is removed and isLoading is
                            // cleared, so scrolling asks for the page again.
                            if (!isLoading) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(ActivityPost.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            } else {
                                if (postList.size() != 0 && adapterPost != null) {
                                    adapterPost.remove(postList.size() - 1);
                                }
                                isLoading = false;
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * Attaches an adapter over the given list, which is postList here, and starts listening for
     * scrolls; it runs once, after the first page that holds any posts.
     */
    public void setList(List<Edge> webImages) {
        adapterPost = new AdapterPost(ActivityPost.this, webImages, userName, "post");
        mRecyclerView.setAdapter(adapterPost);
        isLoading = false;
        initLoadMore();
    }

    private void initLoadMore() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (hasNextPage) {
                    // The grid's GridLayoutManager extends LinearLayoutManager, so this cast works
                    // and findLastVisibleItemPosition is available.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Fires when the last row is on screen: with 36 posts loaded, position 35
                    // becoming visible starts the load for the third page.
                    if (!isLoading && layoutManager != null && layoutManager.findLastVisibleItemPosition() == postList.size() - 1) {
                        // Set before loadMore so that further scroll events during the request do
                        // not start a second one.
                        isLoading = true;
                        loadMore();
                    }
                }
            }
        });
    }

    private void loadMore() {
        // Posted so that the list change and notify happen outside the scroll callback, where
        // RecyclerView does not allow adapter changes.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapterPost != null && postList.size() != 0) {
                    // null entry shows the loading row
                    postList.add(null);
                    if (postList.size() != 0) {
                        adapterPost.notifyItemInserted(postList.size() - 1);
                    }
                }
            }
        });
        // The request goes out at once, while the placeholder row is added on a later pass of the
        // main thread.
        getPostList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
