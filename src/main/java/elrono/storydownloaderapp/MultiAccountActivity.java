/*
 * Lists every row of the accounts table as AccountDetails objects and hands them, with the
 * database helper, to AdapterAccount in a vertical RecyclerView. onCreate reads the table once,
 * and nothing in this class reads it again. The toolbar's add item starts LoginFb with the extra
 * type set to "mainactivity", and the up arrow closes the screen.
 */
package elrono.storydownloaderapp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import elrono.storydownloaderapp.databinding.ActivityAccountsBinding;

import java.util.ArrayList;

/**
 * The stored accounts (accounts table); AdapterAccount switches to or removes one. The add action
 * opens the login screen for another account.
 */
public class MultiAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountsBinding binding = ActivityAccountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DataBaseHelper db = DataBaseHelper.getInstance(this);
        ArrayList<AccountDetails> list = new ArrayList<>();
        // Each row becomes one AccountDetails in cursor order. getColumnIndex gives -1 for a
        // missing column, so all five columns must exist.
        Cursor c = db.getData("select * from accounts");
        // A null cursor leaves the list empty, so the adapter gets zero rows.
        if (c != null) {
            while (c.moveToNext()) {
                // String.valueOf turns a null dp into the text "null", while a null name, uid,
                // username or sessionid stays null.
                list.add(new AccountDetails(c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("uid")),
                        c.getString(c.getColumnIndex("username")), String.valueOf(c.getString(c.getColumnIndex("dp"))),
                        c.getString(c.getColumnIndex("sessionid"))));
            }
            c.close();
        }
        binding.accountList.setLayoutManager(new LinearLayoutManager(this));
        binding.accountList.setAdapter(new AdapterAccount(this, list, db));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.account_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            startActivity(new Intent(this, LoginFb.class).putExtra("type", "mainactivity"));
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
