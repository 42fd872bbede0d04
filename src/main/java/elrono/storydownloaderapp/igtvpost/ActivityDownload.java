/*
 * Shows the files this app has saved under the device's Downloads folder, in a three-column grid,
 * newest first, with a native ad unless the user has paid. On older storage models it first checks
 * storage permission and either loads the list, requests permission, or shows the never-ask-again
 * dialog; the permission result comes back through onRequestPermissionsResult. Loading runs on a
 * single background thread: fetchSavedFiles lists the folder, sorts it and filters it by
 * extension, then the handler hands the list to the main thread to build the adapter. The static
 * imageList holds the last result and is read again in onResume.
 */
package elrono.storydownloaderapp.igtvpost;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elrono.storydownloaderapp.HelperClass;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.SplashActivity;
import elrono.storydownloaderapp.utils.PermissionUtils;
import elrono.storydownloaderapp.utils.iUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityDownload extends AppCompatActivity {

    CardView rlAdvertisement;
    RecyclerView mRecyclerView;
    ProgressBar progressBar;
    TextView txtNoMedia;
    AdapterDownloads adapterDownloads;
    /**
     * One background thread does the folder scan so file I/O stays off the main thread; the
     * handler below posts the result back to the main looper, where views may be changed.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Replaced by each scan; the adapter keeps the list it was given, and onResume reads this
     * field to decide whether to show the empty message.
     */
    public static ArrayList<String> imageList = new ArrayList<>();
    /**
     * Lowercase extensions that IsFileProper accepts, covering both images and videos.
     */
    public static final List<String> FILE_EXTN_PHOTO = Arrays.asList("jpg", "mp4", "jpeg", "png", "webp", "gif", "webm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Downloads");

        mRecyclerView = findViewById(R.id.recycler_view_igtvpost);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        progressBar = findViewById(R.id.progressbar);
        txtNoMedia = findViewById(R.id.txt_nomedia);

        if (iUtils.needsStoragePermission()) {
            // Both read and write must be denied to enter this branch; if either one is granted
            // the list is loaded straight away.
            if (ActivityCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // After a permanent denial a new request would not show a system dialog, so the
                // app shows its own dialog instead.
                if (PermissionUtils.neverAskAgainSelected(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionUtils.displayNeverAskAgainDialog(this, false);
                } else {
                    // The answer arrives in onRequestPermissionsResult under the same request
                    // code, which loads the list or closes the screen.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, SplashActivity.REQUEST_HOME_PAGE);
                }
            } else {
                getDownloadList();
            }
        } else {
            getDownloadList();
        }

        RelativeLayout admob_native_home = findViewById(R.id.admob_native_home);
        rlAdvertisement = findViewById(R.id.card_native_home);
        View includeView = findViewById(R.id.includeView);

        // Paid users get both ad containers hidden; everyone else has a native ad loaded into
        // them.
        if (!HelperClass.checkPurchaseOrSub(ActivityDownload.this)) {
            HelperClass.loadAdmobNativeAd(ActivityDownload.this, admob_native_home, includeView, true);
        } else {
            includeView.setVisibility(View.GONE);
            rlAdvertisement.setVisibility(View.GONE);
        }

    }

    /**
     * Scans the folder in the background, then on the main thread hides the spinner, shows the
     * no-downloads text when the list is empty, and attaches a fresh adapter over the result.
     */
    private void getDownloadList() {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                imageList = fetchSavedFiles();

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (imageList.size() == 0) {
                            txtNoMedia.setVisibility(View.VISIBLE);
                            txtNoMedia.setText(R.string.no_downloads);
                        }

                        progressBar.setVisibility(View.GONE);
                        // A new adapter is made on each call, so a second scan replaces the first
                        // grid instead of adding to it.
                        adapterDownloads = new AdapterDownloads(ActivityDownload.this, imageList);
                        mRecyclerView.setAdapter(adapterDownloads);

                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter is null until the first scan finishes, so a resume before that changes
        // nothing.
        if (adapterDownloads != null) {
            adapterDownloads.notifyDataSetChanged();
            if (imageList.size() == 0) {
                txtNoMedia.setVisibility(View.VISIBLE);
                txtNoMedia.setText(R.string.no_downloads);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown stops new tasks but lets a scan already queued finish; its handler post then
        // touches views of a finished activity.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Returns absolute paths of the accepted files in the app's own download folder, newest first,
     * or an empty list if the folder is missing, is not a directory, or cannot be read.
     */
    public ArrayList<String> fetchSavedFiles() {
        ArrayList<String> savedList = new ArrayList<>();

        // The path is built as external storage root, then the Downloads folder, then the app name
        // string, which gives one subfolder per app.
        String path = Environment.getExternalStorageDirectory() + "/" +
                Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name);

        File directory = new File(path);

        if (directory.isDirectory()) {
            File[] filesList = directory.listFiles();

            // listFiles returns null when the directory cannot be read, which is treated the same
            // as having no files.
            if (filesList == null) {
                return new ArrayList<>();
            }

            // newest first
            Arrays.sort(filesList, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    // Larger lastModified sorts first: a file changed at 2000 ms comes before one
                    // changed at 1000 ms, and equal times keep no set order.
                    if (lhs.lastModified() > rhs.lastModified()) {
                        return -1;
                    } else if (lhs.lastModified() < rhs.lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            if (filesList.length > 0) {
                for (File file : filesList) {
                    String filePath = file.getAbsolutePath();

                    if (IsFileProper(filePath)) {
                        savedList.add(filePath);
                    }
                }
            } else {
                Log.d("No images", "Error");
            }
        }
        return savedList;
    }

    /**
     * Takes the text after the last dot, lowercases it and checks it against the list;
     * "/x/clip.MP4" gives "MP4", then "mp4", which is accepted.
     */
    private boolean IsFileProper(String file) {
        int dot = file.lastIndexOf(".");
        // With no dot lastIndexOf returns -1, so the substring begins at 0 and the whole path is
        // tested, which matches no extension.
        String extn = file.substring(dot + 1, file.length());

        if (FILE_EXTN_PHOTO.contains(extn.toLowerCase(Locale.getDefault()))) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == SplashActivity.REQUEST_HOME_PAGE) {
                // Both read and write must be granted; if grantResults has fewer than two entries,
                // the exception is caught below and the restart message is shown.
                if (grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED) {
                    getDownloadList();
                } else {
                    // Records that the request was answered, which neverAskAgainSelected can use
                    // on the next visit.
                    PermissionUtils.setShouldShowStatus(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    HelperClass.showToast(this, getString(R.string.please_allow_permission_to_enjoy_this_app), Toast.LENGTH_LONG);
                    // The screen is closed because it cannot list files without storage access.
                    finish();
                }
            }
        } catch (Exception e) {
            HelperClass.showToast(this, getString(R.string.please_allow_permission_t_restart_app), Toast.LENGTH_LONG);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
