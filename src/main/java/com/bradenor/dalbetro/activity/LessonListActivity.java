/*
 * Runs the home screen that lists lessons under Science, Maths and Test Prep tabs, together with a
 * banner slider, a navigation drawer, a lock overlay for accounts without a usable plan, and a
 * school-result lookup dialog. onCreate builds the screen in a fixed order. It starts a background
 * task that copies a bundled asset and fetches data, syncs the user row in a local database, and
 * builds slider items from saved JSON or from resources. It then wires the drawer menu, reads the
 * Indonesia lesson mapping into two SparseArrays, and creates the three fragments, the tabs and
 * the download checks. Static accessors near the middle let outside listener classes read and
 * change fields such as subjectId, savedTab and backPressCount. onResume registers two broadcast
 * receivers and starts the slider timer; onPause unregisters the receivers and onStop cancels the
 * timer, so these calls must stay paired.
 */
package com.bradenor.dalbetro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import app.ui.adapters.ChapterPagerAdapter;
import app.ui.adapters.ResultAdapter;
import app.analytics.AnalyticsTracker;
import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.billing.NewOrderHistory;
import app.overlay.EnabledCallback;
import app.overlay.EventCallback;
import app.overlay.VisibilityCallback;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import app.core.AppShareHelper;
import app.core.DialogUtils;
import app.core.GridSpacingDecoration;
import app.core.PermissionUtil;
import app.core.ResourceUtil;
import app.core.ResourceHelper;
import app.shape.CircleShape2;
import app.tracking.DebugLog;
import app.network.urls.SchoolListTask;
import app.network.urls.SignUpTask;
import app.network.urls.StudentResultTask;
import app.dao.BookmarkNoteDao;
import app.database.ActivityDbHelper;
import app.database.ActivityDbManager;
import app.database.GlossaryDbHelper;
import app.database.MsSystemDbHelper;
import user.management.UserDbContract;
import user.management.UserDbHelper;
import com.bradenor.dalbetro.db.bean.User;
import app.download.DownloadManager;
import com.bradenor.dalbetro.downloadManager.MSDownloadManager;
import app.background.ZipExtractTask;
import app.dialogs.FeedbackDialog;
import app.feed.ui.LessonListFragment;
import app.feed.ui.TestPrepListFragment;
import app.callbacks.FlagCallback;
import app.callbacks.LessonClickCallback;
import app.overlay.MessageReceiver;
import app.callbacks.ResetMarker;
import app.callbacks.PositionCallback;
import app.callbacks.StudentResultsCallback;
import com.bradenor.dalbetro.messagecenter.MessageCenterActivity;
import com.bradenor.dalbetro.models.JsonLessonDetails;
import com.bradenor.dalbetro.models.StudentResultModel;
import com.bradenor.dalbetro.myschool.MySchoolActivity;
import app.homework.ui.ConnectivityCheckTask;
import app.homework.ui.ValueChangeListener;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import app.listeners.AppBarOffsetListener;
import app.listeners.DeviceSessionActivity;
import app.listeners.DialogKeyListener;
import app.listeners.DialogKeyListener2;
import app.listeners.DialogKeyListener3;
import com.bradenor.dalbetro.screen.DrawerShowcaseListener;
import app.listeners.LessonAutoScrollTask;
import app.listeners.LessonDrawerToggle;
import app.listeners.LessonListMessageReceiver;
import app.listeners.LessonListPageListener;
import app.listeners.LessonListRefreshReceiver;
import app.listeners.LessonListTabListener;
import app.listeners.LessonListTouchListener;
import app.listeners.LessonPageChangeListener;
import app.listeners.LessonSnackbarCallback;
import app.listeners.SearchTextWatcher;
import app.listeners.SpinnerItemSelectListener;
import app.listeners.VoLanguageCallback;
import app.billing.model.OrderInfo;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.FloatingActionButton;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for the overlay, fragment, result, permission and message interfaces
 * it implements, so most of its public methods are invoked by other classes rather than from
 * inside this one.
 */
public class LessonListActivity extends DeviceSessionActivity implements VisibilityCallback, EventCallback, EnabledCallback, StudentResultsCallback, ResetMarker, PositionCallback, FlagCallback, LessonClickCallback, ValueChangeListener, MessageReceiver {

    /**
     * Per-instance tag string, handed out through getTag for classes that log on behalf of this
     * screen.
     */
    public String                     TAG                 = LessonListActivity.class.getSimpleName ();
    /**
     * Static, so it keeps pointing at the slider pager of the most recently created instance of
     * this activity, even after that instance is gone.
     */
    public static ViewPager           pagerImage;
    public static int                 currentPage;
    public ActionBarDrawerToggle      drawerToggle;
    public CollapsingToolbarLayout    collapsingToolbar;
    public DrawerLayout               drawer;
    public NavigationView             navigationView;
    public CoordinatorLayout          coordinatorLayout;
    /**
     * Both are LessonListFragment instances that differ only in the SUBJECT_ID argument set in
     * onCreate (2 for science, 1 for maths).
     */
    public LessonListFragment         scienceFragment, mathsFragment;
    public String                     photoPath           = "";
    public int[]                      downloadIcons       = {R.drawable.ic_download, R.drawable.ic_downloading, R.drawable.ic_downloaded_blue, R.drawable.ic_downloadqueue, R.drawable.ic_downloaderror, R.drawable.lesson_locked};
    /**
     * Static handle to the Download All button; onCreate shows or hides it by country before
     * updateDownloadAllButton takes over its visibility.
     */
    public static FloatingActionButton downloadAllFab;
    /**
     * Starts as science; the drawer listener resets it from the current tab each time an item is
     * picked, and setSubjectId lets other classes change it. It decides which subject the counts,
     * the Download All button and the lesson-id lookups work on.
     */
    public int                        subjectId           = 2; // 1 maths, 2 science

    /**
     * onCreate sets this to true before parsing the saved slider JSON, so any parse failure falls
     * back to the banners defined in resources.
     */
    public boolean                    useDefaultSliders   = false;
    /**
     * Version number read from the saved slider JSON; passed to ChapterPagerAdapter together with
     * sliderUpdated.
     */
    public int                        sliderVersion       = 0;
    /**
     * True only when the version in the saved slider JSON differs from the version stored in
     * prefs.
     */
    public boolean                    sliderUpdated       = false;
    public ArrayList<OrderInfo>       sliderItems;
    /**
     * Number of slider pages; setupPager sets it and setupDots uses it to size the dot indicator
     * array.
     */
    public int                        currentSliderCount  = 0;
    public ImageView[]                dotViews;
    /**
     * Key into scienceDetails or mathsDetails (a lessonNo, not a list index). It starts at -1, is
     * set to 2 in onCreate before the fragments are built, and is later replaced by
     * onPositionChanged.
     */
    public int                        selectedLesson      = -1;
    /**
     * Non-null only between onResume and onStop; onResume creates it only when it is null, so
     * there is never more than one auto-scroll schedule at a time.
     */
    public Timer                      autoScrollTimer     = null;
    public MenuItem                   subjectNameItem;
    /**
     * These inputs belong to the result dialog built from the drawer and are replaced each time
     * that dialog is opened.
     */
    public EditText                   rollNumberInput, referralInput, searchInput;
    public TextView                   classText;
    /**
     * Holds the current lookup dialog so that onNamesLoaded, onResultsLoaded and onResultsFiltered
     * can close it; showResultDialog uses its own local dialog and leaves this field alone.
     */
    public Dialog                     resultDialog;
    public LinearLayout               formLayout, listingLayout;
    /**
     * Both values are cleared each time the result dialog opens. schoolCode is filled when Get
     * Result is tapped, and sectionName through setSectionName.
     */
    public String                     schoolCode          = "";
    public String                     sectionName         = "";
    public AutoCompleteTextView       schoolInput;
    public RecyclerView               resultList;
    /**
     * Read and written only through getSavedTab and setSavedTab.
     */
    public int                        savedTab            = 0;
    public TabLayout                  tabLayout;
    public ViewPager                  viewPager;
    /**
     * Lesson rows for each subject, loaded at the end of onCreate; the download scans in
     * startPendingDownloads, resumeDownloadsIfNeeded and updateDownloadAllButton walk these lists.
     */
    public List<LessonHomeItem>       scienceItems, mathsItems;
    /**
     * onRequestPermissionsResult reads this after a storage grant to decide whether to resume
     * sharing (1) or the stored lesson open (2).
     */
    public int                        pendingAction       = 0;                               // 1 for referral, 2 for opening a lesson

    // values captured for opening a lesson once storage permission is available
    public int                        pendingSubject, pendingPosition;
    /**
     * Stored with pendingSubject and pendingPosition by onLessonClicked, so openLesson can be
     * replayed after the permission result arrives.
     */
    public LessonHomeItem             pendingItem;
    /**
     * Passed into the science lesson intent by openLesson; maths lessons take their number from
     * the item instead.
     */
    public String                     lessonNumber;
    public int                        extraCounter        = 0;
    public User                       user;
    /**
     * Both receivers are built once with this activity and are registered in onResume and
     * unregistered in onPause.
     */
    public BroadcastReceiver          lessonMessageReceiver = new LessonListMessageReceiver (this);
    public BroadcastReceiver          refreshReceiver     = new LessonListRefreshReceiver (this);
    public Toolbar                    toolbar;
    public CircleImageView            profileImage;
    public TextView                   bookmarkCount, noteCount;
    /**
     * Set to this in onCreate; handleReferral casts it back to Activity when it has to restart.
     */
    public Context                    context;
    public Prefs                      prefs;
    /**
     * Zero means the next back press only shows the exit snackbar; any other value lets
     * onBackPressed close the screen. Changed through incrementBackPressCount and
     * setBackPressCount.
     */
    public int                        backPressCount      = 0;
    public LinearLayout               subscriptionDetails;
    public TextView                   subscriptionName, subscriptionExpiry;

    public static int                 lastSubjectIndex;
    public ImageView                  notifCountIcon;
    /**
     * Set to true in onResume.
     */
    public boolean                    resumed;
    public MSDownloadManager          downloadManager;

    public RelativeLayout             showcaseLayout;
    public ImageView                  showcaseImage;
    public TextView                   showcaseText;
    public boolean                    showcaseActive;
    /**
     * Self-reference set early in onCreate; loadSliderItems reads resources through it, so it must
     * be assigned before the slider setup runs.
     */
    public LessonListActivity         activity;
    public TestPrepListFragment       testPrepFragment;
    /**
     * Sub-lesson details keyed by lessonNo and filled only from the Indonesia mapping file. They
     * are created empty for every country, so lookups return null rather than throwing when there
     * is no mapping.
     */
    public SparseArray<JsonLessonDetails> scienceDetails;
    public SparseArray<JsonLessonDetails> mathsDetails;

    /**
     * Builds the banner list from three string arrays read from resources, matched up by index.
     */
    public void loadSliderItems () {

        String[] sliderImages = activity.getResources ().getStringArray (R.array.lessonlistsliders_array);
        String[] sliderTypes = activity.getResources ().getStringArray (R.array.lessonlistsliders_actions_array);
        String[] sliderValues = activity.getResources ().getStringArray (R.array.lessonlistsliders_targets_array);

        sliderItems = new ArrayList<OrderInfo> ();

        // The loop length comes from the image array, so the action and target arrays must have at
        // least as many entries or the lookup throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < sliderImages.length; i++) {

            OrderInfo orderInfo = new OrderInfo ();
            orderInfo.imageUrl = sliderImages[i];
            orderInfo.action = sliderTypes[i];
            orderInfo.target = sliderValues[i];
            sliderItems.add (orderInfo);
        }

