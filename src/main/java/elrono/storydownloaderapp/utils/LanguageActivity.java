/*
 * Screen that lists four app languages and puts a check mark on the chosen row. It opens with the
 * language saved under the "lang" preference checked, or English when nothing matches, and tapping
 * a row moves the check. The done menu item saves the chosen code, applies it through setLocale
 * and restarts Home in a fresh task. A native ad loads only when HelperClass.checkPurchaseOrSub
 * returns false; otherwise its card is hidden.
 */
package elrono.storydownloaderapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import elrono.storydownloaderapp.HelperClass;
import elrono.storydownloaderapp.HomeActivity;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.databinding.ActivityLanguageBinding;
import elrono.storydownloaderapp.databinding.ItemLanguageBinding;

/** Lists the app's languages; Submit stores the one chosen (pref "lang"), applies it and reopens Home. */
public class LanguageActivity extends AppCompatActivity {
    /** The languages that src/main/res translates (values-es, values-fr, values-de). */
    private static final String[][] LANGUAGES = {{"English", "en"}, {"Español", "es"}, {"Français", "fr"}, {"Deutsch", "de"}};
    /**
     * Index into LANGUAGES of the checked row. It stays 0, English, until the saved preference or
     * a tap changes it.
     */
    private int selected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageBinding binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.language);
        // The up arrow shows only when the caller passed isFromHome as true.
        getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("isFromHome", false));

        String lang = HelperClass.getStringPref(this, "lang");
        // Compares the saved code with each entry's code: a saved "fr" selects index 2, and an
        // unknown or missing code leaves it at 0.
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i][1].equals(lang)) selected = i;
        }
        binding.recyclerViewLang.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewLang.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemLanguageBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemLanguageBinding row = ItemLanguageBinding.bind(holder.itemView);
                row.txtLangName.setText(LANGUAGES[position][0]);
                row.imgCheck.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
                row.card.setOnClickListener(v -> {
                    // Takes the row's current position, then redraws every row so the old check
                    // disappears and the new one shows.
                    selected = holder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return LANGUAGES.length;
            }
        });

        if (!HelperClass.checkPurchaseOrSub(this)) {
            HelperClass.loadAdmobNativeAd(this, binding.admobNativeHome, binding.includeView.getRoot(), true);
        } else {
            binding.cardNativeHome.setVisibility(View.GONE);
        }
    }

    /** Makes lang the language of the app's resources from now on. */
    public static void setLocale(Context context, String lang) {
        // Changes the default locale, then updates both the given context's resources and the
        // application's, so strings read through either come in the new language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        for (Resources res : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = res.getConfiguration();
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lang, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // Saves the code under "lang" before applying it, so this screen shows the same row
            // checked the next time it opens.
            HelperClass.setStringPrefernce(this, LANGUAGES[selected][1], "lang");
            setLocale(this, LANGUAGES[selected][1]);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task and starts
            // Home as its only one, so no open screen keeps the old language.
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
