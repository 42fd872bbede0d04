/*
 * Shows a public story as a three-column grid built from the two string lists in the starting
 * intent, handed unchanged to AdapterPublicStory. Users without a purchase or subscription get a
 * native ad; for the others the ad card is hidden.
 */
package elrono.storydownloaderapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import elrono.storydownloaderapp.databinding.ActivityStoryPublicBinding;

/** Grid of a public story: thumbnails (extra mylistThumb) and media URLs (extra mylistMedia). */
public class StoryPublicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStoryPublicBinding binding = ActivityStoryPublicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.story);

        binding.gridview.setLayoutManager(new GridLayoutManager(this, 3));
        // getStringArrayListExtra returns null when an extra is missing, and that null reaches the
        // adapter as it is.
        binding.gridview.setAdapter(new AdapterPublicStory(this, getIntent().getStringArrayListExtra("mylistThumb"),
                getIntent().getStringArrayListExtra("mylistMedia")));
        // Both lists arrive ready in the intent, so the progress bar is hidden at once.
        binding.progressbar.setVisibility(View.GONE);

        if (!HelperClass.checkPurchaseOrSub(this)) {
            HelperClass.loadAdmobNativeAd(this, binding.admobNativeHome, binding.includeView.getRoot(), true);
        } else {
            binding.cardNativeHome.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