        // Hands the count to setupPager, which builds the adapter and dots from sliderItems.
        setupPager (sliderImages.length, 1);
    }

    /**
     * Runs off the main thread. It copies vo.json from the asset root into app-private storage
     * once, then always starts the merged VO fetch and the help-video update. Because onCreate
     * starts it right after prefs is assigned, the prefs field is already set when doInBackground
     * reads it.
     */
    private class LoadAssetsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground (Void... voids) {
            // The copy is skipped once markVoSaved has run. A failed copy leaves the flag unset,
            // so the next launch tries again.
            if (!prefs.isVoSaved ()) {
                AssetManager assetManager = ResourceUtil.appContext.getAssets ();
                String[] filesList = null;
                try {
                    // Lists the top level of the assets folder; an IOException leaves filesList
                    // null, and the copy is skipped.
                    filesList = assetManager.list ("");
                } catch (IOException e) {
                }

                if (filesList != null) {
                    for (String file : filesList) {
                        // Case-insensitive match, so any casing of the file name is copied under
                        // its own asset name.
                        if (file.equalsIgnoreCase ("vo.json")) {
                            InputStream in = null;
                            FileOutputStream out = null;
                            try {
                                in = assetManager.open (file);
                                // MODE_PRIVATE replaces any earlier copy of the file rather than
                                // appending to it.
                                out = ResourceUtil.appContext.openFileOutput (file, Context.MODE_PRIVATE);
                                byte[] buf = new byte[1024];
                                int len;
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream, writing only the len bytes actually read each time.
                                while ((len = in.read (buf)) != -1) {
                                    out.write (buf, 0, len);
                                }

                                // Reached only when every chunk was written without an
                                // IOException, so a partial copy is never marked as saved.
                                Prefs.getInstance (ResourceUtil.appContext).markVoSaved ();

                            } catch (IOException e) {
                                String msg = "Failed to copy asset file: " + file;
                            } finally {

                                // Each stream is closed in its own try, so a failure closing the
                                // input still lets the output be closed.
                                if (in != null) {
                                    try {
                                        in.close ();
                                    } catch (IOException e) {
                                    }
                                }

                                if (out != null) {
                                    try {
                                        out.close ();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Fetch merged VO data after assets are copied
            fetchMergedVo ();
            // Runs on this background thread after the fetch is queued; it parses JSON from prefs
            // and writes to a local database, so it does not block the UI.
            loadHelpVideos ();
            return null;
        }

    }

    /**
     * Setup the subject view pager with its tabs
     */
    public final void setupViewPager () {

        // Tab positions come from the order of the addFragment calls: 0 science, 1 maths, 2 test
        // prep. The drawer listener, onResume and setupTabs all rely on these indexes, and the
        // three fragments must already exist when this runs.
        viewPager = (ViewPager) findViewById (R.id.viewpager);
        LessonPagerAdapter adapter = new LessonPagerAdapter (getSupportFragmentManager ());
        adapter.addFragment (scienceFragment, "SCIENCE");
        adapter.addFragment (mathsFragment, "MATHS");
        adapter.addFragment (testPrepFragment, "TEST PREP");
        viewPager.setAdapter (adapter);

        tabLayout = (TabLayout) findViewById (R.id.tabs);
        // Tab labels come from getPageTitle, so they are the title strings passed to addFragment.
        tabLayout.setupWithViewPager (viewPager);
    }

    /**
     * Adapter to add fragments & title to upper tabs
     *
     */
    private class LessonPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<Fragment> ();
        public final List<String>   titles    = new ArrayList<String> ();

        /**
         * Constructor for the pager adapter
         *
         * @param fm
         */
        public LessonPagerAdapter (FragmentManager fm) {

            super (fm);
        }

        /**
         * Add a fragment to a view pager
         *
         * @param fragment
         *            the fragment to be added
         * @param title
         *            the title of the tab
         */
        public void addFragment (Fragment fragment, String title) {

            // Both lists grow by one on each call; adding fragments after setAdapter would also
            // need notifyDataSetChanged for the pager to see them.
            fragments.add (fragment);
            titles.add (title);
        }

        @Override
        public int getCount () {

            return fragments.size ();
        }

        @Override
        public Fragment getItem (int position) {

            // Returns the same fragment instance that was added, so the activity's scienceFragment
            // and mathsFragment fields refer to the fragments the pager shows.
            return fragments.get (position);
        }

        @Override
        public CharSequence getPageTitle (int position) {

            return titles.get (position);
        }

    }

    @Override
    public void onEnabledChanged (boolean show) {

        ViewGroup toolbarGroup = toolbar;
        ImageButton navigationButton = null;
        // The loop stops at the first ImageButton, which is the drawer toggle icon once
        // setSupportActionBar and the drawer toggle have populated the toolbar.
        for (int i = 0; i < toolbarGroup.getChildCount (); i++) {
            if (toolbarGroup.getChildAt (i) instanceof ImageButton) {
                navigationButton = (ImageButton) toolbarGroup.getChildAt (i);
                break;
            }
        }
        ResourceHelper.showTutorial (getString (R.string.navigationdrawer_showcaseText), "LessonListDrawerShowcaseId", navigationButton, this, new CircleShape2 (10), new DrawerShowcaseListener (this));
    }

    @Override
    public void onBackPressed () {

        if (backPressCount == 0) {
            if (prefs.isUpdateAvailable ()) {
                findViewById (R.id.updateInfoLayout).setVisibility (View.GONE);
                findViewById (R.id.updateInfoImg).clearAnimation ();
                prefs.setUpdateAvailable (false);
            }
            Snackbar snackbar = Snackbar.make (coordinatorLayout, "Tap on 'Back' button again to exit DalbeTro", Snackbar.LENGTH_LONG);
            snackbar.getView ().setBackgroundColor (Color.RED);
            snackbar.show ();
            // The callback is attached after show; it receives this activity so it can change the
            // back-press count through the static helpers.
            snackbar.addCallback (new LessonSnackbarCallback (this));
            return;
        }
        getOnBackPressedDispatcher ().onBackPressed ();
        finish ();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);
        // Tablets are locked to landscape. The same flag later picks the landscape banner image
        // key when custom sliders are parsed.
        ResourceUtil.ttsBusy = getResources ().getBoolean (R.bool.isTablet);
        if (ResourceUtil.ttsBusy) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        this.context = this;
        boolean silent = true;
        // Analytics is initialised in silent mode before the layout is set.
        AnalyticsTracker.initForActivity (this, silent);
        setContentView (R.layout.activity_lesson_list);

        int INITIAL_HOME_TAB_INDEX = 0;
        activity = this;
        prefs = Prefs.getInstance (this);

        // Joins first name, last name and user id as "first last:id" and stores it through
        // setFbName.
        String organizationName = prefs.getFirstName () + " " + prefs.getLastName () + ":" + prefs.getUserId ();
        prefs.setFbName (organizationName);

        // Starts the asset copy and network fetches in the background while the rest of onCreate
        // continues on the main thread.
        new LoadAssetsTask ().execute ();

        // Save user to DB
        UserDbHelper dbHelper = new UserDbHelper (this);
        // Inserts a local user row only when none exists for this user id; otherwise the stored
        // username is checked below.
        if (!dbHelper.userExists (String.valueOf (prefs.getUserId ()))) {
            String email = prefs.getUser ().getEmail ();
            dbHelper.saveUser (String.valueOf (prefs.getUserId ()), email, "");
        } else {
            // check if user have invalid email then fix it
            String userId = String.valueOf (prefs.getUserId ());
            // Reads the stored username; if several rows match, the loop keeps the value from the
            // last row.
            dbHelper.db = dbHelper.getReadableDatabase ();

            String sql = "SELECT " + UserDbContract.USERNAME_COLUMN + " FROM " + UserDbContract.TABLE_NAME
                    + " WHERE " + UserDbContract.USER_ID_COLUMN + " = " + userId;

            Cursor cursorUser = dbHelper.db.rawQuery (sql, null);

            String userName = "";
            if (cursorUser.getCount () > 0) {
                cursorUser.moveToFirst ();
                while (!cursorUser.isAfterLast ()) {
                    userName = cursorUser.getString (cursorUser.getColumnIndex (UserDbContract.USERNAME_COLUMN));
                    cursorUser.moveToNext ();
                }
                cursorUser.close ();
            }

            // A stored username that is empty or not shaped like an email is replaced by the prefs
            // username. The bound arguments are ordered to match the placeholders: username first,
            // then user id.
            if (TextUtils.isEmpty (userName) || !Patterns.EMAIL_ADDRESS.matcher (userName).matches ()) {
                String[] loginCredentials = {
                        String.valueOf (prefs.getUserId ()),
                        prefs.getUsername () };
                try {
                    dbHelper.db = dbHelper.getWritableDatabase ();
                    String sqlUpdate = "UPDATE " + UserDbContract.TABLE_NAME + " SET "
                            + UserDbContract.USERNAME_COLUMN
                            + " = ? WHERE "
                            + UserDbContract.USER_ID_COLUMN
                            + " = ?";

                    dbHelper.db.execSQL (sqlUpdate, new Object[]{loginCredentials[1], loginCredentials[0]});
                    dbHelper.db.close ();
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }

        }

        // Makes this activity the context that ResourceUtil uses for its helpers from here on.
        ResourceUtil.setAppContext (this);

        String userIdLog = "UserID------->" + prefs.getUserId ();

        coordinatorLayout = (CoordinatorLayout) findViewById (R.id.main_layout_coordinator);
        toolbar = (Toolbar) findViewById (R.id.toolbar);
        navigationView = (NavigationView) findViewById (R.id.navigation_view);
        View header = navigationView.getHeaderView (0);
        getResources ().getStringArray (R.array.scienceLessonColors);
        Menu menu = navigationView.getMenu ();
        pagerImage = (ViewPager) findViewById (R.id.viewPagerImage);
        downloadAllFab = (FloatingActionButton) findViewById (R.id.fabDownloadAll);
        // In Indonesia the Download All button is hidden here, and updateDownloadAllButton never
        // changes it there.
        if (prefs.getCountry ().equalsIgnoreCase ("Indonesia")) {
            downloadAllFab.setVisibility (View.GONE);
        } else {
            downloadAllFab.setVisibility (View.VISIBLE);
        }
        sliderUpdated = false;
        useDefaultSliders = true;
        try {
            String sliderString = prefs.getSliderJson ();
            String sliderLog = "checkForOfferBannerUpdate > slider : " + sliderString;
            // Expected keys are version, default and, for custom banners, bannerURL. Any missing
            // key throws inside the try and is caught below.
            JSONObject sliderObj = new JSONObject (sliderString);
            sliderVersion = sliderObj.getInt ("version");
            int savedPrefVersion = prefs.getSliderVersion ();

            useDefaultSliders = sliderObj.getBoolean ("default");
            // Any change of version, up or down, marks the sliders as updated for
            // ChapterPagerAdapter.
            if (sliderVersion != savedPrefVersion) {
                sliderUpdated = true;
            }

            // Each custom banner needs an image key chosen by device type (sliderImageLand on
            // tablets, sliderImage otherwise), plus action and target.
            if (!useDefaultSliders) {
                sliderItems = new ArrayList<OrderInfo> ();
                JSONArray array = sliderObj.getJSONArray ("bannerURL");
                for (int i = 0; i < array.length (); i++) {
                    JSONObject json_data = array.getJSONObject (i);
                    OrderInfo info = new OrderInfo ();
                    info.imageUrl = json_data.getString (ResourceUtil.ttsBusy ? "sliderImageLand" : "sliderImage");
                    info.setAction (json_data.getString ("action"));
                    info.setTarget (json_data.getString ("target"));
                    sliderItems.add (info);
                }
                // Builds the pager here only for custom banners; the default path reaches
                // setupPager through loadSliderItems.
                setupPager (array.length (), INITIAL_HOME_TAB_INDEX);
            }

        } catch (JSONException e) {
            e.printStackTrace ();
        } catch (Exception e) {
            e.printStackTrace ();
        }

        if (useDefaultSliders) {
            loadSliderItems ();
        }
        int downloadManagerId = 1;

        // The download manager is created with id 1; the drawer logout handler later cancels and
        // releases its downloader.
        downloadManager = new MSDownloadManager (downloadManagerId, this);
        subjectNameItem = menu.findItem (R.id.subject_name);

        MenuItem mySchool = menu.findItem (R.id.mySchool);
        // Html.fromHtml renders the sup tag, so the plus sign in the title appears raised.
        mySchool.setTitle (Html.fromHtml ("Marksharks<sup>+</sup>"));

        setSupportActionBar (toolbar);
        if (getSupportActionBar () != null) {
            // Blanks the action bar title because the collapsing toolbar shows the screen's title
            // area instead.
            getSupportActionBar ().setTitle ("");
        }

        String signUpLog = " prefs.getUserSignUpDate()" + prefs.getUserSignUpDate ();
        String mls = "MSConstants.getMilliSecondPerDate(MSConstants.LAUNCHDATE)" + MSConstants.getMilliSecondPerDate ("24/01/2017 12:00");
        String timeLeft = " getTimeLeftV2" + prefs.getTimeLeftV2 ();
        String notPurchased = "!prefs.isUserHasPurchased(prefs.getUserId())" + !prefs.isUserHasPurchased (prefs.getUserId ());

        collapsingToolbar = (CollapsingToolbarLayout) findViewById (R.id.collapsing_toolbar);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById (R.id.appbar);
        // Lets an outside listener react as the app bar collapses or expands.
        appBarLayout.addOnOffsetChangedListener (new AppBarOffsetListener (this));

        TextView username = (TextView) header.findViewById (R.id.username);
        username.setText ("Welcome " + prefs.getUser ().getLastName ()); // the first name, in the slot that saveUser stores it under
        user = prefs.getUser ();
        profileImage = (CircleImageView) header.findViewById (R.id.profile_image);
        // Kept in a field so onResume and refreshPhotoPath can redraw the avatar from this path.
        photoPath = user.getProfilePicPath ();

        subscriptionDetails = (LinearLayout) header.findViewById (R.id.subscriptionDetailsLay);
        subscriptionName = (TextView) header.findViewById (R.id.subscriptionName);
        subscriptionExpiry = (TextView) header.findViewById (R.id.subscriptionExpiryDate);
        // note and bookmark counters of the drawer menu
        noteCount = (TextView) navigationView.getMenu ().findItem (R.id.notes).getActionView ();
        bookmarkCount = (TextView) navigationView.getMenu ().findItem (R.id.bookmark).getActionView ();

        showcaseLayout = (RelativeLayout) findViewById (R.id.rel_nav_ShowcaseViewlay);
        showcaseImage = (ImageView) findViewById (R.id.img_navigationShowcase);
        showcaseText = (TextView) findViewById (R.id.txt_navigationShowcase);

        ImageView editProfileImage = (ImageView) header.findViewById (R.id.goToEditProfile);
        // The click handler closes the drawer through the drawer field, which is assigned a few
        // steps below. This works because clicks can only arrive after onCreate has finished.
        editProfileImage.setOnClickListener (new View.OnClickListener () {

            @Override
            public void onClick (View v) {

                drawer.closeDrawers ();
                Intent intennt = new Intent (LessonListActivity.this, Profile.class);
                startActivity (intennt);

            }
        });

        // Needs the three subscription views found just above, so it must stay after those
        // lookups.
        updateSubscriptionDetails ();

        // Runs while subjectId still holds its initial science value, so the first badges show
        // science bookmark and note counts.
        updateCounts ();

        drawer = (DrawerLayout) findViewById (R.id.drawer);

        // LessonDrawerToggle receives this activity twice, once as the Activity and once as a
        // callback, along with the drawer and toolbar it drives.
        drawerToggle = new LessonDrawerToggle (this, this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer);

        // My School and tutorial videos are hidden for Indonesia; onValueChanged can later change
        // the My School item again.
        menu.findItem (R.id.mySchool).setVisible (!prefs.getCountry ().equalsIgnoreCase ("Indonesia"));
        menu.findItem (R.id.tutorial_videos).setVisible (!prefs.getCountry ().equalsIgnoreCase ("Indonesia"));

        // When an update is available, show the animated update info
        if (prefs.isUpdateAvailable ()) {
            final RelativeLayout updateInfoLayout = (RelativeLayout) findViewById (R.id.updateInfoLayout);
            updateInfoLayout.setVisibility (View.VISIBLE);

            AnimationDrawable frameAnimation = new AnimationDrawable ();
            //Add Frame to the Animation
            frameAnimation.addFrame (getResources ().getDrawable (R.drawable.update_img1), 500);
            frameAnimation.addFrame (getResources ().getDrawable (R.drawable.update_img2), 500);
            frameAnimation.addFrame (getResources ().getDrawable (R.drawable.update_img3), 500);

            frameAnimation.setOneShot (false);

            final ImageView img = (ImageView) findViewById (R.id.updateInfoImg);

            // Clears any click listener, so tapping the image itself does nothing and only the
            // close label reacts.
            img.setOnClickListener (null);
            img.setBackground (frameAnimation);
            frameAnimation.start ();
            findViewById (R.id.closeUpdateLayoutTxtVw).setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    updateInfoLayout.setVisibility (View.GONE);
                    img.clearAnimation ();
                    prefs.setUpdateAvailable (false);
                }
            });

        }

        // Registering the toggle as a drawer listener keeps the toolbar icon in step with the
        // drawer's open state.
        drawer.addDrawerListener (drawerToggle);

        navigationView.setNavigationItemSelectedListener (
                    // Listener for implementing methods while clicking an
                    // navigation item in navigation drawer
                    new NavigationView.OnNavigationItemSelectedListener () {

                        // When an item is selected on navigation view
                        @Override
                        public boolean onNavigationItemSelected (MenuItem menuItem) {

                            String checkedLog = "menuItem.isChecked() --" + menuItem.isChecked ();
                            if (menuItem.isChecked ()) {
                                menuItem.setChecked (false);
                            } else {
                                menuItem.setChecked (true);
                            }

                            // Closing navigation drawer
                            drawer.closeDrawers ();

                            // The subject follows the currently selected tab
                            subjectId = viewPager.getCurrentItem () == 1 ? MSConstants.selectedSubjectId = 1 : (MSConstants.selectedSubjectId = 2);

                            String menuObject = "menuItem --" + String.valueOf (menuItem);
                            String menuString = "menuItem" + menuItem.getItemId ();
                            // Each case opens one destination; most pass the subjectId worked out
                            // just above as SUBJECT_ID.
                            switch (menuItem.getItemId ()) {
                                case R.id.analytics:
                                {
                                    Intent analyticsIntent = new Intent (LessonListActivity.this, UserAnalyticsActivity.class);
                                    analyticsIntent.putExtra ("SUBJECT_ID", subjectId);
                                    startActivity (analyticsIntent);
                                    break;
                                }
                                case R.id.bookmark:
                                    Intent bookmarkIntent = new Intent (LessonListActivity.this, BookmarkActivity.class);
                                    bookmarkIntent.putExtra ("SUBJECT_ID", subjectId);
                                    // Started for a result with code 100, so whatever the bookmark
                                    // screen returns is handled in onActivityResult.
                                    startActivityForResult (bookmarkIntent, 100);
                                    break;
                                case R.id.callback:
                                    drawer.closeDrawers ();
                                    // The callback and home demo items open the same screen and
                                    // differ only in the From extra: 1 for callback, 2 for home
                                    // demo.
                                    Intent callbackIntent = new Intent (LessonListActivity.this, Request_HomedemoCallback.class);
                                    callbackIntent.putExtra ("From", 1);
                                    startActivity (callbackIntent);
                                    break;
                                case R.id.change_password:
                                    Intent change_passwordInrent = new Intent (LessonListActivity.this, ChangePasswordActivity.class);
                                    startActivity (change_passwordInrent);
                                    break;
                                case R.id.glossary:

                                    // Trial users (type 1) without glossary trial access get an
                                    // alert, and break leaves the switch without opening anything.
                                    if (prefs.getUserType () == 1 && !prefs.hasTrialGlossaryAccess ()) {
                                        String triailglosssarymsg = getResources ().getString (R.string.trial_user_access_msg);
                                        DialogUtils.showAlert (LessonListActivity.this, triailglosssarymsg);
                                        break;
                                    }

                                    // GlossaryDbHelper.DB_NAME is static, so the file chosen here
                                    // stays selected for any later reader. The maths tab picks the
                                    // maths file; science and test prep both pick the other one.
                                    if (viewPager.getCurrentItem () == 1)
                                    {
                                        GlossaryDbHelper.DB_NAME = "ms_glossary_revision_math.db";
                                    }
                                    else
                                    {
                                        GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
                                    }

                                    Intent glossaryIntent = new Intent (LessonListActivity.this, GlossaryActivity.class);
                                    glossaryIntent.putExtra ("SUBJECT_ID", subjectId);
                                    startActivity (glossaryIntent);
                                    break;
                                case R.id.go_to_our_story:
                                    Intent in = new Intent (LessonListActivity.this, OurStoryActivity.class);
                                    startActivity (in);
                                    break;
                                case R.id.go_to_profile:
                                    Intent profileIntent = new Intent (LessonListActivity.this, Profile.class);
                                    startActivity (profileIntent);
                                    break;
                                case R.id.help:
                                {
                                    // The Mixpanel event is sent only for a logged-in tracker that
                                    // has not opted out. Errors while building it are printed, and
                                    // the help screen opens either way.
                                    AnalyticsTracker tracker = AnalyticsTracker.getInstanceForActivity (activity);
                                    if (tracker.isLoggedIn ()) {
                                        try {
                                            JSONObject eventProperties = new JSONObject ();
                                            eventProperties.put ("LongDate", System.currentTimeMillis ());
                                            eventProperties.put ("Date", tracker.currentDateTime ());
                                            eventProperties.put ("DeviceId", ResourceUtil.getAndroidId (tracker.context));
                                            MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
                                            if (!mixpanel.hasOptedOutTracking()) {
                                                mixpanel.track ("HelpScreen", eventProperties);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace ();
                                        }
                                    }
                                    Intent i = new Intent (LessonListActivity.this, HelpActivity.class);
                                    startActivity (i);
                                    break;
                                }
                                case R.id.homedemo:
                                    drawer.closeDrawers ();
                                    Intent homedemoIntent = new Intent (LessonListActivity.this, Request_HomedemoCallback.class);
                                    homedemoIntent.putExtra ("From", 2);
                                    startActivity (homedemoIntent);
                                    break;
                                case R.id.logout:

                                    // Logout asks for confirmation first. On confirm it cancels
                                    // every queued download, then releases and clears the
                                    // downloader, stops the shared workers, tracks the logout and
                                    // hands over to ResourceUtil.logoutUser.
                                    new AlertDialog.Builder (LessonListActivity.this).setTitle (R.string.logout).setMessage (R.string.logoutMessage).setPositiveButton (R.string.logout, new DialogInterface.OnClickListener () {
                                        public void onClick (DialogInterface dialog, int which) {
                                            DebugLog.ActionTracker.log ();

                                            MSDownloadManager manager = downloadManager;
                                            if (manager != null) {

                                                DownloadManager downloader = manager.downloader;
                                                if (downloader != null) {
                                                    downloader.cancelAll ();
                                                }

                                                // Release comes after cancelAll, and the field is
                                                // nulled so nothing reuses a released downloader.
                                                if (manager.downloader != null) {
                                                    manager.downloader.release ();
                                                    manager.downloader = null;
                                                }
                                            }

                                            // Stops the workers of the shared DownloadManager
                                            // instance as well, not only the one owned by this
                                            // screen's manager.
                                            DownloadManager.getInstance ().stopWorkers ();

                                            AnalyticsTracker.initForActivity (LessonListActivity.this, true).trackLogout ();
                                            ResourceUtil.logoutUser ((Context) LessonListActivity.this);
                                        }
                                    }).setNegativeButton (R.string.cancel, null).show ();

                                    break;
                                case R.id.mySchool:
                                {
                                    drawer.closeDrawers ();

                                    Intent myScoolIntent = new Intent (LessonListActivity.this, MySchoolActivity.class);
                                    startActivity (myScoolIntent);
                                    break;
                                }
                                case R.id.newNewsFeed:
                                    Intent newsFeedIntent = new Intent (LessonListActivity.this, NewsFeedActivity.class);
                                    startActivity (newsFeedIntent);
                                    break;
                                case R.id.notes:
                                    Intent notesIntent = new Intent (LessonListActivity.this, NotesActivity.class);
                                    notesIntent.putExtra ("SUBJECT_ID", subjectId);
                                    startActivity (notesIntent);
                                    break;
                                case R.id.orders:
                                    Intent pre_register = new Intent (LessonListActivity.this, NewOrderHistory.class);
                                    startActivity (pre_register);
                                    break;
                                case R.id.other_apps:
                                    drawer.closeDrawers ();
                                    Intent ourAppsActivity = new Intent (LessonListActivity.this, OurAppsActivity.class);
                                    startActivity (ourAppsActivity);
                                    break;
                                case R.id.partner_content:
                                    Intent intent = new Intent (LessonListActivity.this, OffersActivity.class);
                                    startActivity (intent);
                                    break;
                                case R.id.pass_book:
                                    Intent pfIntent = new Intent (LessonListActivity.this, PassbookActivity.class);
                                    startActivity (pfIntent);
                                    break;
                                case R.id.rate_app:
                                    // Tracks the rating tap before leaving for the rating
                                    // destination.
                                    AnalyticsTracker.getInstanceForActivity (activity).trackAppRating ();
                                    AppShareHelper.rateApp (activity);
                                    break;
                                case R.id.ratereview_app:

                                    try {
                                        // The rating dialog is wrapped in a try so that a failure
                                        // to show it does not escape the drawer listener.
                                        AppShareHelper.showRatingDialog ((Activity) activity);
                                    } catch (Exception e) {
                                        e.printStackTrace ();
                                    }

                                    break;
                                case R.id.result:
                                    drawer.closeDrawers ();
                                    try {
                                        // Stored in a field because onNamesLoaded,
                                        // onResultsLoaded and onResultsFiltered dismiss it later.
                                        resultDialog = new Dialog (LessonListActivity.this);
                                        // A new dialog is built on every tap, so all the input
                                        // fields and the list below are re-bound to this newest
                                        // dialog.
                                        resultDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
                                        resultDialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
                                        resultDialog.setContentView (R.layout.dialog_checkresult);
                                        resultDialog.setCanceledOnTouchOutside (false);
                                        schoolInput = (AutoCompleteTextView) resultDialog.findViewById (R.id.actv_school);
                                        Spinner sectionSpinner = (Spinner) resultDialog.findViewById (R.id.sp_section);
                                        TextView cancelTxt = (TextView) resultDialog.findViewById (R.id.txt_cancel);
                                        TextView cancelTxt2 = (TextView) resultDialog.findViewById (R.id.txt_cancelnew);
                                        TextView getResultTxt = (TextView) resultDialog.findViewById (R.id.txt_getresult);
                                        classText = (TextView) resultDialog.findViewById (R.id.txt_class);
                                        rollNumberInput = (EditText) resultDialog.findViewById (R.id.et_rollno);
                                        referralInput = (EditText) resultDialog.findViewById (R.id.et_referalcode);
                                        formLayout = (LinearLayout) resultDialog.findViewById (R.id.ll_form);
                                        listingLayout = (LinearLayout) resultDialog.findViewById (R.id.ll_listing);
                                        resultList = (RecyclerView) resultDialog.findViewById (R.id.rv_list);
                                        searchInput = (EditText) resultDialog.findViewById (R.id.et_search);

                                        try {
                                            // Sets up a one-column list with a top-to-bottom
                                            // layout animation in its own try, so a failure here
                                            // still leaves the form usable.
                                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation (LessonListActivity.this, R.anim.layout_anim_ttb);
                                            resultList.removeAllViews ();
                                            GridLayoutManager gridLayoutManager = new GridLayoutManager (LessonListActivity.this, 1);
                                            resultList.setLayoutManager (gridLayoutManager);
                                            resultList.setLayoutAnimation (controller);
                                            resultList.addItemDecoration (new GridSpacingDecoration (1, 0, false));
                                        } catch (Exception e) {
                                            e.printStackTrace ();
                                        }

                                        // The class value is fixed text shown on the form and sent
                                        // as-is to StudentResultTask.
                                        classText.setText ("Grade 7");
                                        referralInput.setText (prefs.getSchoolReferralCode ());
                                        // Clearing these stops a school or section picked in an
                                        // earlier dialog from carrying over.
                                        schoolCode = "";
                                        sectionName = "";

                                        ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String> (LessonListActivity.this, android.R.layout.simple_spinner_dropdown_item, MSConstants.SECTION_LIST);
                                        sectionSpinner.setAdapter (sectionAdapter);
                                        // Section choices come from MSConstants.SECTION_LIST.
                                        // sectionName stays empty until setSectionName is called,
                                        // and the Get Result check rejects an empty section.
                                        sectionSpinner.setOnItemSelectedListener (new SpinnerItemSelectListener (LessonListActivity.this));

                                        cancelTxt.setOnClickListener (new View.OnClickListener () {
                                            @Override
                                            public void onClick (View v) {
                                                resultDialog.dismiss ();
                                            }
                                        });

                                        cancelTxt2.setOnClickListener (new View.OnClickListener () {
                                            @Override
                                            public void onClick (View v) {
                                                resultDialog.dismiss ();
                                            }
                                        });

                                        // Get Result takes the school code from the text after the
                                        // first dash of the picked suggestion. For example, "Green
                                        // Valley-GV12" gives "GV12". Text without a dash throws on
                                        // index 1 and is caught, leaving schoolCode as it was.
                                        getResultTxt.setOnClickListener (new View.OnClickListener () {
                                            @Override
                                            public void onClick (View v) {
                                                boolean isValid = true;

                                                try {
                                                    String[] codes = schoolInput.getText ().toString ().split ("-");
                                                    schoolCode = codes[1];
                                                } catch (Exception e) {
                                                    e.printStackTrace ();
                                                }

                                                try {
                                                    // Checks run in order: school or referral code, then
                                                    // section, then roll number. Only the first failing
                                                    // check shows its toast, and isValid stays true only
                                                    // if all three pass.
                                                    if (schoolCode.length () == 0 && referralInput.getText ().toString ().trim ().length () == 0) {
                                                        Toast.makeText (LessonListActivity.this, "Either select your desired school or enter your referral code.", Toast.LENGTH_LONG).show ();
                                                        isValid = false;
                                                    } else if (sectionName.length () == 0) {
                                                        Toast.makeText (LessonListActivity.this, "Please select your section.", Toast.LENGTH_LONG).show ();
                                                        isValid = false;
                                                    } else if (rollNumberInput.getText ().toString ().length () == 0) {
                                                        Toast.makeText (LessonListActivity.this, "Please enter your roll number.", Toast.LENGTH_LONG).show ();
                                                        isValid = false;
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace ();
                                                    isValid = false;
                                                }

                                                if (isValid) {
                                                    // Sends school code, referral code, class text,
                                                    // section and roll number to StudentResultTask.
                                                    new StudentResultTask (LessonListActivity.this, schoolCode, referralInput.getText ().toString (), classText.getText ().toString (), sectionName, rollNumberInput.getText ().toString ()).execute (new JSONObject[]{});
                                                }
                                            }
                                        });

                                        // The back key makes the dialog non-cancelable and returns
                                        // false. The dialog's own back handling then finds it
                                        // non-cancelable and ignores the key, so only the cancel
                                        // labels or the result callbacks close it.
                                        resultDialog.setOnKeyListener (new Dialog.OnKeyListener () {
                                            @Override
                                            public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event) {

                                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                    resultDialog.setCancelable (false);
                                                }

                                                return false;
                                            }
                                        });

                                        resultDialog.show ();

                                        // The school list is fetched after the dialog is shown.
                                        // onNamesLoaded then fills the suggestions or closes the
                                        // dialog when the list is empty.
                                        new SchoolListTask (LessonListActivity.this, 1).execute (new JSONObject[]{});

                                    } catch (Exception e) {
                                        e.printStackTrace ();
                                    }

                                    break;
                                case R.id.revision_tool:

                                    // Uses the same trial gate as the glossary, with the
                                    // revision-access flag instead.
                                    if (prefs.getUserType () == 1 && !prefs.hasTrialRevisionAccess ()) {
                                        String triailekamsg = getResources ().getString (R.string.trial_user_access_msg);
                                        DialogUtils.showAlert (LessonListActivity.this, triailekamsg);

                                        break;
                                    }

                                    // DB_NAME is changed only on tabs 0 and 1; on the test prep
                                    // tab whatever file was last chosen stays in place.
                                    if (viewPager.getCurrentItem () == 0)
                                    {
                                        GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
                                    }
                                    else if (viewPager.getCurrentItem () == 1)
                                    {
                                        GlossaryDbHelper.DB_NAME = "ms_glossary_revision_math.db";
                                    }

                                    Intent revisionToolIntent = new Intent (LessonListActivity.this, RevisiontoolActivity.class);
                                    revisionToolIntent.putExtra ("SUBJECT_ID", subjectId);
                                    // Started for a result with code 100, like the bookmark
                                    // screen, so its result reaches onActivityResult.
                                    startActivityForResult (revisionToolIntent, 100);

                                    break;
                                case R.id.share_app:
                                    AnalyticsTracker.getInstanceForActivity (activity).trackAppSharing ();
                                    // pendingAction is set to 1 first, so if storage permission is
                                    // missing, a later grant in onRequestPermissionsResult resumes
                                    // the share through handleReferral(3).
                                    pendingAction = 1;

                                    if (PermissionUtil.checkStoragePermission (LessonListActivity.this)) {
                                        handleReferral (3);
                                    }

                                    break;
                                case R.id.solved_questions:
                                {

                                    // Trial users without solved-questions access get the shared
                                    // trial message instead.
                                    if (prefs.getUserType () == 1 && !prefs.hasTrialSolvedQuestionsAccess ()) {
                                        String trialsolvedquestionsmsg = getResources ().getString (R.string.trial_user_access_msg);
                                        DialogUtils.showAlert (LessonListActivity.this, trialsolvedquestionsmsg);
                                        break;
                                    }

                                    Intent solvedQuestionIntent;

                                    // Only the maths tab (1) opens the maths screen; both science
                                    // and test prep open the science one.
                                    if (viewPager.getCurrentItem () != 1) {
                                        solvedQuestionIntent = new Intent (LessonListActivity.this, SolvedQuestionActivityScience.class);
                                    } else {
                                        solvedQuestionIntent = new Intent (LessonListActivity.this, SolvedQuestionActivityMaths.class);
                                    }

                                    solvedQuestionIntent.putExtra ("LESSON_SPECIFIC", false);
                                    solvedQuestionIntent.putExtra ("SUBJECT_ID", subjectId);
                                    startActivity (solvedQuestionIntent);
                                    break;
                                }
                                case R.id.tutorial_videos:
                                    // An offline user gets the failure message. An online trial
                                    // user (type 1) gets the access message. Everyone else opens
                                    // the videos screen.
                                    if (ResourceUtil.isOnline ()) {
                                        if (prefs.getUserType () != 1) {
                                            Intent vedio_intent = new Intent (LessonListActivity.this, TutorialVideosActivity.class);
                                            vedio_intent.putExtra ("SUBJECT_ID", subjectId);
                                            startActivity (vedio_intent);
                                        } else {
                                            String tuotorialvedio = getResources ().getString (R.string.trial_user_access_msg);
                                            DialogUtils.showAlert (LessonListActivity.this, tuotorialvedio);
                                        }
                                    } else {
                                        String videosfailure = getResources ().getString (R.string.failure_response);
                                        DialogUtils.showAlert (LessonListActivity.this, videosfailure);
                                    }
                                    break;
                                case R.id.wallet:
                                    Intent subscriptionIntent = new Intent (LessonListActivity.this, BuySubscriptionActivity.class);
                                    startActivity (subscriptionIntent);
                                    break;
                                default:
                                    break;
                            }

                            // Always unchecks the item after handling, undoing the toggle at the
                            // top, so the menu never shows a persistent selection.
                            menuItem.setChecked (false);

                            return true;
                        }
                    });

            // Created for every country, so the lesson-id lookups can call get without a null
            // check even when no mapping file is read.
            scienceDetails = new SparseArray<> ();
            mathsDetails = new SparseArray<> ();

            // Only Indonesia reads a lesson mapping. With grade set to 8, the switch picks
            // lesson_indonesia_08.txt.
            if (Prefs.getInstance (context).getCountry ().equalsIgnoreCase ("Indonesia")) {
                String jsonStr = "";
                int grade = 8;
                String lessonFileName = "lesson_indonesia_07.txt";
                switch (grade) {
                    case 8:
                        lessonFileName = "lesson_indonesia_08.txt";
                        break;
                    case 9:
                        lessonFileName = "lesson_indonesia_09.txt";
                        break;
                    case 10:
                        lessonFileName = "lesson_indonesia_10.txt";
                        break;
                    default:
                        lessonFileName = "lesson_indonesia_07.txt";
                        break;
                }
                BufferedReader reader = null;

                try {
                    String fileNameLog = "selectedLessonsIds fileName > " + lessonFileName;
                    reader = new BufferedReader (new InputStreamReader (context.getResources ().getAssets ().open ("csv/" + lessonFileName)));
                    String mLine;
                    while ((mLine = reader.readLine ()) != null) {
                        jsonStr += mLine;
                    }
                } catch (IOException e) {
                    e.printStackTrace ();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close ();
                        } catch (IOException e) {
                            e.printStackTrace ();
                        }
                    }
                }

                try {
                    ArrayList<Integer> scIds = new ArrayList<> ();
                    ArrayList<Integer> maIds = new ArrayList<> ();

                    String jsonLog = "selectedLessonsIds jsonStr > " + jsonStr;
                    // Each lessonMapping entry gives a lessonNo, a subject (2 for science,
                    // anything else for maths) and a subLessonIds list whose entries carry a
                    // lessonId.
                    JSONObject json = new JSONObject (jsonStr);
                    JSONArray postsArr = json.optJSONArray ("lessonMapping");
                    for (int i = 0; i < postsArr.length (); i++) {

                        JSONObject jObj = postsArr.getJSONObject (i);

                        int lessonNo = jObj.optInt ("lessonNo");

                        String typePrefix = lessonNo + ".";

                        JSONArray lessons = jObj.optJSONArray ("subLessonIds");

                        ArrayList<Integer> lessonIDs = new ArrayList<> ();

                        if (lessons != null && lessons.length () > 0) {
                            for (int ll = 0; ll < lessons.length (); ll++) {

                                lessonIDs.add (lessons.getJSONObject (ll).optInt ("lessonId"));

                                // Builds a label from the lesson number and the 1-based sub-lesson
                                // index. For example, lessonNo 3 with its second sub-lesson gives
                                // "Lesson 3.2", which is stored against that sub-lesson id.
                                String lessonPos = "Lesson ".concat (typePrefix + (ll + 1));
                                if (jObj.optInt ("subject") == 2) {
                                    scIds.add (lessons.getJSONObject (ll).optInt ("lessonId"));
                                } else {
                                    maIds.add (lessons.getJSONObject (ll).optInt ("lessonId"));
                                }
                                prefs.setLessonLabel (lessons.getJSONObject (ll).optInt ("lessonId"), lessonPos);
                             }
                        }

                        // Details are stored under lessonNo in the subject's SparseArray, so a
                        // later entry with the same lessonNo replaces an earlier one.
                        JsonLessonDetails details = new JsonLessonDetails (jObj.optInt ("lessonId"),
                                jObj.optInt ("lessonNo"),
                                jObj.optString ("lessonName"),
                                jObj.optInt ("grade"),
                                jObj.optInt ("subject"),
                                jObj.optInt ("position"),
                                jObj.optString ("icon"),
                                lessonIDs);
                        if (jObj.optInt ("subject") == 2) {
                            scienceDetails.put (jObj.optInt ("lessonNo"), details);
                        } else {
                            mathsDetails.put (jObj.optInt ("lessonNo"), details);
                        }
                    }

                    // Joins the ids with commas and then drops the trailing comma. For example, 11
                    // and 12 give "11,12," and are saved as "11,12".
                    String scLessonsIds = "";
                    for (int k = 0; k < scIds.size (); k++) {
                        scLessonsIds += scIds.get (k) + ",";
                    }
                    prefs.setScienceLessonIds (scLessonsIds.substring (0, scLessonsIds.length () - 1));
                    String scienceLog = "Indo build > scLessonsIds : " + scLessonsIds;

                    String maLessonsIds = "";
                    for (int k = 0; k < maIds.size (); k++) {
                        maLessonsIds += maIds.get (k) + ",";
                    }
                    prefs.setMathsLessonIds (maLessonsIds.substring (0, maLessonsIds.length () - 1));
                    String mathsLog = "Indo build > maLessonsIds : " + maLessonsIds;

                } catch (JSONException e) {
                    e.printStackTrace ();
                }

            }

            // Called after the toggle is added as a drawer listener, so the hamburger icon starts
            // in the state that matches the drawer.
            drawerToggle.syncState ();

            scienceFragment = new LessonListFragment ();
            // Lesson 2 is the starting selection, so both fragments open on the sub-lessons mapped
            // to lessonNo 2, or with null when there is no mapping.
            selectedLesson = 2;
            Bundle bundle = new Bundle ();
            bundle.putInt ("SUBJECT_ID", 2);
            // The no-argument lookup uses subjectId and selectedLesson; subjectId still holds its
            // initial science value here, so this reads scienceDetails.
            bundle.putString ("SELECTED_LESSON", getSelectedLessonIds ());

            scienceFragment.setArguments (bundle);

            mathsFragment = new LessonListFragment ();

            Bundle bundleMats = new Bundle ();
            bundleMats.putInt ("SUBJECT_ID", 1);
            // The maths fragment uses the explicit (subject, lesson) lookup, so it does not depend
            // on the current subjectId.
            bundleMats.putString ("SELECTED_LESSON", getSelectedLessonIds (1, selectedLesson));

            mathsFragment.setArguments (bundleMats);

            testPrepFragment = new TestPrepListFragment ();

            // setupViewPager must run first because setupTabs works on the tabLayout it assigns.
            setupViewPager ();
            setupTabs ();

            viewPager.addOnPageChangeListener (new LessonListPageListener (this));

            // Starts downloads on the fragment for the current subject, refreshes the button right
            // away, then sends a DownloadAll event naming Science for subject 2 and Maths
            // otherwise.
            findViewById (R.id.fabDownloadAll).setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    if (subjectId == 1) {
                        mathsFragment.startDownloads ();
                    } else if (subjectId == 2) {
                        scienceFragment.startDownloads ();
                    }
                    updateDownloadAllButton ();

                    AnalyticsTracker tracker = AnalyticsTracker.getInstance (context);
                    int subject = subjectId;

                    if (tracker.isLoggedIn ()) {
                        try {
                            JSONObject eventProperties = new JSONObject ();
                            eventProperties.put ("LongDate", System.currentTimeMillis ());
                            eventProperties.put ("Date", tracker.currentDateTime ());
                            eventProperties.put ("DeviceId", ResourceUtil.getAndroidId (tracker.context));
                            eventProperties.put ("SubjectName", subject == 2 ? "Science" : "Maths");
                            MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
                            if (!mixpanel.hasOptedOutTracking()) {
                                mixpanel.track ("DownloadAll", eventProperties);
                            }
                        } catch (Exception e) {
                            e.printStackTrace ();
                        }
                    }
                }
            });

            // A single space is used as the collapsing title, so no text shows in the collapsing
            // area.
            collapsingToolbar.setTitle (" ");

            // The previous visit time is read before the current time replaces it, in the
            // "yyyy-MM-dd HH:mm:ss" format.
            String time = prefs.getLastVisit ();
            String lastVisitLog = "lastVisit-->" + time;
            DebugLog.ActionTracker.log ();

            Calendar cal = Calendar.getInstance ();
            SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.getDefault ());
            String currentTime = sdf.format (cal.getTime ());
            prefs.setLastVisit (currentTime);

            Intent callingIntent = getIntent ();
            Uri data = callingIntent.getData ();
            String dataLog = "ScreenBrowse: data " + data;
            DebugLog.ActionTracker.log ();

            // A launch link's params query value is parsed as JSON; a malformed value is caught
            // and logged.
            if (data != null) {
                String params = data.getQueryParameter ("params");
                if (params != null) {
                    try {
                        JSONObject jsonRequest = new JSONObject (params.trim ());
                        String subjectLog = "ScreenBrowse: if subjectId: " + MSConstants.selectedSubjectId;
                        DebugLog.ActionTracker.log ();
                    } catch (JSONException ex) {
                        String errorLog = "JSONException: " + ex.getMessage ();
                        DebugLog.ActionTracker.log ();
                    }
                }
            }

            Picasso.Builder builder = new Picasso.Builder (this);
            // The Picasso disk cache is sized at Integer.MAX_VALUE bytes. Indicators and logging
            // are switched on in the shared instance installed below.
            builder.downloader (new OkHttp3Downloader (this, Integer.MAX_VALUE));
            Picasso built = builder.build ();
            built.setIndicatorsEnabled (true);
            built.setLoggingEnabled (true);
            try {
                Picasso.setSingletonInstance (built);
            } catch (IllegalStateException ignored) {
                // Picasso instance was already set
            }

            // A launch intent with offer set to true opens the offers screen on top of this one.
            if (getIntent ().getBooleanExtra ("offer", false)) {
                Intent intent = new Intent (this, OffersActivity.class);
                startActivity (intent);
            }
            // Indonesia loads rows filtered by the id string from getSelectedLessonIds; other
            // countries load the cached rows for subjects 1 and 2.
            if (prefs.getCountry ().equals ("Indonesia")) {
                mathsItems = LessonHomeItem.loadFilteredHomeItems (this, 1, getSelectedLessonIds ());
                scienceItems = LessonHomeItem.loadFilteredHomeItems (this, 2, getSelectedLessonIds ());
            } else {
                mathsItems = LessonHomeItem.loadCachedHomeItems (this, 1);
                scienceItems = LessonHomeItem.loadCachedHomeItems (this, 2);
            }

            // Both download checks walk mathsItems and scienceItems, so they must stay after the
            // lists are loaded.
            resumeDownloadsIfNeeded ();
            startPendingDownloads ();
            showWhatsNewDialog ();
            // Request type 2 always sends SignUpTask, whatever referral is saved.
            handleReferral (2);

            checkPhoneNumber ();

            // Logout Icon Click
            findViewById (R.id.logoutOverlayTxt).setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder (LessonListActivity.this);
                    builder.setTitle (R.string.logout);
                    builder.setMessage (R.string.logoutMessage);
                    DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick (DialogInterface dlg, int i) {

                            DebugLog.ActionTracker.log ();
                            AnalyticsTracker.initForActivity (LessonListActivity.this, true).trackLogout ();
                            prefs.setLoginId (-1L);
                            startActivity (new Intent (LessonListActivity.this, LoginSignUpActivity.class));

                            ActivityCompat.finishAffinity (LessonListActivity.this);
                        }
                    };
                    builder.setPositiveButton (R.string.logoutbutton, logoutListener);
                    builder.setNegativeButton (R.string.cancel, null);
                    builder.create ().show ();

                }
            });
        }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {

        getMenuInflater ().inflate (R.menu.menu_main, menu);

        MenuItem notifItem = menu.findItem (R.id.notification);
        MenuItem feedbackItem = menu.findItem (R.id.actionFeedback);

        View notificationCountButton = notifItem.getActionView ();
        feedbackItem.setVisible (true);
        notifCountIcon = (ImageView) notificationCountButton.findViewById (R.id.notif_count);
        if (prefs.getNotificationCount () == 0) {
            notifCountIcon.setVisibility (View.GONE);
        }
        notificationCountButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {

                // The message center opens only when online; offline taps show the no-internet
                // toast instead.
                if (ResourceUtil.isOnline ()) {

                    Intent messageActivity = new Intent (LessonListActivity.this, MessageCenterActivity.class);
                    startActivity (messageActivity);

                    AnalyticsTracker mixpanelTracker = AnalyticsTracker.getInstanceForActivity (LessonListActivity.this);
                    prefs.getUserId ();
                    if (mixpanelTracker.isLoggedIn ()) {
                        try {
                            JSONObject eventProperties = new JSONObject ();
                            eventProperties.put ("LongDate", System.currentTimeMillis ());
                            eventProperties.put ("Date", mixpanelTracker.currentDateTime ());
                            eventProperties.put ("DeviceId", ResourceUtil.getAndroidId (mixpanelTracker.context));
                            MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
                            if (!mixpanel.hasOptedOutTracking()) {
                                mixpanel.track ("NotificationClick", eventProperties);
                            }
                        } catch (Exception e) {
                            e.printStackTrace ();
                        }
                    }
                } else {
                    DialogUtils.showNoInternetToast (getApplicationContext ());
                }
            }
        });
        return super.onCreateOptionsMenu (menu);
    }

    /**
     * Shows a non-cancelable prompt when the stored phone number is an empty string. Add opens
     * UpdatePhoneActivity and Later just dismisses.
     */
    public void checkPhoneNumber () {
        // If the phone number is empty, ask the user to add it
        if (user.getPhoneNumber ().equals ("")) {

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder (LessonListActivity.this);
            String msg = getResources ().getString (R.string.updatePhoneNumber);
            builder.setMessage (msg);

            DialogInterface.OnClickListener addListener = new DialogInterface.OnClickListener () {
                @Override
                public void onClick (DialogInterface dlg, int i) {
                    Intent i1 = new Intent (LessonListActivity.this, UpdatePhoneActivity.class);
                    startActivity (i1);
                }
            };
            builder.setPositiveButton ("Add", addListener);
            DialogInterface.OnClickListener laterListener = new DialogInterface.OnClickListener () {
                @Override
                public void onClick (DialogInterface dlg, int i) {
                    dlg.dismiss ();
                }
            };
            builder.setNegativeButton ("Later", laterListener);
            Dialog msg3 = builder.create ();
            msg3.setCancelable (false);
            msg3.show ();
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        if (drawer.getDrawerLockMode (3) == 0 && drawerToggle.onOptionsItemSelected (item)) {
            return true;
        }

        int itemId = item.getItemId ();
        // The notification id does nothing here because its action view handles its own clicks;
        // only chat opens a screen, after an optional ChatBot event.
        if (itemId == R.id.notification || itemId == R.id.chat) {
            if (itemId == R.id.chat) {
                AnalyticsTracker mixpanelTracker = AnalyticsTracker.getInstanceForActivity (this);

                if (mixpanelTracker.isLoggedIn ()) {
                    try {
                        JSONObject eventProperties = new JSONObject ();
                        eventProperties.put ("LongDate", System.currentTimeMillis ());
                        eventProperties.put ("Date", mixpanelTracker.currentDateTime ());
                        eventProperties.put ("DeviceId", ResourceUtil.getAndroidId (mixpanelTracker.context));
                        MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
                        if (!mixpanel.hasOptedOutTracking()) {
                            mixpanel.track ("ChatBot", eventProperties);
                        }
                    } catch (Exception e) {
                        e.printStackTrace ();
                    }
                }

                // Start AutoChat Activity
                Intent intent = new Intent (this, AutoChatActivity.class);
                startActivity (intent);
            }
        } else {
            CoordinatorLayout mainLayout = coordinatorLayout;

            int subNo = subjectId;
            switch (itemId) {
                case R.id.actionFeedback: {

                    // Clears the lesson-feedback flag before creating a global feedback dialog for
                    // the current subject.
                    MSConstants.isLessonFeedback = false;
                    new FeedbackDialog (LessonListActivity.this, null, 0, 0, 0, mainLayout, subNo, "global", 1, "i");
                    break;
                }
                case R.id.actionOurStory: {
                    Intent story = new Intent (LessonListActivity.this, OurStoryActivity.class);
                    // If the story screen cannot be found, the ActivityNotFoundException is caught
                    // and nothing happens.
                    try {
                        startActivity (story);
                    } catch (ActivityNotFoundException e) {
                    }
                    break;
                }
                case R.id.actionRateAndReview:
                    AppShareHelper.showRatingDialogSafely (LessonListActivity.this);
                    break;
                case R.id.actionRateUs:
                    AnalyticsTracker.getInstanceForActivity (this).trackAppRating ();
                    AppShareHelper.rateApp (LessonListActivity.this);
                    break;
                case R.id.actionShare:
                    AnalyticsTracker.getInstanceForActivity (this).trackAppSharing ();
                    // Same flow as the drawer share: remember the pending share, then open the
                    // referral now only if storage permission is already granted.
                    pendingAction = 1;
                    if (PermissionUtil.checkStoragePermission (this))
                        handleReferral (3);
                    break;
                default:
                    break;
            }
        }
        // Always passes the item on to the superclass, even when one of the cases above has
        // already handled it.
        return super.onOptionsItemSelected (item);
    }

    /**
     * Looks up the sub-lesson ids of selectedLesson in the current subject's map and returns them
     * comma-joined. For example, [101, 102] gives "101,102". It returns null when there is no
     * entry, no id list or an empty list.
     */
    public final String getSelectedLessonIds () {

        int subNo = subjectId;

        ArrayList<Integer> selLessonIds = null;
        if (subNo == 1) {
            String mathsLog = "selectedLessonsIds Maths > " + mathsDetails;
            if (mathsDetails.get (selectedLesson) != null && mathsDetails.get (selectedLesson).getSubLessonIds () != null) {
                selLessonIds = mathsDetails.get (selectedLesson).getSubLessonIds ();
            }

        } else if (subNo == 2) {

            String scienceLog = "selectedLessonsIds Science > " + scienceDetails;
            if (scienceDetails.get (selectedLesson) != null && scienceDetails.get (selectedLesson).getSubLessonIds () != null) {
                selLessonIds = scienceDetails.get (selectedLesson).getSubLessonIds ();
            }

        }
        String idsLog = "selectedLessonsIds selLessonIds > " + selLessonIds;
        String selLessonsStr = null;
        if (selLessonIds != null && selLessonIds.size () > 0) {
            String ids = "";
            for (int k : selLessonIds) {
                ids = ids.concat (k + ",");
            }
            selLessonsStr = ids.substring (0, ids.length () - 1);
            String firstLog = "selectedLessonsIds selLessonsStr1 > " + selLessonsStr;
        }
        String secondLog = "selectedLessonsIds selLessonsStr2 > " + selLessonsStr;
        return selLessonsStr;
    }

    /**
     * Same join as the no-argument version, but for a given subject and lesson; any subject other
     * than 1 or 2 returns null.
     */
    public String getSelectedLessonIds (int subNo, int lesson) {

        ArrayList<Integer> selLessonIds = null;
        if (subNo == 1) {
            String mathsLog = "selectedLessonsIds Maths > " + mathsDetails;
            if (mathsDetails.get (lesson) != null && mathsDetails.get (lesson).getSubLessonIds () != null) {
                selLessonIds = mathsDetails.get (lesson).getSubLessonIds ();
            }

        } else if (subNo == 2) {

            String scienceLog = "selectedLessonsIds Science > " + scienceDetails;
            if (scienceDetails.get (lesson) != null && scienceDetails.get (lesson).getSubLessonIds () != null) {
                selLessonIds = scienceDetails.get (lesson).getSubLessonIds ();
            }

        }
        String idsLog = "selectedLessonsIds selLessonIds > " + selLessonIds;
        String selLessonsStr = null;
        if (selLessonIds != null && selLessonIds.size () > 0) {
            String ids = "";
            for (int k : selLessonIds) {
                ids = ids.concat (k + ",");
            }
            selLessonsStr = ids.substring (0, ids.length () - 1);
            String firstLog = "selectedLessonsIds selLessonsStr1 > " + selLessonsStr;
        }
        String secondLog = "selectedLessonsIds selLessonsStr2 > " + selLessonsStr;
        return selLessonsStr;
    }

    @Override
    public void onResume () {

        super.onResume ();

        System.gc ();

        // Starts a connectivity check with this activity as its context each time the screen
        // resumes.
        new ConnectivityCheckTask (LessonListActivity.this).execute (new JSONObject[]{});

        try {
            Menu menu = navigationView.getMenu ();
            String stateCityJson = MSConstants.stateCityJson;
            // Loads the state and city JSON array from assets; it is used only for Indian profiles
            // below.
            String jsonStr = ResourceUtil.readAssetText ();

            String profileState = prefs.getUser ().getMedium ();
            String profileCity = prefs.getUser ().getBoard ();
            // The user's country is stored as the language (sign-up, login), else the start's IP lookup, as Profile reads it
            String profileCountry = prefs.getUser ().getLanguage ().isEmpty () ? prefs.getCountry () : prefs.getUser ().getLanguage ();
            // India profiles with a real state and city choose between home demo and callback. Any
            // other country hides both items.
            if ("india".equalsIgnoreCase (profileCountry)) {
                if (profileState.length () > 0 && !profileState.equals ("Select State") && profileCity.length () > 0 && !profileCity.equals ("Select City")) {

                    JSONArray jsonarray = new JSONArray (jsonStr);
                    for (int i = 0; i < jsonarray.length (); i++) {
                        JSONObject jsonobject = jsonarray.optJSONObject (i);

                        // When the state and city match and the city has targetable 1, home demo
                        // is shown and callback hidden, and the city loop stops. A matching city
                        // with any other value gets the reverse. If no city matches, both items
                        // keep their previous visibility.
                        if (profileState.equals (jsonobject.optString ("state_name"))) {
                            JSONArray cityJson = jsonobject.optJSONArray ("city");
                            for (int c = 0; c < cityJson.length (); c++) {
                                JSONObject cityObject = cityJson.optJSONObject (c);

                                if (profileCity.equals (cityObject.optString ("city_name"))) {
                                    if (cityObject.optInt ("targetable") == 1) {
                                        menu.findItem (R.id.homedemo).setVisible (true);
                                        menu.findItem (R.id.callback).setVisible (false);
                                        break;
                                    }
                                    menu.findItem (R.id.homedemo).setVisible (false);
                                    menu.findItem (R.id.callback).setVisible (true);
                                }
                            }
                        }
                    }
                } else {
                    menu.findItem (R.id.homedemo).setVisible (false);
                    menu.findItem (R.id.callback).setVisible (true);
                }
            } else {
                menu.findItem (R.id.homedemo).setVisible (false);
                menu.findItem (R.id.callback).setVisible (false);
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }

        updateCounts ();
        updateNotificationIcon ();

        photoPath = user.getProfilePicPath ();
        NotificationManager notificationManager = (NotificationManager) getSystemService (NOTIFICATION_SERVICE);

        // Clears the notification posted under id 9.
        notificationManager.cancel (9);
        String cancelLog = "isNotification cancel notificationId:" + 9;

        String pathLog = "pp path: " + photoPath;
        // Decodes the file on every resume; if decodeFile returns null, the avatar is cleared.
        if (photoPath != null && !photoPath.equals ("")) {
            Bitmap bmp = BitmapFactory.decodeFile (photoPath);
            profileImage.setImageBitmap (bmp);
        }

        // Registers the global receiver and the local one for the extraction broadcast; onPause
        // unregisters both, so every resume is matched by one pause.
        registerReceiver (lessonMessageReceiver, new IntentFilter ("unique_name"));
        LocalBroadcastManager.getInstance (this).registerReceiver (refreshReceiver, new IntentFilter ("BgExtractionReceiver"));

        resumed = true;
        // Re-checked on every resume so that a purchase or expiry made elsewhere changes the lock
        // overlay.
        updateProtectedLayer ();
        if (autoScrollTimer == null) {
            autoScrollTimer = new Timer ();
            // The first auto-scroll runs after 3.5 s and then every 3.5 s on the Timer's own
            // thread.
            autoScrollTimer.schedule (new LessonAutoScrollTask (LessonListActivity.this), 3500, 3500);
        }

        updateDownloadAllButton ();
        // The test prep tab never shows the button, so this overrides whatever
        // updateDownloadAllButton just decided.
        if (viewPager.getCurrentItem () == 2) {
            findViewById (R.id.fabDownloadAll).setVisibility (View.INVISIBLE);
        }

    }

    /**
     * Opens the activity database, counts the bookmarks for subjectId and closes the database in
     * finally. The return inside try still runs the close, and any error gives 0.
     */
    public int getBookmarkCount () {

        ActivityDbManager activityDb = null;
        try {
            activityDb = new ActivityDbManager (LessonListActivity.this);
            activityDb.open (true);

            // Bookmarks of the current subject
            return new BookmarkNoteDao (activityDb.db).getBookmarksBySubject (subjectId).size ();
        } catch (Exception e) {
            e.printStackTrace ();
            String errorLog = "Error in database database--->" + e;
        } finally {
            if (activityDb != null)
                activityDb.close ();
        }
        return 0;
    }

    public int getNotesCount () {

        SQLiteOpenHelper dbHelper = new ActivityDbHelper (LessonListActivity.this);
        // Counts every row in table_notes whose subId equals subjectId, passing the subject as a
        // bound string argument.
        Cursor cursor = dbHelper.getWritableDatabase ().rawQuery ("select * from table_notes where subId = ? ", new String[]{"" + subjectId});
        cursor.moveToFirst ();
        String countLog = "getNotesCount notesCount--->" + cursor.getCount () + "\nsubjectId::" + subjectId;
        int counts = cursor.getCount ();
        cursor.close ();
        dbHelper.close ();
        return counts;
    }

    /**
     * Science lessons open LessonActivity with request code 100; maths lessons open
     * HexagonMapActivity with request code 0. Any other subject number returns without opening
     * anything, and both results come back through onActivityResult.
     */
    public final void openLesson (int subNo, int position, LessonHomeItem lessonHomeItem, String lessonNo) {

        String lessonLog = "onLessonClicked > lessonData.lesson.get: " + lessonHomeItem.lesson.lessonName;
        Intent intent;
        int requestCode;

        if (subNo == 2) {
            String permissionLog = "PermissionsUtil.isStoragePermissionGranted(ctx)" + getSelectedLessonIds ();
            intent = new Intent (LessonListActivity.this, LessonActivity.class);
            intent.putExtra ("LESSON_HOME_ITEM", lessonHomeItem);
            intent.putExtra ("LESSON_POSITION", position);
            intent.putExtra ("lessonNumber", lessonNumber);
            intent.putExtra ("SUBJECT_ID", subNo);
            requestCode = 100;
        } else if (subNo == 1) {
            intent = new Intent (LessonListActivity.this, HexagonMapActivity.class);
            intent.putExtra ("LESSON_ID", lessonHomeItem.lesson.lessonId);
            intent.putExtra ("lessonnum", lessonHomeItem.lesson.lessonNumber);
            intent.putExtra ("lessonname", lessonHomeItem.lesson.lessonName);
            intent.putExtra ("lessonPosition", position);
            intent.putExtra ("SUBJECT_ID", subNo);
            requestCode = 0;
        } else {
            return;
        }

        startActivityForResult (intent, requestCode);
    }

    @Override
    public void onFlagSet (boolean success, int requestType) {

        if (requestType == 3) {
            if (success) {
                startActivity (new Intent (this, ReferAFriendActivity.class));
            } else {
                try {
                    final Dialog errorDialog = new Dialog (this);
                    errorDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
                    errorDialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
                    errorDialog.setContentView (R.layout.dialog_quizendsubmit);
                    errorDialog.setCanceledOnTouchOutside (false);
                    TextView title = (TextView) errorDialog.findViewById (R.id.txt_title);
                    TextView message = (TextView) errorDialog.findViewById (R.id.txt_msg);
                    TextView cancel = (TextView) errorDialog.findViewById (R.id.txt_cancel);
                    TextView action = (TextView) errorDialog.findViewById (R.id.txt_action);
                    action.setVisibility (View.VISIBLE);
                    cancel.setVisibility (View.VISIBLE);
                    title.setText ("Dalbetro");
                    message.setText ("There might be some error while sharing. Please try again");
                    action.setText ("Try Again");
                    cancel.setOnClickListener (new View.OnClickListener () {
                        @Override
                        public void onClick (View v) {
                            errorDialog.dismiss ();
                        }
                    });
                    action.setOnClickListener (new View.OnClickListener () {
                        @Override
                        public void onClick (View v) {
                            handleReferral (3);
                        }
                    });
                    errorDialog.setOnKeyListener (new DialogKeyListener2 (errorDialog));
                    errorDialog.show ();
                } catch (Exception e) {
                    e.printStackTrace ();
                }
            }
        }
    }

    /**
     * The static helpers from here down let outside listener and task classes read and set this
     * activity's fields. Each setter returns the value it stored, so callers can use it inside an
     * expression.
     */
    public static int setSubjectId (LessonListActivity activity, int subjectId) {
        activity.subjectId = subjectId;
        return subjectId;
    }

    public static CollapsingToolbarLayout getCollapsingToolbar (LessonListActivity activity) {
        return activity.collapsingToolbar;
    }

    public static String setSectionName (LessonListActivity activity, String sectionName) {
        activity.sectionName = sectionName;
        return sectionName;
    }

    /**
     * Back makes the dialog non-cancelable, and returning false leaves the key unconsumed, so the
     * dialog's own handling then ignores it. The two later helpers of this shape do the same.
     */
    public static boolean lockDialogOnBack (Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.setCancelable (false);
        }
        return false;
    }

    /**
     * Returning true swallows every touch, which keeps taps on a view from reaching what lies
     * beneath it.
     */
    public static boolean consumeTouch (View view, MotionEvent event) {
        return true;
    }

    public static int incrementBackPressCount (LessonListActivity activity) {
        // Post-increment returns the old value. With a count of 0 it returns 0 and leaves the
        // field at 1, which makes the next onBackPressed exit.
        return activity.backPressCount++;
    }

    public static int setBackPressCount (LessonListActivity activity, int backPressCount) {
        activity.backPressCount = backPressCount;
        return backPressCount;
    }

    public static boolean keepDialogOnBack (Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.setCancelable (false);
        }
        return false;
    }

    public static int getSliderCount (LessonListActivity activity) {
        return activity.currentSliderCount;
    }

    public static int setSavedTab (LessonListActivity activity, int savedTab) {
        activity.savedTab = savedTab;
        return savedTab;
    }

    public static boolean holdDialogOnBack (Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.setCancelable (false);
        }
        return false;
    }

    public static ImageView[] getDotViews (LessonListActivity activity) {
        return activity.dotViews;
    }

    public static void refreshProtectedLayer (LessonListActivity activity) {
        activity.updateProtectedLayer ();
    }

    public static String getTag (LessonListActivity activity) {
        return activity.TAG;
    }

    public static void requestMergedVo (LessonListActivity activity) {
        activity.fetchMergedVo ();
    }

    public static int getSavedTab (LessonListActivity activity) {
        return activity.savedTab;
    }

    public static NavigationView getNavigationView (LessonListActivity activity) {
        return activity.navigationView;
    }

    public static RelativeLayout getShowcaseLayout (LessonListActivity activity) {
        return activity.showcaseLayout;
    }

    public static TextView getShowcaseText (LessonListActivity activity) {
        return activity.showcaseText;
    }

    public static ImageView getShowcaseImage (LessonListActivity activity) {
        return activity.showcaseImage;
    }

    public static boolean isShowcaseActive (LessonListActivity activity) {
        return activity.showcaseActive;
    }

    public static LessonListActivity getHostActivity (LessonListActivity activity) {
        return activity.activity;
    }

    /** The subscription plans, offered to a trial user. */
    public static void showSubscriptionPrompt (LessonListActivity activity) {
        activity.startActivity (new Intent (activity, BuySubscriptionActivity.class));
    }

    public static void refreshDownloadAllButton (LessonListActivity activity) {
        activity.updateDownloadAllButton ();
    }

    /**
     * Only acts offline. If the saved server time is ahead of the device clock (for example server
     * 1,000,000 ms against device 900,000 ms), it warns about the clock. Otherwise, if the expiry
     * date has passed, it warns about the subscription. Both alerts are non-cancelable and close
     * the screen on OK.
     */
    public void showTimeOrSubscriptionAlert () {

        final long gmtTime = prefs.getServerTime (); // converted server time
        if (!ResourceUtil.isOnline ()) {
            if (gmtTime > System.currentTimeMillis ()) {     //System time < GMT time
                AlertDialog.Builder builder = new AlertDialog.Builder (this);
                builder.setTitle ("Alert !");
                builder.setMessage ("Your device time is not correct.Please update it and go online.");
                builder.setPositiveButton ("OK", new DialogInterface.OnClickListener () {
                    public void onClick (DialogInterface dialog, int which) {
                        finish ();
                    }
                });
                AlertDialog alert = builder.create ();
                alert.setCancelable (false);
                alert.show ();

            } else if (prefs.getExpiryDate () < System.currentTimeMillis ()) {

                AlertDialog.Builder builder = new AlertDialog.Builder (this);
                builder.setTitle ("Alert !");
                builder.setMessage ("You don't have active subscription in your account.\nPlease go online and purchase subscription.");
                builder.setPositiveButton ("OK", new DialogInterface.OnClickListener () {
                    public void onClick (DialogInterface dialog, int which) {
                        finish ();
                    }
                });
                AlertDialog alert = builder.create ();
                alert.setCancelable (false);
                alert.show ();
            }

        }
    }

    /**
     * The screen is unlocked only when ResourceUtil.hasPrefsTimestamp is true and the user type is
     * not 4. In every other case the drawer is locked closed and the overlay's touch listener
     * swallows taps. The overlay text and visibility are then chosen from the user type, the
     * connection and the expiry date.
     */
    public final void updateProtectedLayer () {

        final RelativeLayout protectedFrameLayout = (RelativeLayout) findViewById (R.id.fgProtectedLayer);

        String stateLog = "subscriptionTimeLeft::" + ResourceUtil.hasPrefsTimestamp () + "\nprefs.getTimeLeftV2()::" + prefs.getTimeLeftV2 () + " TYPE " + prefs.getUserType ();
        if (ResourceUtil.hasPrefsTimestamp ()
                && prefs.getUserType () != 4) {
            drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED);
            protectedFrameLayout.setVisibility (View.GONE);
        } else {
            protectedFrameLayout.setVisibility (View.VISIBLE); //Displaying FrameLayout
            protectedFrameLayout.setOnTouchListener (LessonListTouchListener.instance);
            TextView txtVwLayoutMessage = (TextView) findViewById (R.id.lockOverlayText);
            Button btnSubscriptionNow = (Button) findViewById (R.id.subcribeNowBtn);
            String message;
            // Type 1 gets the trial message and type 4 the scheduled-start message with the start
            // date as dd/MM/yyyy. Other types depend on the connection: offline hides the overlay
            // and runs the clock/expiry alert, and online shows the overlay only after expiry.
            if (prefs.getUserType () == 1) {
                message = "Trial period expired. Purchase subscription to unlock lessons.";
            } else if (prefs.getUserType () == 4) {
                Date startDate = new Date (prefs.getSubscriptionStartDate ());
                DateFormat dateFormat = new SimpleDateFormat ("dd/MM/yyyy", Locale.getDefault ());
                message = "Your subscription isn't started yet. It is schedule to be started from " + dateFormat.format (startDate);
                btnSubscriptionNow.setVisibility (View.GONE);
            } else if (!ResourceUtil.isOnline ()) {
                protectedFrameLayout.setVisibility (View.INVISIBLE);
                showTimeOrSubscriptionAlert ();
                message = "msg";
            } else if (ResourceUtil.isOnline ()) {
                if (prefs.getExpiryDate () < System.currentTimeMillis ()) {
                    protectedFrameLayout.setVisibility (View.VISIBLE);
                    message = "You don't have active subscription in your account.\nPurchase subscription to unlock lessons.";
                } else {
                    protectedFrameLayout.setVisibility (View.INVISIBLE);
                    btnSubscriptionNow.setVisibility (View.GONE);
                    message = "msg";
                }
            } else {
                message = "msg";
            }
            txtVwLayoutMessage.setText (message);

            // This lock applies even in the branches that made the overlay invisible, so the
            // drawer stays closed while any of them is in effect.
            drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            btnSubscriptionNow.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    // Indonesia sends the button to the help screen; every other country goes to
                    // the subscription screen.
                    startActivity (prefs.getCountry ().equals ("Indonesia") ? new Intent (LessonListActivity.this, HelpActivity.class) : new Intent (LessonListActivity.this, BuySubscriptionActivity.class));
                }
            });
        }
    }

    /**
     * Each badge shows empty text for 0, the number for 1 to 99, and "99+" above that. For
     * example, 7 shows "7" and 150 shows "99+". Both counts follow subjectId.
     */
    public void updateCounts () {

        if (bookmarkCount != null) {
            String countLog = "Count:" + bookmarkCount;

            int count = getBookmarkCount ();

            String bookmarkLog = "bookmarkCount:" + count;
            if (count == 0) {
                bookmarkCount.setText ("");
            } else if (count > 99) {
                bookmarkCount.setText ("99+");
            } else {
                bookmarkCount.setText ("" + count);
            }
        }

        if (noteCount != null) {
            int count = getNotesCount ();
            String noteLog = "noteCount:" + count;
            if (count == 0) {
                noteCount.setText ("");
            } else if (count > 99) {
                noteCount.setText ("99+");
            } else {
                noteCount.setText ("" + count);
            }
        }
    }

    public void updateNotificationIcon () {

        // The badge view exists only after onCreateOptionsMenu has run, so early callers such as
        // onResumeFragments may find it null.
        if (notifCountIcon != null) {
            if (prefs.getNotificationCount () == 0) {
                notifCountIcon.setVisibility (View.GONE);
            } else {
                notifCountIcon.setVisibility (View.VISIBLE);
            }
        }
    }

    /**
     * Creates one dot per slider page, each with 4-pixel side margins, and marks the first one as
     * selected.
     */
    public final void setupDots () {

        LinearLayout dotsContainer = (LinearLayout) findViewById (R.id.viewPagerCountDots);

        dotViews = new ImageView[currentSliderCount];

        for (int i = 0; i < currentSliderCount; i++) {
            dotViews[i] = new ImageView (this);
            dotViews[i].setImageDrawable (getResources ().getDrawable (R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.CENTER;
            params.setMargins (4, 0, 4, 0);

            dotsContainer.addView (dotViews[i], params);
        }

        dotViews[0].setImageDrawable (getResources ().getDrawable (R.drawable.selecteditem_dot));
    }

    // for opening a lesson once the storage permission is granted
    @Override
    public void onLessonClicked (int subNo, int position, LessonHomeItem lessonHomeItem, String lessonNumber) {

        pendingSubject = subNo;
        pendingPosition = position;
        pendingItem = lessonHomeItem;
        pendingAction = 2;

        this.lessonNumber = lessonNumber;

        if (PermissionUtil.checkStoragePermission (LessonListActivity.this)) {
            openLesson (subNo, position, lessonHomeItem, this.lessonNumber);
        }
    }

    @Override
    public void onEvent (int eventCode, Object parameter) {
    }

    /**
     * Wraps the view's drawable and tints it with the result-screen color; a view without a
     * drawable throws, and the error is printed.
     */
    public final void tintDrawable (ImageView arrowImage) {
        try {
            androidx.core.graphics.drawable.DrawableCompat.setTint(androidx.core.graphics.drawable.DrawableCompat.wrap(arrowImage.getDrawable ()), ContextCompat.getColor (LessonListActivity.this, R.color.checkresult_drawable_color));
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onError (String message) {
        try {
            showErrorInResult (message);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * If Android says a rationale can be shown, the permission is simply requested again.
     * Otherwise a snackbar offers a Settings action that opens this app's details page, where the
     * user can grant it by hand.
     */
    public void requestPermission (final String permission, String messageCanDisplayRationale, final int requestCode) {

        if (ActivityCompat.shouldShowRequestPermissionRationale (this, permission)) {
            ActivityCompat.requestPermissions (this, new String[]{permission}, requestCode);
        } else {
            Snackbar settingsSnackbar = Snackbar.make (coordinatorLayout, messageCanDisplayRationale, Snackbar.LENGTH_LONG);

            String snackbarActionLabel = getResources ().getString (R.string.settings);
            settingsSnackbar.setAction (snackbarActionLabel, new View.OnClickListener () {
                @Override
                public void onClick (View view) {
                    Intent intent = new Intent ();
                    intent.setAction (Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts ("package", getPackageName (), null);
                    intent.setData (uri);
                    startActivity (intent);
                }
            });
            settingsSnackbar.show ();
        }

    }

    @Override
    public void onResultsLoaded (ArrayList<StudentResultModel> results, int position) {
        try {
            resultDialog.dismiss ();

            showResultDialog (results, position);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Builds the slider adapter from sliderItems and the version flags, records the page count,
     * builds the dots, then adds the page listener. Any failure is printed, and the steps after it
     * are skipped.
     */
    public void setupPager (int totalSlider, final int INITIAL_HOME_TAB_INDEX) {

        try {
            ChapterPagerAdapter adapter = new ChapterPagerAdapter (getSupportFragmentManager (), sliderItems, useDefaultSliders, sliderUpdated, sliderVersion);
            pagerImage.setAdapter (adapter);

            currentSliderCount = totalSlider;
            setupDots ();

            pagerImage.addOnPageChangeListener (new LessonPageChangeListener (this));
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Uses a local dialog that hides the resultDialog field, so closing this card does not touch
     * the lookup form.
     */
    public final void showResultDialog (ArrayList<StudentResultModel> results, int position) {
        try {
            final Dialog resultDialog = new Dialog (LessonListActivity.this);
            resultDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
            resultDialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
            resultDialog.setContentView (R.layout.dialog_showresult);
            resultDialog.setCanceledOnTouchOutside (false);
            TextView usernametext = (TextView) resultDialog.findViewById (R.id.txt_username);
            TextView emailtext = (TextView) resultDialog.findViewById (R.id.txt_email);
            TextView contacttext = (TextView) resultDialog.findViewById (R.id.txt_contact);
            TextView schooltext = (TextView) resultDialog.findViewById (R.id.txt_schoolname);
            TextView classsectiontext = (TextView) resultDialog.findViewById (R.id.txt_classsection);
            TextView rollnotext = (TextView) resultDialog.findViewById (R.id.txt_rollno);
            TextView rankttext = (TextView) resultDialog.findViewById (R.id.txt_rank);
            TextView percentage = (TextView) resultDialog.findViewById (R.id.txt_percentage);
            TextView ok = (TextView) resultDialog.findViewById (R.id.txt_ok);
            TextView txtStatus = (TextView) resultDialog.findViewById (R.id.txt_resultstatus);

            ImageView usernameArrow = (ImageView) resultDialog.findViewById (R.id.img_username);
            ImageView emailArrow = (ImageView) resultDialog.findViewById (R.id.img_email);
            ImageView contactArrow = (ImageView) resultDialog.findViewById (R.id.img_contact);
            ImageView schoolArrow = (ImageView) resultDialog.findViewById (R.id.img_school);
            ImageView rollNoArrow = (ImageView) resultDialog.findViewById (R.id.img_rollno);
            ImageView classSectionArrow = (ImageView) resultDialog.findViewById (R.id.img_classsection);
            LottieAnimationView animationView = (LottieAnimationView) resultDialog.findViewById (R.id.animation_view);

            // Selecting these TextViews is what lets marquee-ellipsized text start scrolling.
            usernametext.setSelected (true);
            schooltext.setSelected (true);

            tintDrawable (usernameArrow);
            tintDrawable (emailArrow);
            tintDrawable (contactArrow);
            tintDrawable (schoolArrow);
            tintDrawable (rollNoArrow);
            tintDrawable (classSectionArrow);

            StudentResultModel resultModel = results.get (position);
            usernametext.setText (resultModel.getStudentName ());
            emailtext.setText (resultModel.getEmail ());
            contacttext.setText (resultModel.getContactNumber ());
            schooltext.setText (resultModel.getSchoolName () + "(" + resultModel.getSchoolCode () + ")");
            classsectiontext.setText (resultModel.getClassName () + ", Section - " + resultModel.getSection ());
            rollnotext.setText ("Roll No. - " + resultModel.getRollNo ());

            rankttext.setText ("School Rank - " + resultModel.getSchoolRank ());
            try {
                // The percentage is obtained / (obtained + lost) × 100. For example, 45 obtained
                // and 15 lost gives 75.00% and the congratulations state; 30 and 30 gives 50.00%
                // and the effort message. Marks that fail to parse leave both the percentage and
                // status unset.
                float totalpercentage = Float.parseFloat (results.get (position).getMarksObtained ()) + Float.parseFloat (results.get (position).getMarksLost ());
                double resultpercentage = (Float.parseFloat (results.get (position).getMarksObtained ()) / totalpercentage * 100.0F);

                percentage.setText ("Marks Obtained - " + String.format ("%.2f", resultpercentage) + "%");

                // 60 percent is the cut-off: below it the animation is hidden and the effort text
                // shown; at or above it the animation plays and the status blinks.
                if (resultpercentage < 60) {

                    animationView.setVisibility (View.GONE);

                    txtStatus.setText (getResources ().getString (R.string.str_effort));
                    txtStatus.setTextColor (Color.parseColor ("#80b40000"));
                } else {
                    animationView.setVisibility (View.VISIBLE);

                    txtStatus.startAnimation (AnimationUtils.loadAnimation (this, R.anim.blink));

                    txtStatus.setText ("Congratulations");
                    txtStatus.setTextColor (Color.parseColor ("#80008000"));

                    txtStatus.setCompoundDrawablesWithIntrinsicBounds (0, 0, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }

            ok.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    resultDialog.dismiss ();
                }
            });

            resultDialog.setOnKeyListener (new DialogKeyListener3 (resultDialog));
            resultDialog.show ();

        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onNamesLoaded (ArrayList<String> schools) {
        try {
            if (schools.size () > 0) {
                ArrayAdapter<String> schoolAdapter = new ArrayAdapter<> (this, android.R.layout.simple_spinner_dropdown_item, schools);
                schoolInput.setThreshold (3);
                schoolInput.setAdapter (schoolAdapter);
            } else {
                resultDialog.dismiss ();
                Toast.makeText (this, "Something went wrong, please try again later.", Toast.LENGTH_SHORT).show ();
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onValueChanged (boolean isVisible) {
        try {
            Menu menu = navigationView.getMenu ();
            if (isVisible) {
                menu.findItem (R.id.mySchool).setVisible (true);
            } else {
                menu.findItem (R.id.mySchool).setVisible (false);
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Shows the message in a small dialog closed by OK; its key listener receives the dialog
     * itself.
     */
    public final void showErrorInResult (String msg) {
        try {
            final Dialog errorDialog = new Dialog (LessonListActivity.this);
            errorDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
            errorDialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
            errorDialog.setContentView (R.layout.dialog_errorinresult);
            errorDialog.setCanceledOnTouchOutside (false);

            TextView message = (TextView) errorDialog.findViewById (R.id.txt_message);
            TextView ok = (TextView) errorDialog.findViewById (R.id.txt_ok);

            message.setText (msg);
            ok.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick (View v) {
                    errorDialog.dismiss ();
                }
            });

            errorDialog.setOnKeyListener (new DialogKeyListener (errorDialog));

            errorDialog.show ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onPositionChanged (int position) {

        selectedLesson = position;
        String selectionLog = "LessonSelection : onLessonSelection > selectedLesson : " + selectedLesson;

        int subNo = subjectId;
        if (subNo == 1) {
            mathsFragment.setLessonList (getSelectedLessonIds (), subjectId, mathsDetails.get (position).getLessonNo (), mathsDetails.get (position).getLessonName ());
        } else if (subNo == 2) {
            scienceFragment.setLessonList (getSelectedLessonIds (), subjectId, scienceDetails.get (position).getLessonNo (), scienceDetails.get (position).getLessonName ());
        }
    }

    public void onMessageReceived (String msg) {
        // An incoming message only re-checks the stored count to show or hide the toolbar badge.
        updateNotificationIcon ();
    }

    /**
     * Type 2, or any call with no saved referral, sends the user's sign-up details to SignUpTask
     * under the given request type. Type 3 with a saved referral opens the refer-a-friend screen
     * directly. Any exception resets and restarts the app.
     */
    public final void handleReferral (int requestType) {

        try {
            Prefs prefs = Prefs.getInstance (LessonListActivity.this);

            String referral = Prefs.getInstance (LessonListActivity.this).getSavedReferral ();
            String referralLog = "REFERRAL_CODE: " + prefs.getReferralCode ();

            if (requestType == 2 || referral.length () == 0) {

                HashMap<String, String> params = new HashMap<> ();

                params.put ("FIRST_NAME", prefs.getUser ().getFirstName ());
                params.put ("LAST_NAME", prefs.getUser ().getLastName ());

                params.put ("EMAIL", prefs.getUser ().getEmail ());
                params.put ("PASSWORD", "<PASSWORD_PLACEHOLDER>");
                params.put ("PHONE_NUMBER", prefs.getUser ().getPhoneNumber ());
                params.put ("DEVICE_ID", ResourceUtil.getAndroidId (context));
                params.put ("PACKAGE_NAME", "com.example.lessons.g08.s02");
                params.put ("REFERRAL_CODE", prefs.getReferralCode ());
                params.put ("USERNAME", prefs.getUser ().getEmail ());
                params.put ("USER_ID", "" + prefs.getUserId ());
                params.put ("FCM_ID", Prefs.getInstance (getApplicationContext ()).getFcmId ());

                new SignUpTask (LessonListActivity.this, params, requestType).execute (new JSONObject[]{});
            } else if (requestType == 3) {
                Intent referFriendIntent = new Intent (LessonListActivity.this, ReferAFriendActivity.class);
                startActivity (referFriendIntent);
            }
        } catch (Exception e) {
            ResourceUtil.resetAndRestart ((Activity) context);
        }
    }

    @Override
    public void onShow () {
    }

    @Override
    public void onDismiss () {
    }

    /**
     * Waits 500 ms after onCreate, then starts a ZipExtractTask for every lesson whose saved
     * download status is 3, 6 or 11, passing the current subjectId and that lesson's download-all
     * flag.
     */
    public final void startPendingDownloads () {

        // Run after the screen has loaded
        new Handler ().postDelayed (new Runnable () {
            @Override
            public void run () {
                if (mathsItems != null) {
                    for (LessonHomeItem item : mathsItems) {
                        int statusVal = prefs.getLessonDownloadStatus (item.lesson.lessonId);
                        if (statusVal == 3 || statusVal == 6 || statusVal == 11) {
                            int lesId = item.lesson.lessonId;
                            new ZipExtractTask (LessonListActivity.this, lesId, LessonListActivity.this, prefs.getDownloadAllFlag (lesId), subjectId).execute (new String[0]);
                        }
                    }
                }
                if (scienceItems != null) {
                    for (LessonHomeItem item : scienceItems) {
                        int statusVal = prefs.getLessonDownloadStatus (item.lesson.lessonId);
                        if (statusVal == 3 || statusVal == 6 || statusVal == 11) {
                            int lesId = item.lesson.lessonId;
                            new ZipExtractTask (LessonListActivity.this, lesId, LessonListActivity.this, prefs.getDownloadAllFlag (lesId), subjectId).execute (new String[0]);
                        }
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {

        String resultLog = "onActivityResult" + resultCode + " " + requestCode;

        if (data != null) {

            int position = data.getIntExtra ("POSITION", 0);
            boolean forDownload = data.getBooleanExtra ("DOWNLOAD_FLAG", false);
            boolean downloadAll = data.getBooleanExtra ("ALLPOSITION", false);
            int subjectNo = data.getIntExtra ("SUBJECT", 0);

            String positionLog = "position" + position + " " + forDownload;
            String allPositionLog = "allPos" + downloadAll + " subNo" + subjectNo;

            if (subjectNo == 1 && mathsFragment != null) {

                if (downloadAll) {
                    mathsFragment.refreshAdapters ();
                } else {
                    try {
                        mathsFragment.setDownloadFlag (position, forDownload, subjectNo);
                    } catch (Exception e) {
                        e.printStackTrace ();
                    }
                }
            } else if (subjectNo == 2 && scienceFragment != null) {

                if (downloadAll) {
                    scienceFragment.refreshAdapters ();
                } else {
                    try {
                        String fragmentLog = "lessonListFragment" + downloadAll + " subNo" + subjectNo + "downloadFlag:" + forDownload;
                        scienceFragment.setDownloadFlag (position, forDownload, subjectNo);
                    } catch (Exception e) {
                        e.printStackTrace ();
                    }
                }
            } else {
                // Any other subject number, including 0 when the extra is missing, or a missing
                // subject fragment, refreshes the test prep list instead.
                testPrepFragment.refreshList ();
            }
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy ();
        long epoch = System.currentTimeMillis ();
        // Records the close time as epoch milliseconds when the activity is destroyed.
        prefs.setLastCloseTime (epoch);
    }

    @Override
    public void onPause () {
        super.onPause ();
        // Redraws the avatar before the receivers are released.
        refreshPhotoPath ();

        try {
            LocalBroadcastManager.getInstance (this).unregisterReceiver (refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // would throw IllegalArgumentException.
        unregisterReceiver (lessonMessageReceiver);
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        String requestLog = "requestCode " + requestCode + " permissions " + permissions + " grantResults " + grantResults;
        String requestLog2 = "requestCode " + requestCode + " permissions " + permissions + " grantResults " + grantResults;
        // Only request code 3 is handled. A denial goes to requestPermission for
        // WRITE_EXTERNAL_STORAGE; a confirmed grant resumes pendingAction, with 1 re-running the
        // share and 2 opening the stored lesson.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                String lengthLog = "grantResults.length " + grantResults.length;
                String message = getResources ().getString (R.string.message_no_write_external_storage_permission_snackbar);
                requestPermission (Manifest.permission.WRITE_EXTERNAL_STORAGE, message, requestCode);
            } else if (PermissionUtil.checkStoragePermission (activity)) {
                if (pendingAction == 1) {
                    handleReferral (3);
                } else if (pendingAction == 2) {
                    openLesson (pendingSubject, pendingPosition, pendingItem, lessonNumber);
                }
            }
        }
    }

    @Override
    public void onResumeFragments () {
        // Refreshes each fragment's lists whenever fragments resume, so download states changed by
        // other screens show up here.
        super.onResumeFragments ();

        updateNotificationIcon ();

        if (scienceFragment != null) {
            scienceFragment.refreshAdapters ();
        }
        if (mathsFragment != null) {
            mathsFragment.refreshAdapters ();
        }
        if (testPrepFragment != null) {
            testPrepFragment.refreshList ();
        }
    }

    @Override
    public void onStop () {
        // A cancelled Timer cannot be scheduled again, so it is nulled here; onResume then creates
        // a fresh one.
        super.onStop ();
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel ();
            autoScrollTimer = null;
        }
    }

    /**
     * Queues an asynchronous GET through the shared HTTP client; VoLanguageCallback handles the
     * response, so the caller's thread is not blocked.
     */
    public final void fetchMergedVo () {
        HTTPRequestGenerator.getInstance ().create (HTTPRequestCommunicator.class)
                .getResponseGETRequest ("https://content.example/single_source/merged_vo.json")
                .enqueue (new VoLanguageCallback (this));
    }

    /**
     * Reads the help-video settings saved in prefs and always stores the display flag. Screen rows
     * are rewritten only when videos are enabled, a helpVideos array exists and the saved version
     * is lower than the response version; for example, saved 3 against 4 updates and 4 against 4
     * skips.
     */
    public void loadHelpVideos ()
    {
        try
        {
            String responseString = prefs.getHelpVideosResponse ();
            String responseLog = "getScreenHintVideosFromServer > responseString : " + responseString;

            JSONObject response = new JSONObject (responseString);

            int dbVersion = prefs.getHelpVideoVersion ();

            boolean isVideosEnabled = response.getBoolean ("display_help_video");
            prefs.setDisplayHelpVideo (isVideosEnabled);

            if (isVideosEnabled && response.has ("helpVideos")
                    && dbVersion < response.optInt ("version")) {
                JSONArray videoArray = response.getJSONArray ("helpVideos");

                //Set new DB Version
                prefs.setHelpVideoVersion (response.optInt ("version"));

                MsSystemDbHelper msSystemDbHelper = new MsSystemDbHelper (this);
                SQLiteDatabase msSystemDatabase = msSystemDbHelper.getWritableDatabase ();

                if (videoArray != null && videoArray.length () > 0) {
                    for (int x = 0; x < videoArray.length (); x++) {
                        JSONObject jObj = videoArray.getJSONObject (x);

                        String grade = MSConstants.getGradeForTopic (jObj.getInt ("topic_id"));
                        String videoLog = "getScreenHintVideosFromServer > screenId : " + jObj.getInt ("screen_id") + " - videoCode : " + jObj.getString ("video_code") + " - grade : " + grade;
                        // Each entry updates one screen row with its video code and the grade that
                        // MSConstants derives from the topic id.
                        msSystemDbHelper.updateScreenTitle (msSystemDatabase, jObj.getInt ("screen_id"), jObj.getString ("video_code"), grade);
                    }
                }

                msSystemDatabase.close ();
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Type 2 users with time left see the plan name (hidden when empty) and the expiry. Type 1
     * users with time left see the trial expiry. Other users with time left see a plan expiry.
     * With no time left the whole block is hidden.
     */
    public void updateSubscriptionDetails () {

        String detailsLog = "getSubscriptionDetailsIfExits:" + prefs.getTimeLeftV2 () + "\nprefs.getSubscriptionNameV2():::" + prefs.getSubscriptionNameV2 ();
        if (prefs.getUserType () == 2 && prefs.getTimeLeftV2 () > 0L) {
            subscriptionDetails.setVisibility (View.VISIBLE);

            if (prefs.getSubscriptionNameV2 ().equals ("")) {
                subscriptionName.setVisibility (View.GONE);
            } else {
                subscriptionName.setText ("Subscription Name:\n" + prefs.getSubscriptionNameV2 ());
            }
            subscriptionExpiry.setText ("Subscription Expires On:\n" + ResourceUtil.formatDateDisplay (prefs.getExpiryDate ()));

        } else if (prefs.getUserType () == 1 && prefs.getTimeLeftV2 () > 0L) {
            subscriptionDetails.setVisibility (View.VISIBLE);
            subscriptionName.setText ("Trial Period");
            subscriptionExpiry.setText ("Trial Expires On - " + ResourceUtil.formatDateDisplay (prefs.getExpiryDate ()));
        } else if (prefs.getTimeLeftV2 () > 0L) {
            subscriptionDetails.setVisibility (View.VISIBLE);
            subscriptionName.setVisibility (View.GONE);
            String expiryLog = "pref Exp date : " + prefs.getExpiryDate () + " -- converted date : " + ResourceUtil.formatDateDisplay (prefs.getExpiryDate ());
            subscriptionExpiry.setText ("Plan Expires On:\n" + ResourceUtil.formatDateDisplay (prefs.getExpiryDate ()));
        } else {
            subscriptionDetails.setVisibility (View.GONE);
        }

    }

    /**
     * Adds the tab listener, then colors the third tab (test prep, by the order in
     * setupViewPager). The tab is reached through the TabLayout's first child, its tab strip.
     */
    public final void setupTabs () {

        tabLayout.addOnTabSelectedListener (new LessonListTabListener (this));

        LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tabLayout.getChildAt (0)).getChildAt (2);
        linearLayout.setBackgroundColor (ResourceUtil.getColorCompat (this, R.color.colorPrimaryDark));
    }

    /**
     * Same avatar redraw as in onResume, using the user object loaded in onCreate.
     */
    public void refreshPhotoPath () {

        photoPath = user.getProfilePicPath ();
        String pathLog = "pp path 1: " + photoPath;
        if (photoPath != null && !photoPath.equals ("")) {
            Bitmap bmp = BitmapFactory.decodeFile (photoPath);
            profileImage.setImageBitmap (bmp);
        }
    }

    /**
     * To show what's new dialog
     */
    public void showWhatsNewDialog () {

        // 162 is the stored marker of a handled release. Any other stored version with a non-empty
        // message may show the dialog if shouldShowWhatsNew allows it, and 162 is then saved
        // whether or not it was shown.
        int whatsNewVersion = prefs.getWhatsNewVersion ();
        String whatsNewMsg = prefs.getWhatsNewMessage ();

        if (whatsNewVersion != 162 && whatsNewMsg != null && !whatsNewMsg.isEmpty ()) {
            try {
                if (prefs.shouldShowWhatsNew ()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder (LessonListActivity.this);
                    builder.setTitle ("What's new in this version !");
                    builder.setMessage (whatsNewMsg);
                    builder.setPositiveButton ("OK", new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                            // Confirming the dialog clears the trial-expired flag for trial users
                            // when ResourceUtil.hasPrefsTimestamp is true.
                            if (prefs.getUserType () == 1 && ResourceUtil.hasPrefsTimestamp ()) {
                                prefs.setTrialExpired (false);
                            }
                            dialog.dismiss ();
                        }
                    });
                    AlertDialog alert = builder.create ();
                    alert.setCancelable (false);
                    alert.show ();
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }
            prefs.setWhatsNewVersion (162);
        } else if (prefs.getUserType () == 1
                && prefs.isTrialExpired ()
                && ResourceUtil.hasPrefsTimestamp ()) {
            prefs.setTrialExpired (false);
        }
    }

    /**
     * For each subject, if any lesson has download status 4, 2 or 1, the fragment resumes
     * downloads after 500 ms. The fragments already exist because onCreate builds them before
     * calling this.
     */
    public final void resumeDownloadsIfNeeded () {

        boolean needMathRefresh = false;
        if (mathsItems != null) {
            for (LessonHomeItem item : mathsItems) {
                int status = prefs.getLessonDownloadStatus (item.lesson.lessonId);
                if (status == 4 || status == 2 || status == 1) {
                    needMathRefresh = true;
                    break;
                }
            }
        }

        if (needMathRefresh) {
            new Handler ().postDelayed (new Runnable () {
                @Override
                public void run () {
                    mathsFragment.resumeDownloads ();
                }
            }, 500);
        }

        boolean needSciRefresh = false;
        if (scienceItems != null) {
            for (LessonHomeItem item : scienceItems) {
                int status = prefs.getLessonDownloadStatus (item.lesson.lessonId);
                if (status == 4 || status == 2 || status == 1) {
                    needSciRefresh = true;
                    break;
                }
            }
        }

        if (needSciRefresh) {
            new Handler ().postDelayed (new Runnable () {
                @Override
                public void run () {
                    scienceFragment.resumeDownloads ();
                }
            }, 500);
        }

        updateDownloadAllButton ();
    }

    /**
     * The button stays visible while the current subject has any lesson with status 0 or 2.
     * Otherwise it becomes INVISIBLE, which keeps its layout space. Indonesia builds never change
     * it here.
     */
    public final void updateDownloadAllButton () {

        boolean hasPending = false;

        // a lesson that is not downloaded or has failed can still be downloaded
        if (subjectId == 1 && mathsItems != null) {
            for (LessonHomeItem item : mathsItems) {
                int status = prefs.getLessonDownloadStatus (item.lesson.lessonId);
                if (status == 0 || status == 2) {
                    hasPending = true;
                }
            }
        } else if (subjectId == 2 && scienceItems != null) {
            for (LessonHomeItem item : scienceItems) {
                int status = prefs.getLessonDownloadStatus (item.lesson.lessonId);
                if (status == 0 || status == 2) {
                    hasPending = true;
                    break;
                }
            }
        }

        if (!prefs.getCountry ().equalsIgnoreCase ("Indonesia")) {
            findViewById (R.id.fabDownloadAll).setVisibility (hasPending ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onResultsFiltered (ArrayList<StudentResultModel> results) {
        try {
            final ArrayList<String> allNames = new ArrayList<> ();

            if (results.size () > 1) {

                formLayout.setVisibility (View.GONE);
                listingLayout.setVisibility (View.VISIBLE);

                final ResultAdapter adapter = new ResultAdapter (LessonListActivity.this, results);
                resultList.setAdapter (adapter);

                adapter.notifyDataSetChanged ();
                resultList.scheduleLayoutAnimation ();

                // The search watcher gets the adapter and a name list that starts out empty.
                searchInput.addTextChangedListener (new SearchTextWatcher (LessonListActivity.this, allNames, adapter));

            } else {
                resultDialog.dismiss ();

                showResultDialog (results, 0);
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

}
