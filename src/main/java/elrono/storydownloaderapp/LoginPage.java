/*
 * Shows the entry screen with three text buttons, and on back either leaves for the home screen or
 * does normal back handling, depending on the accounts table. onCreate stores the activity in a
 * static field and wires the buttons. It then gets the shared database helper and asks it to
 * create the database, logging any failure instead of stopping. Two buttons open the same LoginFb
 * screen, told apart only by the "type" extra, and the third opens PhotoVidSave.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LoginPage extends AppCompatActivity {

    TextView mTxtLoginInsta, mTxtLoginFb, mTxtPhotoVid;
    DataBaseHelper dataBaseHelper;
    /**
     * Set to the current instance on every onCreate, so it refers to the most recently created
     * LoginPage.
     */
    public static Activity loginActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainlogin);
        loginActivity = this;
        // The listeners are attached before dataBaseHelper is assigned; none of them reads it, but
        // onBackPressed does, so it relies on onCreate having run to the end.
        initLogin();
        dataBaseHelper = DataBaseHelper.getInstance(this);
        try {
            dataBaseHelper.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLogin() {
        getSupportActionBar().hide();
        mTxtLoginInsta = findViewById(R.id.txt_login);
        mTxtLoginFb = findViewById(R.id.txt_login_fb);
        mTxtPhotoVid = findViewById(R.id.txt_downloader);
        mTxtLoginInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginIntent = new Intent(LoginPage.this, LoginFb.class);
                loginIntent.putExtra("type", "instagram");
                startActivity(loginIntent);
                overridePendingTransition(R.anim.inst_left_in, R.anim.inst_left_out);
            }
        });

        mTxtLoginFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginFb = new Intent(LoginPage.this, LoginFb.class);
                loginFb.putExtra("type", "fb");
                startActivity(loginFb);
                overridePendingTransition(R.anim.inst_left_in, R.anim.inst_left_out);
            }
        });

        mTxtPhotoVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginPage.this, PhotoVidSave.class);
                startActivity(intent);
                overridePendingTransition(R.anim.inst_left_in, R.anim.inst_left_out);
            }
        });

    }

    @Override
    public void onBackPressed() {

        // With no stored account (a null cursor or zero rows), the activity finishes and the
        // launcher home screen is brought up, so back leaves the app instead of returning to an
        // earlier screen; otherwise the default back handling runs.
        Cursor accounts = dataBaseHelper.getData("select * from accounts");
        if (accounts == null || accounts.getCount() <= 0) {
            if (accounts != null)
                accounts.close();
            finish();
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            // The helper is closed only on this path, before the default back handling runs.
            accounts.close();
            if (dataBaseHelper != null)
                dataBaseHelper.close();
            super.onBackPressed();
        }


    }
}
