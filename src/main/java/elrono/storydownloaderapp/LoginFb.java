package elrono.storydownloaderapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import elrono.storydownloaderapp.databinding.ActivityLoginfbBinding;

/**
 * The service's login page in a WebView. Once a page has set the session cookies (sessionid and
 * ds_user_id) they become the stored session and the user goes back to the home screen; "type"
 * mainactivity (the story tray's callers) opens it on the story tab.
 */
public class LoginFb extends AppCompatActivity {

    private ActivityLoginfbBinding binding;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginfbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getStringExtra("type");
        // An old or expired session must not log straight back in.
        CookieManager.getInstance().removeAllCookies(null);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                checkLogin();
            }
        });
        binding.webView.loadUrl(InstaExtraHelper.WEBURL + "accounts/login/");
    }

    private void checkLogin() {
        String cookies = CookieManager.getInstance().getCookie(InstaExtraHelper.WEBURL);
        String userId = cookie(cookies, "ds_user_id"), sessionId = cookie(cookies, "sessionid");
        // Both cookies are required. Until both are present the user stays on the web page.
        if (userId.equals("") || sessionId.equals("")) {
            return;
        }
        HelperClass.setStringPrefernce(this, userId, "userid");
        HelperClass.setStringPrefernce(this, sessionId, "sessionid");
        InstaExtraHelper.setDsUserId(userId);
        InstaExtraHelper.setSessionId(sessionId);
        // The old home screen is closed so the new one starts with the new session.
        if (HomeActivity.activity != null) {
            HomeActivity.activity.finish();
        }
        Intent intent = new Intent(this, HomeActivity.class);
        if ("mainactivity".equals(type)) {
            intent.putExtra("fragment", "reel");
        }
        startActivity(intent);
        finish();
    }

    private static String cookie(String cookies, String name) {
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                // The split happens at the first = only, so a value containing = stays whole:
                // "a=b=c" gives "b=c". Names match exactly after trimming.
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return "";
    }
}
