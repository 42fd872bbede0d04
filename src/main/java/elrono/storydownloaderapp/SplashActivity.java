package elrono.storydownloaderapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import elrono.storydownloaderapp.databinding.ActivitySplashBinding;
import elrono.storydownloaderapp.utils.LanguageActivity;

/**
 * Applies the stored night mode and language, requests an ad when not purchased, then hands over
 * to HomeActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int REQUEST_HOME_PAGE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-mode switch in Home's drawer and the language screen store their choices under
        // "dark_mode" and "lang"; they are applied again here, at every start.
        AppCompatDelegate.setDefaultNightMode(HelperClass.getbooleanDarkMode(this, "dark_mode")
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // Night mode and locale are set before setContentView, so the splash layout inflates with
        // them.
        String lang = HelperClass.getStringPref(this, "lang");
        if (!lang.equals("")) {
            LanguageActivity.setLocale(this, lang);
        }
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        // The first interstitial request; each screen reloads it after showing one.
        if (!HelperClass.checkPurchaseOrSub(this)) {
            HelperClass.loadAdBig(this);
        }
        startActivity(new Intent(this, HomeActivity.class));
        // Finished so that Back from HomeActivity does not come back here.
        finish();
    }
}
