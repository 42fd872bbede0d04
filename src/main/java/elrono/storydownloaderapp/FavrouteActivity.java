/*
 * Reads the fav rows stored for the logged-in account and rebuilds each one into a UserNew through
 * a Gson JsonObject. They are shown with AdapterSearch with both isDp and isLinkStory off.
 * AdapterSearch flips the fav flag on the users in mFavList as hearts are tapped, and finish scans
 * that same list to report who is no longer a favourite.
 */
package elrono.storydownloaderapp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import elrono.storydownloaderapp.databinding.ActivityFavBinding;
import elrono.storydownloaderapp.datamodel.UserNew;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's favourites (fav table) with AdapterSearch's rows: a row opens the stories,
 * the heart removes or re-adds the favourite. The result ("removed") lists the user ids no longer
 * favourite, for FrgamentUserList.updateBookmarkList.
 */
public class FavrouteActivity extends AppCompatActivity {

    /**
     * The adapter toggles fav flags on these same objects, and finish reads them back.
     */
    private final List<UserNew> mFavList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFavBinding binding = ActivityFavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DataBaseHelper db = DataBaseHelper.getInstance(this);
        // status holds the account id that AdapterSearch writes, so only this account's favourites
        // are listed.
        Cursor c = db.getReadableDatabase().rawQuery("select * from fav where status = ?",
                new String[]{HelperClass.getStringPref(this, "userid")});
        while (c.moveToNext()) {
            // The keys pk, username, full_name and profile_pic_url are the JSON names Gson maps
            // into UserNew, so each database column lands in the matching field.
            JsonObject row = new JsonObject();
            row.addProperty("pk", c.getString(c.getColumnIndex("uid")));
            row.addProperty("username", c.getString(c.getColumnIndex("username")));
            row.addProperty("full_name", c.getString(c.getColumnIndex("name")));
            row.addProperty("profile_pic_url", c.getString(c.getColumnIndex("dp")));
            UserNew user = new Gson().fromJson(row, UserNew.class);
            user.setFav(true);
            // The row id lets AdapterSearch delete exactly this row if the heart is tapped.
            user.setDbID(c.getLong(c.getColumnIndex("id")));
            mFavList.add(user);
        }
        c.close();
        // The empty message shows only when the query returned no rows.
        binding.noFav.setVisibility(mFavList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.userList.setLayoutManager(new LinearLayoutManager(this));
        binding.userList.setAdapter(new AdapterSearch(this, mFavList, binding.imgUserProfile, binding.activityMain,
                binding.txtUsername, db, false, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the up button and a normal back press end here, so the result is set on those exits.
     */
    @Override
    public void finish() {
        ArrayList<String> removed = new ArrayList<>();
        for (UserNew user : mFavList) {
            // A user who was removed and then re-added is a favourite again, and so is not
            // reported.
            if (!user.isFav()) {
                removed.add(user.getPk());
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("removed", removed));
        super.finish();
    }
}
