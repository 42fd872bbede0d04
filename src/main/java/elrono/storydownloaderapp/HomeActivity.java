/*
 * Builds the main screen: a two-page swipeable pager with tabs, a navigation drawer and a banner
 * ad area. onCreate stores the static activity reference before init, because loadAd builds its
 * AdView from that field. init builds the pager, restores the last tab and loads the banner.
 * initNavigationDrawer wires the menu and the dark-mode switch. Whether a stored "userid"
 * preference is empty decides the first page, the hidden menu items and whether the banner loads.
 * Static helpers cover sharing the app, the rating dialog, the feedback email and the store link.
 * A rewarded-ad flow resets a story ad counter and asks for storage permission.
 */
package elrono.storydownloaderapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import elrono.storydownloaderapp.databinding.ActivityHomeBinding;
import elrono.storydownloaderapp.igtvpost.ActivityDownload;
import elrono.storydownloaderapp.timefeed.TimelineAcitivity;
import elrono.storydownloaderapp.utils.AppOpenManager;
import elrono.storydownloaderapp.utils.LanguageActivity;
import elrono.storydownloaderapp.utils.PermissionUtils;
import elrono.storydownloaderapp.utils.SubscriptionActivity;
import elrono.storydownloaderapp.utils.iUtils;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    NavigationView navigationView;
    View headerView;
    ViewPager2 viewPager;
    AdView mAdMobAdView;
    /**
     * Text shared into the app with a plain-text SEND intent, handed to the first pager fragment
     * as its "message" argument; stays empty when the activity was not opened by a share.
     */
    String myMessage = "";
    /**
     * Set to true only by the banner listener when an ad request fails; nothing in this class
     * resets it.
     */
    boolean isFailedToLoad = false;
    /**
     * Static handle to the current instance, set in onCreate; loadAd creates the AdView from it
     * and the favourites menu item starts its activity for result through it.
     */
    public static Activity activity;
    public static AlertDialog alertDialog;
    public RelativeLayout rlAdvertisement;
    /**
     * Armed by the first qualifying back press and cleared two seconds later; a press while it is
     * true finishes the activity.
     */
    boolean doubleBackToExitPressed = false;
    private ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperClass.checkFullScreen(this);
        // Runtime notification permission only exists from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.getNotificationPermission(this);
        }
        // Must run before init, since init ends in loadAd, which passes this static field to the
        // AdView constructor; with the order swapped the AdView would get null or a stale
        // activity.
        activity = this;
        init();
        initNavigationDrawer();
    }


    /**
     * Shared between the load callback and the show callback so either can close it; it is
     * non-cancelable, so only these callbacks dismiss it.
     */
    public ProgressDialog progressDialogReward;
    public RewardedAd rewardedAd;

    /**
     * Shows a blocking progress dialog, requests a rewarded ad with the unit id stored under
     * "key_reward", and on success stores the ad and shows it at once through showRewardAd. On
     * failure the field is cleared and the dialog closed with no message to the user, so a caller
     * sees nothing happen.
     */
    public void loadRewardVideoAd(final Activity activity) {
        progressDialogReward = new ProgressDialog(activity);
        progressDialogReward.setMessage("Loading Ad...");
        progressDialogReward.setCancelable(false);
        progressDialogReward.show();
        RewardedAd.load(activity, HelperClass.getStringPrefAds(activity, "key_reward"),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        if (progressDialogReward != null && progressDialogReward.isShowing())
                            progressDialogReward.dismiss();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly to keep the loaded ad.
                        HomeActivity.this.rewardedAd = rewardedAd;
                        if (progressDialogReward != null && progressDialogReward.isShowing())
                            progressDialogReward.dismiss();
                        showRewardAd(activity);
                    }
                });
    }

    /**
     * Does nothing when no ad is loaded; a shown ad is single-use, because both the dismiss and
     * the failed-to-show callbacks clear the field, and a later show needs another
     * loadRewardVideoAd.
     */
    public void showRewardAd(final Activity activity) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Earning the reward resets the story ad counter in HelperClass to zero.
                    HelperClass.adCounterAllStory = 0;
                    // Asks for storage access only where iUtils says it is needed and either read
                    // or write permission is missing.
                    if (iUtils.needsStoragePermission() &&
                            ((ActivityCompat.checkSelfPermission(
                                    HomeActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED) ||
                                    (ActivityCompat.checkSelfPermission(
                                            HomeActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                            PackageManager.PERMISSION_GRANTED))) {
                        // If the user chose not to be asked again for read access, the system
                        // request would not appear, so a dialog is shown instead.
                        if (PermissionUtils.neverAskAgainSelected(HomeActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionUtils.displayNeverAskAgainDialog(HomeActivity.this,
                                    false);
                        } else {
                            // Asks for both permissions in one request; the result arrives with
                            // SplashActivity.REQUEST_HOME_PAGE as its request code.
                            ActivityCompat.requestPermissions(
                                    HomeActivity.this,
                                    new String[]
                                            {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            },
                                    SplashActivity.REQUEST_HOME_PAGE);
                        }
                    }
                }
            });
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdClicked() {
                    Log.d("RewardAd", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("RewardAd", "Ad dismissed fullscreen content.");
                    HomeActivity.this.rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("RewardAd", "Ad failed to show fullscreen content.");
                    // The progress dialog is normally already closed by onAdLoaded, so this
                    // dismiss only acts if it is still showing.
                    if (progressDialogReward != null && progressDialogReward.isShowing())
                        progressDialogReward.dismiss();
                    HomeActivity.this.rewardedAd = null;
                }
            });
        }


    }

    /**
     * Reads a possible shared link, fills the adapter with exactly two fragments to match its
     * fixed count of 2, links tabs and pager, chooses the start page and then loads the banner,
     * which depends on the page chosen here.
     */
    private void init() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only ACTION_SEND with type text/plain counts as a share; any other launch keeps
        // myMessage empty.
        boolean isShareLinkAvailable = Intent.ACTION_SEND.equals(action) && type != null && "text/plain".equals(type);
        if (isShareLinkAvailable) {
            FirebaseAnalytics.getInstance(this).logEvent("HomeActivity_isShareLinkAvailable", null);
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            // Null or whitespace-only shared text leaves myMessage as the empty string.
            if (sharedText != null)
                if (!sharedText.trim().equals("")) {
                    myMessage = sharedText;
                }
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle());
        // Page 0 depends on the stored user id: MainActivity when it is empty, PhotoVidSave
        // otherwise; both get the same "message" argument.
        if (HelperClass.getStringPref(this, "userid").equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("message", myMessage);
            MainActivity mainActivity = new MainActivity();
            mainActivity.setArguments(bundle);
            viewPagerAdapter.addFragment(mainActivity);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("message", myMessage);
            PhotoVidSave photoVidSave = new PhotoVidSave();
            photoVidSave.setArguments(bundle);
            viewPagerAdapter.addFragment(photoVidSave);
        }
        // Always the second page, so the adapter ends up with two fragments whichever branch ran
        // above.
        viewPagerAdapter.addFragment(new FrgamentUserList());
        TabLayout tabs = binding.tabs;
        rlAdvertisement = findViewById(R.id.admob_adview_home);
        viewPager = binding.viewPager;
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(viewPagerAdapter);
        // Index 0 and 1 match the two fragments added above; a third fragment would need a third
        // title here.
        String[] tabTitle = new String[]{getString(R.string.home), getString(R.string.story)};
        new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(tabTitle[position])).attach();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Page 0 hides the banner container and page 1 shows it, and each stores its index
                // under "tabposition" so the next launch can reopen it.
                switch (tab.getPosition()) {
                    case 0:
                        rlAdvertisement.setVisibility(View.GONE);
                        HelperClass.setLongPref(HomeActivity.this, 0, "tabposition");
                        break;
                    case 1:
                        rlAdvertisement.setVisibility(View.VISIBLE);
                        HelperClass.setLongPref(HomeActivity.this, 1, "tabposition");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the highlighted tab in step with the page after a swipe.
                tabs.selectTab(tabs.getTabAt(position));
            }
        });
        // The saved tab is restored only for an ordinary launch with a stored user id; a shared
        // link always opens page 0 so the first fragment can handle the message.
        if (!isShareLinkAvailable) {
            if (!HelperClass.getStringPref(this, "userid").equals("")) {
                viewPager.setCurrentItem((int) HelperClass.getLongPref(this, "tabposition"));
            }
        }
        // An incoming "fragment" extra equal to "reel" overrides the above and opens page 1, the
        // story list.
        if (intent.hasExtra("fragment")) {
            if (intent.getStringExtra("fragment").equals("reel")) {
                viewPager.setCurrentItem(1);
            }
        }
        // Called after setCurrentItem so loadAd sees the final page.
        loadAd();
    }


    /**
     * On page 0 the container is hidden, and with no stored user id the method stops without
     * creating an AdView. Otherwise a banner is built unless the user has a purchase or
     * subscription, in which case the container is collapsed to zero minimum height and hidden.
     * For example, a logged-in user restored to page 1 with no purchase gets a visible container
     * with a loaded banner.
     */
    private void loadAd() {
        if (viewPager.getCurrentItem() == 0) {
            rlAdvertisement.setVisibility(View.GONE);
            if (HelperClass.getStringPref(this, "userid").equals("")) {
                return;
            }
        }
        // Built from the static activity field, which onCreate sets before init calls this method.
        mAdMobAdView = new AdView(activity);
        if (!HelperClass.checkPurchaseOrSub(this)) {
            try {
                mAdMobAdView.setAdUnitId(HelperClass.getStringPrefAds(this, "key_banner"));
                // The ad size is computed by HelperClass from this activity and the container.
                mAdMobAdView.setAdSize(HelperClass.getAdSize(this, rlAdvertisement));
                try {
                    // Clearing first keeps a single AdView in the container if this runs again.
                    rlAdvertisement.removeAllViews();
                    rlAdvertisement.addView(mAdMobAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdRequest adRequest;
                // When HelperClass.isCollapsibleAd is on, the request carries the collapsible
                // network extra anchored to the bottom; otherwise a plain request is sent.
                if (HelperClass.isCollapsibleAd) {
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
                mAdMobAdView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Attached after loadAd is called; on failure the container is hidden, even on page 1,
            // and isFailedToLoad is set.
            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rlAdvertisement.setVisibility(View.GONE);
                    isFailedToLoad = true;
                }
            });

        } else {
            rlAdvertisement.setMinimumHeight(0);
            rlAdvertisement.setVisibility(View.GONE);
        }
    }

    /**
     * Lets other code hide the banner; it does nothing if init has not yet looked up the
     * container.
     */
    public void goneBannerAd() {
        if (rlAdvertisement != null)
            rlAdvertisement.setVisibility(View.GONE);
    }

    private void initNavigationDrawer() {
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();
        // With no stored user id the timeline, profile-picture download and favourites entries are
        // hidden.
        if (HelperClass.getStringPref(this, "userid").equals("")) {
            menu.findItem(R.id.timeline).setVisible(false);
            menu.findItem(R.id.action_dp_download).setVisible(false);
            menu.findItem(R.id.favourite).setVisible(false);

        }
        setSupportActionBar(binding.toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar; syncState makes the toolbar icon match the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer, binding.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The header view is kept in a field because initNavigationHeader later fills it; that
        // method depends on this one having run first.
        headerView = navigationView.getHeaderView(0);
        Switch switchCompat = headerView.findViewById(R.id.switchCompat);
        // The switch starts checked only when the app-wide default night mode is MODE_NIGHT_YES;
        // other modes leave it unchecked.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            switchCompat.setChecked(true);
        }
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves the choice under "dark_mode" and then changes the AppCompat default night
                // mode, which applies the theme to running activities.
                if (b) {
                    HelperClass.setbooleanDarkMode(HomeActivity.this, true, "dark_mode");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                } else {
                    HelperClass.setbooleanDarkMode(HomeActivity.this, false, "dark_mode");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                }
            }
        });
    }

    /**
     * Fills the drawer header with the given user name, full name and profile image. headerView is
     * null until initNavigationDrawer has run, so this must be called after onCreate. Purchasers
     * or subscribers also get a premium badge and a 5 px golden border around the avatar.
     */
    public void initNavigationHeader(String title, String fullname, String pathImage) {
        TextView navUsername = headerView.findViewById(R.id.usernames);
        navUsername.setText(title);
        TextView navFullName = headerView.findViewById(R.id.txt_fullname);
        navFullName.setText(fullname);
        CircleImageView circleImageView = headerView.findViewById(R.id.imageView);
        if (HelperClass.checkPurchaseOrSub(this)) {
            headerView.findViewById(R.id.imageView_premium).setVisibility(View.VISIBLE);
            circleImageView.setBorderWidth(5);
            circleImageView.setBorderColor(getResources().getColor(R.color.clr_golden));
        }
        // Any exception from Glide while starting the image load is caught and ignored, leaving
        // the avatar as it was.
        try {
            Glide.with(this).load(pathImage).into(circleImageView);

        } catch (Exception e) {
        }
    }

    /**
     * Opens the system chooser with a plain-text share of the app's name and its store link built
     * from the package name; any failure is swallowed and nothing is shown.
     */
    public static void shareSaverApp(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "\nDownload Instagram Story, Reel, Highlights, DP, Photo By Just One App\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(intent, "Choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Builds a custom rating dialog with two panels: stars first, and a feedback form for low
     * ratings. isExitApp shows the Exit button and makes Exit and No Thanks reset the back-press
     * counter, and Exit also finishes the calling activity.
     */
    public static void showRateAlert(Activity mContext, boolean isExitApp) {
        // Saves "israte" as "false" each time the dialog is opened.
        HelperClass.setStringPrefernce(mContext, "false", "israte");
        final androidx.appcompat.app.AlertDialog alertDialog;
        View mView = mContext.getLayoutInflater().inflate(R.layout.dailog_custom_rateus, null);
        androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        mBuilder.setView(mView);
        alertDialog = mBuilder.create();
        // A failure to show the dialog is swallowed; the listeners below are still attached to its
        // view.
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
        final LinearLayout ll_rate = mView.findViewById(R.id.layout_rate);
        final LinearLayout ll_form = mView.findViewById(R.id.layout_form);
        TextView submitform = mView.findViewById(R.id.submit_form);
        TextView cancelform = mView.findViewById(R.id.cancel_form);
        final AppCompatEditText edt_feedback = mView.findViewById(R.id.edt_feedback);
        TextView exit = mView.findViewById(R.id.txtExit);
        TextView nothanks = mView.findViewById(R.id.txtNoThanks);
        TextView Already_Done = mView.findViewById(R.id.txtAlreadyDone);
        final TextView txtRate = mView.findViewById(R.id.txtRate);
        final AppCompatRatingBar ratingBar = mView.findViewById(R.id.dialog_rating_rating_bar);
        // The Exit button only appears when the dialog was opened from the back-press path.
        if (!isExitApp) {
            exit.setVisibility(View.GONE);
        }

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The Rate label turns black once any star is chosen and gray at zero, as a hint
                // that it can be pressed.
                if (rating > 0) {
                    txtRate.setTextColor(ContextCompat.getColor(mContext, R.color.clr_black_only));
                } else {
                    txtRate.setTextColor(ContextCompat.getColor(mContext, R.color.clr_gray_only));
                }

            }
        });
        cancelform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExitApp) {
                    // Resetting "launch_rate" to 1 means appBacked counts 2, 3, 4 and 5 on the
                    // next presses, so the dialog returns on the fourth back press after this.
                    HelperClass.setLongPref(mContext, 1, "launch_rate");
                }
                alertDialog.dismiss();
                // Only the back-press path closes the activity; from the menu Exit just dismisses
                // the dialog.
                if (isExitApp) {
                    mContext.finish();
                }
            }
        });
        nothanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExitApp) {
                    HelperClass.setLongPref(mContext, 1, "launch_rate");
                }
                alertDialog.dismiss();
            }
        });


        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four stars or more stores "dontshowagain" as "true" and opens the store page.
                // From above zero up to below four, the stars give way to the feedback form. Zero
                // shows a hint toast. For example, 3.5 stars shows the form and 4.0 opens the
                // store.
                if (ratingBar.getRating() >= 4) {
                    HelperClass.setStringPrefernce(mContext, "true", "dontshowagain");
                    rateApp(mContext.getPackageName(), mContext);
                    alertDialog.dismiss();

                } else if (ratingBar.getRating() > 0) {
                    ll_form.setVisibility(View.VISIBLE);
                    ll_rate.setVisibility(View.GONE);
                } else if (ratingBar.getRating() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_select_the_star), Toast.LENGTH_SHORT).show();
                }
            }
        });
        submitform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before opening the mail app with the trimmed feedback text.
                alertDialog.dismiss();
                reportIssue(edt_feedback.getText().toString().trim(), mContext);
            }
        });
    }

    /**
     * Sends a SENDTO intent with a mailto: URI so only email apps can handle it, with a fixed
     * recipient, subject and a body prefix placed before the user's text. Any exception, including
     * no email app being installed, shows the no-email-app toast instead.
     */
    public static void reportIssue(String issuereport, Activity ctx) {
        try {
            String[] TO = {"feedback@mail.example"};
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Story Saver Team");
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    "Version 1.79\n" + "Let Us Know What Kind Of Problems You Are Facing Or Tell Us Any Suggestion/Feature :\n\n\n" + issuereport);
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(emailIntent);

        } catch (Exception e) {
            Toast.makeText(ctx, ctx.getString(R.string.there_are_no_email_app), Toast.LENGTH_SHORT).show();
        }
    }

    public static void rateApp(String pkgName, Activity ctx) {
        Uri uri = Uri.parse("market://details?id=" + pkgName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            ctx.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every menu choice first closes the drawer if it is open.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        switch (item.getItemId()) {
            case R.id.action_share:shareSaverApp(this);
                break;

            case R.id.favourite:
                // Started through the static activity with request code 100, which
                // onActivityResult matches to update the story list's bookmarks.
                activity.startActivityForResult(new Intent(this, FavrouteActivity.class), 100);
                break;
            case R.id.action_dp_download:
                Intent dpIntent = new Intent(this, SearchActivity.class);
                dpIntent.putExtra("isDp", true);
                startActivity(dpIntent);
                break;
            // false hides the Exit button and keeps the back-press counter untouched.
            case R.id.action_rate:showRateAlert(this, false);
                break;
            case R.id.accounts:
                Intent accountsIntent = new Intent(this, MultiAccountActivity.class);
                startActivity(accountsIntent);
                break;
            case R.id.action_lang:
                Intent languageIntent = new Intent(this, LanguageActivity.class);
                languageIntent.putExtra("isFromHome", true);
                startActivity(languageIntent);
                break;
            case R.id.action_remove_ad:
                Intent removeAdIntent = new Intent(this, SubscriptionActivity.class);
                removeAdIntent.putExtra("isFromHome", true);
                startActivity(removeAdIntent);
                break;
            case R.id.action_privacy:
                Intent browserIntent = new Intent
                        (Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(browserIntent);
                break;
            case R.id.downloads:
                Intent downloadsIntent = new Intent(this, ActivityDownload.class);
                startActivity(downloadsIntent);
                break;
            case R.id.timeline:
                Intent timelineIntent = new Intent(this, TimelineAcitivity.class);
                startActivity(timelineIntent);
                break;

        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FavrouteActivity's removed favourites lose their hearts in the story tray.
        if (requestCode == 100 && data != null)
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment instanceof FrgamentUserList)
                    ((FrgamentUserList) fragment).updateBookmarkList(data.getStringArrayListExtra("removed"));
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press; only with the drawer closed does the exit
        // logic run.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressed) {
                exitApp();
                return;
            }


            // A false result means appBacked has just shown the rating dialog, so the press
            // neither arms the exit flag nor shows the toast.
            if (appBacked(this)) {
                doubleBackToExitPressed = true;
                Toast.makeText(this, getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
                // Clears the flag after 2000 ms, so only a second press within two seconds reaches
                // exitApp and finishes the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressed = false;
                    }
                }, 2000);
            }
        }

    }

    // Counts back presses and shows the rating dialog from the fifth one on
    public boolean appBacked(Context ctx) {
        // Once the user has rated with four stars or more, the counter is skipped and every press
        // follows the normal double-back path.
        if (HelperClass.getStringPref(ctx, "dontshowagain").equals("true")) {
            return true;
        }
        // The stored count is incremented and saved on each press. From 5 on, every press shows
        // the rating dialog instead of starting the exit sequence. For example, a stored 4 becomes
        // 5 and opens the dialog.
        long launchnumber = HelperClass.getLongPref(ctx, "launch_rate");
        launchnumber++;
        HelperClass.setLongPref(ctx, launchnumber, "launch_rate");
        if (launchnumber >= 5) {
            showRateAlert(this, true);
            return false;

        } else {
            return true;
        }

    }

    void exitApp() {
        finish();
    }

    /**
     * Clears the shared app-open ad reference and destroys the main native ad held in HelperClass
     * when there is one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppOpenManager.appOpenAd = null;
        if (HelperClass.nativeAdMain != null) {
            HelperClass.nativeAdMain.destroy();
        }
    }

    /**
     * Pager adapter that returns fragments built beforehand instead of creating them on demand;
     * init must add one fragment for each position the count reports.
     */
    public static class ViewPagerAdapter extends FragmentStateAdapter {

        public ArrayList<Fragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Hands back the pre-built instance for the position, so the fragment's arguments are
            // those set in init.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            // Fixed at two, which matches the two addFragment calls in init; adding fewer would
            // make createFragment fail for the missing position.
            return 2;
        }

        public void addFragment(Fragment fragment) {
            fragmentList.add(fragment);
        }
    }

}
