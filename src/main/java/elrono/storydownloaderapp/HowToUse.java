/*
 * Shows a fixed set of instruction pages in a ViewPager2 with linked tabs. PAGES and TITLES are
 * parallel arrays indexed by page position. The adapter reports each page's layout id as its view
 * type, so onCreateViewHolder inflates that layout directly and binding has nothing to do.
 */
package elrono.storydownloaderapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import elrono.storydownloaderapp.databinding.ActivityHowToUseBinding;

/** Pages of instructions (reels and photos, stories) with a tab for each. */
public class HowToUse extends AppCompatActivity {

    /**
     * Must match TITLES in length and order; a new page needs an entry in both arrays.
     */
    private static final int[] PAGES = {R.layout.dailog_how_to_reels, R.layout.dailog_how_to_stories};
    private static final int[] TITLES = {R.string.reels_photos, R.string.story};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHowToUseBinding binding = ActivityHowToUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.how_to_download);

        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);
        viewPager2.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Using the layout id as the view type gives each page its own holder type, so
                // every page stays a static layout with no binding step.
                return PAGES[position];
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return PAGES.length;
            }
        });
        // Tab i is labelled TITLES[i]; attach keeps tab selection and page swipes in step.
        new TabLayoutMediator(binding.tabsgallery, viewPager2, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back here and returns to whatever screen started this one.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
