/*
 * Shows a user's video timeline in a two-column grid, loaded page by page from a GraphQL endpoint
 * for the username and user id in the intent extras. getTvList sends one request per page with the
 * saved end cursor and the session cookies, adds the returned edges to mList, and keeps
 * hasNextPage and endCursor for the next call. The first non-empty response attaches the adapter
 * and a scroll listener; reaching the last row sets isLoading, adds a null loading row, and
 * fetches the next page. isLoading tells the callbacks whether to use the spinner and toasts or to
 * handle the loading row.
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

import elrono.storydownloaderapp.AdapterIgtv;
import elrono.storydownloaderapp.InstaExtraHelper;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.igtvmodels.Edge;
import elrono.storydownloaderapp.igtvmodels.EdgeFelixVideoTimeline;
import elrono.storydownloaderapp.igtvmodels.MainResposne;

import java.util.ArrayList;
import java.util.List;

public class ActivityTV extends AppCompatActivity {

    RecyclerView mRecyclerView;
    ProgressBar progressBar;
    TextView txtNoMedia;
    AdapterIgtv mAdapter;
    private String userName, userId;
    /**
     * True while a later page is in flight; it blocks repeat scroll triggers and makes the
     * callbacks remove the loading row rather than hide the spinner.
     */
    boolean isLoading = false;

    private List<Edge> mList = new ArrayList<>();

    /**
     * Filled from each response's page info; the empty cursor means the first page, and
     * hasNextPage false ends paging.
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
        // Two columns, where the posts screen uses three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        progressBar = findViewById(R.id.progressbar);
        txtNoMedia = findViewById(R.id.txt_nomedia);

        // Built over mList before the first request, so the first response's add has a list to
        // fill before setList attaches an adapter to the view.
        mAdapter = new AdapterIgtv(ActivityTV.this, mList, userName, "igtv");

        getTvList();

    }

    private void getTvList() {
        // Only the first page shows the spinner; later pages rely on the null loading row at the
        // end of the grid.
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", userId);
        // Up to 10 videos per page, starting after the cursor of the previous page, or from the
        // start while it is empty.
        jsonObject.addProperty("first", 10);
        jsonObject.addProperty("after", endCursor);

        // The JSON variables are appended as text, so only the "after" value changes between
        // pages.
        String endPoint = InstaExtraHelper.WEBURL + "graphql/query?query_hash=bc78b344a68ed16dd5d7f264681c4c76&variables=" + jsonObject;

        AndroidNetworking.get(endPoint)
                .setPriority(Priority.LOW)
                .addHeaders("Cookie", InstaExtraHelper.getCookies(ActivityTV.this))
                .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                .build()
                .getAsObject(MainResposne.class, new ParsedRequestListener<MainResposne>() {
                    @Override
                    public void onResponse(MainResposne mainResposne) {

                        progressBar.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);

                        // drop the loading placeholder added by loadMore()
                        if (isLoading && mList.size() > 0) {
                            // Removing the adapter's last item also shortens mList, which the size
                            // checks below read, so the placeholder does not count as a video.
                            mAdapter.remove(mList.size() - 1);
                        }

                        try {
                            // Without data nothing is appended, and the first page then falls
                            // through to the "no media" text.
                            if (mainResposne.getData() != null) {

                                EdgeFelixVideoTimeline videoTimeline = mainResposne.getData().getUser().getEdgeFelixVideoTimeline();

                                mAdapter.add(videoTimeline.getEdges());

                                // hasNextPage false stops the scroll listener, so the last saved
                                // cursor is not used again.
                                hasNextPage = videoTimeline.getPageInfo().isHasNextPage();
                                endCursor = videoTimeline.getPageInfo().getEndCursor();
                            }

                            // On the first page setList attaches the adapter and scroll listener;
                            // on a later page the grid is refreshed and isLoading cleared so the
                            // next page can be requested.
                            if (mList.size() > 0) {
                                if (!isLoading) {
                                    setList(mList);
                                } else {
                                    mAdapter.notifyDataSetChanged();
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
                                    Toast.makeText(ActivityTV.this, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                                } catch (Exception e1) {
                                }
                            } else {
                                mAdapter.notifyDataSetChanged();
                                isLoading = false;
                            }
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        try {
                            // A failed later page removes the loading row and clears isLoading,
                            // so scrolling asks for the page again.
                            if (!isLoading) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(ActivityTV.this, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                            } else {
                                if (mList.size() != 0 && mAdapter != null) {
                                    mAdapter.remove(mList.size() - 1);
                                }
                                isLoading = false;
                            }
                        } catch (Exception e) {

                        }


                    }
                });
    }

    /**
     * Puts an adapter over the given list, which is mList here, on the view and starts the scroll
     * listener; only the first non-empty page reaches this.
     */
    public void setList(List<Edge> webImages) {
        mAdapter = new AdapterIgtv(ActivityTV.this, webImages, userName, "igtv");
        mRecyclerView.setAdapter(mAdapter);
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
                    // GridLayoutManager is a subclass of LinearLayoutManager, so the cast holds
                    // and gives the last visible position.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With 20 videos loaded, position 19 coming into view starts the request for
                    // the third page.
                    if (!isLoading && layoutManager != null && layoutManager.findLastVisibleItemPosition() == mList.size() - 1) {
                        // Set first so scroll events arriving during the request cannot start a
                        // second request.
                        isLoading = true;
                        loadMore();
                    }
                }
            }
        });
    }

    private void loadMore() {
        // Deferred to a later main-thread pass because RecyclerView does not allow adapter changes
        // inside a scroll callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null && mList.size() != 0) {
                    // null entry shows the loading row
                    mList.add(null);
                    if (mList.size() != 0) {
                        mAdapter.notifyItemInserted(mList.size() - 1);
                    }
                }
            }
        });
        // Sent straight away, while the loading row is inserted on that later pass.
        getTvList();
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
