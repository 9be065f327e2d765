/*
 * Shows one card per lesson in a RecyclerView and turns taps on each card into downloads, lesson
 * launches or deletions. The constructor loads the lesson list once. Each bind then reads that
 * lesson's download, purchase and subscription state from the shared static Prefs, draws its
 * status icon, title, number and progress, and installs the click handlers. A download tap passes
 * through subscription checks before the lesson is queued with LessonDownloadManager. A card tap
 * opens the lesson through the navigator only once it is ready and unlocked. The statusTexts and
 * statusIcons maps keep each lesson's views reachable by lesson id outside a bind, and the first
 * row also starts a two-step showcase tutorial.
 */
package app.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.callbacks.LessonClickCallback;
import app.core.ResourceHelper;
import app.core.ResourceUtil;
import app.download.LessonDownloadManager;
import app.overlay.TapCallback;
import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;
import app.shape.CircleShape2;
import app.shape.RectShape2;
import app.store.AppUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.MkProgressView;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class LessonRecyclerAdapter extends RecyclerView.Adapter implements ShowcaseListener {
    public static String TAG = "LessonRecyclerAdapter";
    /**
     * Static, so every adapter instance shares it. The constructor assigns it and every bind and
     * click handler reads it, so no row may bind before an adapter has been constructed.
     */
    public static Prefs prefs;

    // ////////////////////////////////////////////////////////////////////////////
    // Properties
    // ////////////////////////////////////////////////////////////////////////////
    public LessonClickCallback navigator;

    public int subjectId;
    public int gradeNumber;
    /**
     * Gate for the download button handler. Each bind and each lesson launch set it back to true,
     * and other classes can change it through setClickEnabled.
     */
    public boolean clickEnabled = true;

    // ////////////////////////////////////////////////////////////////////////////
    // Data
    // ////////////////////////////////////////////////////////////////////////////
    public LessonListActivity activity;
    public Context context;
    public List<LessonHomeItem> items;
    public LessonDownloadManager downloadManager;

    /**
     * Holder of the first row, kept from its bind so the second showcase step can point at its
     * card after the first step is dismissed.
     */
    public LessonViewHolder pendingHolder;

    public int lessonSlots = 67;
    /**
     * Indexed by lesson number minus one, so it covers lesson numbers 1 to 67. A true entry makes
     * the next bind of that lesson press its download button once and then clears the entry.
     */
    public boolean[] autoClickFlags;
    /**
     * Called when the second showcase step is dismissed.
     */
    public TapCallback callback;

    // ////////////////////////////////////////////////////////////////////////////
    // Constructor
    // ////////////////////////////////////////////////////////////////////////////
    public LessonRecyclerAdapter(LessonListActivity listActivity, int subId, int grade, String topicIds, TapCallback callback) {
        activity = listActivity;
        subjectId = subId;
        gradeNumber = grade;
        context = activity;
        // Sized from lessonSlots, so that field must already hold its value here; the loop leaves
        // every entry false.
        autoClickFlags = new boolean[lessonSlots];
        for(int i = 0; i < autoClickFlags.length; i++)
            autoClickFlags[i] = false;
        // The activity also serves as the LessonClickCallback, so card taps on ready lessons go
        // back to it.
        navigator = (LessonListActivity) context;
        this.callback = callback;

        // If loading throws, items stays null and getItemCount reports an empty list. A user whose
        // stored id is not -1 is then sent to StartActivity.
        try {
            prefs = Prefs.getInstance(activity);
            String domainMessage = "MSConstants.APP_DOMAIN: " + prefs.getCountryCode();
            // For the Indonesia country code the list is filtered by the given topic ids. Every
            // other country gets the cached list for the subject, and topicIds goes unused.
            if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
                items = LessonHomeItem.loadFilteredHomeItems(activity, subId, topicIds);
            } else {
                items = LessonHomeItem.loadCachedHomeItems(activity, subId);
            }
        } catch (Exception e) {
            if (Prefs.getInstance(activity).getUserId() != -1L) {
                Intent i = new Intent(activity, StartActivity.class);
                activity.startActivity(i);
            }
        }

        // Obtained through getInstance; performUnlockLesson queues downloads on it.
        downloadManager = LessonDownloadManager.getInstance(context);
    }

    /**
     * These static accessors read or write adapter fields for code that holds an adapter
     * reference; setClickEnabled returns the value it stored.
     */
    public static Context getContext(LessonRecyclerAdapter adapter) {
        return adapter.context;
    }

    public static boolean setClickEnabled(LessonRecyclerAdapter adapter, boolean enabled) {
        adapter.clickEnabled = enabled;
        return enabled;
    }

    public static SparseArray getStatusTexts(LessonRecyclerAdapter adapter) {
        return adapter.statusTexts;
    }

    public static LessonListActivity getActivity(LessonRecyclerAdapter adapter) {
        return adapter.activity;
    }

    public static SparseArray<ImageView> getStatusIcons(LessonRecyclerAdapter adapter) {
        return adapter.statusIcons;
    }

    public static int getSubjectId(LessonRecyclerAdapter adapter) {
        return adapter.subjectId;
    }

    public static LessonDownloadManager getDownloadManager(LessonRecyclerAdapter adapter) {
        return adapter.downloadManager;
    }

    public static boolean isClickEnabled(LessonRecyclerAdapter adapter) {
        return adapter.clickEnabled;
    }


    // ////////////////////////////////////////////////////////////////////////////
    // Abstract methods implementation
    // ////////////////////////////////////////////////////////////////////////////
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the card_lesson layout. The holder looks up its child views once here, so
        // binds can reuse them.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_lesson, viewGroup, false);
        LessonViewHolder viewHolder = new LessonViewHolder(view);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrix matrix1 = new ColorMatrix();
        matrix1.setSaturation(1);
        return viewHolder;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the row at the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        // items is null when the constructor's load threw, which shows an empty list.
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int downloadingLessonId;
    /**
     * Keyed by lesson id and refreshed on each bind, so they hold the views most recently bound
     * for each lesson. setStatusText and the delete dialog update rows through them.
     */
    public SparseArray<TextView> statusTexts = new SparseArray<TextView>();
    public SparseArray<ImageView> statusIcons = new SparseArray<ImageView>();
    /**
     * Holds 0 before the tutorial, 1 while the download tip shows and 2 while the chapter tip
     * shows; onShowcaseDismissed advances it.
     */
    public int showcaseStep = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final LessonViewHolder viewHolder = (LessonViewHolder) holder;

        final int pos = viewHolder.getAdapterPosition();
        final LessonHomeItem homeItem = items.get(position);

        // The tutorial starts only when the first row binds and Prefs has not yet recorded it.
        // enableShowcaseView records it before anything else, so later binds of row 0 skip this
        // block.
        if(pos==0 && !prefs.isShowcaseView())
        {
            prefs.enableShowcaseView();
            showcaseStep = 1;
            pendingHolder = viewHolder;
            ResourceHelper.showTutorial(context.getResources().getString(R.string.download_showcaseText), "LessonListDownloadShowcaseId", LessonViewHolder.getDetailsLayout(viewHolder), activity,
                    new CircleShape2(30), this);
        }

        // Every bind reopens the download gate for the taps that follow.
        clickEnabled = true;
        int downloadStatus = prefs.getDownloadStatus(homeItem.lesson.id);
        // Registers this row's status views under the lesson id, replacing any entry from an
        // earlier bind.
        statusTexts.put(homeItem.lesson.id, viewHolder.downloadStateView);
        statusIcons.put(homeItem.lesson.id, viewHolder.downloadIcon);

        // An earlier tap or the ready state below may have left the button disabled, so each bind
        // re-enables it before the status branch decides.
        viewHolder.downloadButton.setClickable(true);
        viewHolder.downloadButton.setEnabled(true);
        viewHolder.downloadButton.setOnTouchListener(new HighlightTouchListener(this, viewHolder));

        viewHolder.downloadButton.setOnClickListener(v -> {
            // Runs on every tap, even while clickEnabled is false, and before the lesson is queued:
            // the download thread reads it as soon as the request is in the queue.
            MSConstants.storageBaseUrl = ResourceUtil.getDeliveryBaseUrl(homeItem.lesson.id);
            if (clickEnabled) {
                final int lessonId = homeItem.lesson.id;

                // Disabled at once so repeated taps do nothing while this tap is handled. Only the
                // path that can queue the download turns it back on here; on the other paths it
                // stays off until something else, such as the next bind, re-enables it.
                viewHolder.downloadButton.setEnabled(false);

                String isInTrialPeriod = "isInTrialPeriod -notDownloadStatus:" + prefs.getDownloadStatus(lessonId);

                String msg = "";
                // Without a stored timestamp the user gets a subscribe dialog, and the message
                // depends on whether the current subscription type is 1.
                if (ResourceUtil.hasPrefsTimestamp()) {
                    int packageType = prefs.getSubscriptionPackageType();
                    //check for trial period chapters.
                    if (prefs.isTrialChapterEnabled(lessonId) || (prefs.getCurrentSubscriptionType() != 1)) {
                        // Reached when the lesson is a trial chapter or the subscription type is
                        // not 1. Package type 400 or a purchased lesson may download after an
                        // online check. Package 401 with an unpurchased lesson only shows the lock
                        // icon, and any other package does nothing.
                        if (packageType == 400 || prefs.getLessonPurchasedStatus(lessonId) == 1) {
                            viewHolder.downloadButton.setClickable(true);
                            viewHolder.downloadButton.setEnabled(true);
                            if(!ResourceUtil.isOnline())
                                AppUtils.showToast(this.activity, "Please connect to internet.", 1, true);
                            else
                                performUnlockLesson(lessonId, homeItem, viewHolder);
                        } else if (prefs.getSubscriptionPackageType() == 401) {
                            if (prefs.getLessonPurchasedStatus(lessonId) != 1) {
                                viewHolder.downloadIcon.setImageResource(R.drawable.lesson_locked);
                            }
                        }
                    } else {
                        String trialMessage = "getIsTrialEnabledLesson -not2" + lessonId + "    bn " + prefs.isTrialChapterEnabled(homeItem.lesson.id);
                        // Subscription type 1 with a lesson outside the trial chapters ends in the
                        // subscribe dialog.
                        msg = "You have to purchase subscription to unlock other lessons of this subject.";
                        showSubscribeDialog(msg, viewHolder);
                    }
                } else {
                    if(prefs.getCurrentSubscriptionType() == 1) {
                        msg = "Trial period expired. Purchase subscription to unlock lessons.";
                    }else {
                        msg = "You don't have active subscription in your account. Purchase subscription to unlock lessons.";
                    }
                    showSubscribeDialog(msg, viewHolder);
                }
            }

        });

        // Maps the stored download status to an icon index and label. 7 is ready (icon 2, button
        // disabled), 3 downloaded (2), 2 retry (4), 1 in queue (3), 4 downloading (3), and 6 or 11
        // preparing (3). Any other value, such as 0 or 5, gets the download prompt (0).
        if (downloadStatus == 7) {
            applyStatus(viewHolder, 2, context.getString(R.string.status_ready), homeItem.lesson.id);
            viewHolder.downloadButton.setEnabled(false);
        } else if (downloadStatus == 3) {
            applyStatus(viewHolder, 2, context.getString(R.string.status_downloaded), homeItem.lesson.id);
        } else if (downloadStatus == 2) {
            applyStatus(viewHolder, 4, context.getString(R.string.status_retry), homeItem.lesson.id);
        } else if (downloadStatus == 1) {
            applyStatus(viewHolder, 3, context.getString(R.string.status_inqueue), homeItem.lesson.id);
        } else if (downloadStatus == 4) {
            applyStatus(viewHolder, 3, context.getString(R.string.status_downloading), homeItem.lesson.id);
        } else if(downloadStatus != 11 && downloadStatus != 6){
            applyStatus(viewHolder, 0, context.getString(R.string.status_download), homeItem.lesson.id);
        } else {
            applyStatus(viewHolder, 3, context.getString(R.string.status_prepairing), homeItem.lesson.id);
        }

        // Keeps only the text between the first and second dot, with quotes removed and trimmed: a
        // title of 4. "Heat" becomes Heat. A title without a dot has no element 1 and throws.
        String fullLessonName = homeItem.title.split("\\.")[1].replace("\"", "").trim();
        viewHolder.lessonNameView.setText(fullLessonName);

        // The icon is looked up by name among the package's drawables at run time.
        int icon_drawable_id = context.getResources().getIdentifier(homeItem.lesson.iconName,"drawable",context.getPackageName());
        viewHolder.lessonIcon.setImageResource(icon_drawable_id);
        java.lang.StringBuilder lessonNumBuilder = new StringBuilder();
        // Lesson numbers get a grade prefix only for Indonesia with a grade other than -1. Grade 8
        // at position 2 gives Lesson 8.3; otherwise it is Lesson 3. The same string is passed on
        // when the lesson opens.
        if(prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            if (gradeNumber != -1) {
                lessonNumBuilder.append(gradeNumber);
                lessonNumBuilder.append(".");
            }
        }

        lessonNumBuilder.append((position+1));
        String lessonNumber = "Lesson " + lessonNumBuilder.toString();
        viewHolder.lessonNumView.setText(lessonNumber);
        String domainLessonNumber = prefs.getDomainLessonNumber(homeItem.lesson.id);


        // Status is read again on each tap rather than taken from the bind, so a download that
        // finished after the bind opens without a rebind.
        viewHolder.cardView.setOnClickListener(v -> {
            int lessonDownloadStatus = prefs.getDownloadStatus(homeItem.lesson.id);

            AnalyticsTracker tracker = AnalyticsTracker.getInstance(activity);
            int subjectInt = subjectId;
            String lessonName = homeItem.lesson.name;
            String lessonIdMixpanel = new StringBuilder().append(homeItem.lesson.id).append("").toString();


            String lessonNum = new StringBuilder().append("").append(homeItem.lesson.number).toString();
            // A Lesson event goes to Mixpanel only when the tracker reports a login and the user
            // has not opted out. Subject 2 is labelled Science and any other id Maths, and any
            // JSON or tracking exception is printed and ignored.
            if(tracker.isLoggedIn()) {
                try {
                    JSONObject eventObj = new JSONObject();
                    eventObj.put("SubjectName", subjectInt == 2 ? "Science" : "Maths");
                    eventObj.put("SubjectID", subjectInt);
                    eventObj.put("LessonID", lessonIdMixpanel);
                    eventObj.put("LessonName", lessonName);
                    eventObj.put("LessonNumber", lessonNum);
                    eventObj.put("LongDate", System.currentTimeMillis());
                    eventObj.put("DeviceId", ResourceUtil.getAndroidId(tracker.context));
                    eventObj.put("Date", tracker.currentDateTime());
                    final MixpanelAPI analytics = AnalyticsTracker.mixpanel;
                    if (!analytics.hasOptedOutTracking())
                        analytics.track("Lesson", eventObj);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The lesson opens only with status 7 and either a purchase or package type 400. In
            // every other case a red snackbar explains why, or nothing is shown.
            if (lessonDownloadStatus != 7 || (prefs.getLessonPurchasedStatus(homeItem.lesson.id) != 1 && prefs.getSubscriptionPackageType() != 400)) {
                String positionListStr = activity.getString(R.string.wait_msg);


                positionListStr += " " + homeItem.lesson.number + " - " + homeItem.lesson.name;

                String message = null;
                // The lock message takes priority over download state. A lesson at status 7 that
                // is neither purchased nor under package 400 or 401 reaches the final else and
                // returns without a message.
                if (prefs.getSubscriptionPackageType() == 401 && prefs.getLessonPurchasedStatus(homeItem.lesson.id)!=1) {
                    message = "Purchase subscription for this lesson.";
                } else {
                    if (lessonDownloadStatus == 0 || lessonDownloadStatus == 2) {
                        message = "Lesson " + homeItem.lesson.number + " - " + homeItem.lesson.name + " is not downloaded please download!";
                    } else if (lessonDownloadStatus == 4) {
                        message = positionListStr + " is downloading...";
                    } else if (lessonDownloadStatus == 6 || lessonDownloadStatus == 3 || lessonDownloadStatus == 5 || lessonDownloadStatus == 11) {
                        message = positionListStr + " is preparing...";
                    } else if (lessonDownloadStatus == 1) {
                        message = positionListStr + " is in queue for downloading...";
                    } else {
                        return;
                    }
                }
                showDownloadSnackBar(message);

            } else {
                navigator.onLessonClicked(subjectId, position, homeItem, lessonNumber);
                clickEnabled = true;

            }
        });

        // A long press that opens the delete dialog returns true, so the tap listener does not
        // fire when the finger lifts.
        viewHolder.cardView.setOnLongClickListener(view -> {
            // Status is read at press time. A lesson that is not downloaded (status 0) leaves the
            // press unconsumed, so no dialog appears.
            if (prefs.getDownloadStatus(homeItem.lesson.id) == 0) return false;
            String lessonTitle = "Lesson "+homeItem.lesson.number+" - "+ homeItem.lesson.name;
            Lesson lesson = homeItem.lesson;
            showDeleteDialog(lessonTitle, lesson.id, lesson.number);
            return true;
        });

        // A view keeps only one long-click listener. For rows bound with a non-zero status this
        // replaces the listener above and shows the dialog without rechecking status at press
        // time.
        if (downloadStatus != 0) {
            viewHolder.cardView.setOnLongClickListener(view -> {
                String lessonTitle = "Lesson "+homeItem.lesson.number+" - "+ homeItem.lesson.name;
                Lesson lesson = homeItem.lesson;
                showDeleteDialog(lessonTitle, lesson.id, lesson.number);
                return true;
            });
        }


        // Progress is visited screens over total screens, each summed across all topics of the
        // lesson: 6 visited of 24 gives 25. Both branches sum the same way.
        float visitedCount = 0.0f;
        float topicTotalCount = 0.0f;
        if(subjectId == 1){
            for(int i=0; i < homeItem.topics.length; i++) {
                int topicId = homeItem.topics[i].id;
                visitedCount += (float) prefs.getCountOfVisitedTopics(topicId);
                topicTotalCount += (float) prefs.getTotalScreen(topicId);
            }
        } else {
            for(int j=0; j < homeItem.topics.length; j++) {
                int topId = homeItem.topics[j].id;
                visitedCount += (float) prefs.getCountOfVisitedTopics(topId);
                topicTotalCount += (float) prefs.getTotalScreen(topId);
            }
        }
        // The cast truncates, so 2 of 3 shows 66. With no screens at all, 0/0 is NaN, which the
        // cast turns into 0.
        int progressPercentage = (int)((visitedCount * 100.0f) / topicTotalCount);
        viewHolder.completedView.setText(progressPercentage + "% Completed");
        // The computed percentage is also saved per lesson through the activity's Prefs on every
        // bind.
        activity.prefs.setUserProgressPercentage(homeItem.lesson.id, progressPercentage);
        viewHolder.progressBar.setProgress(progressPercentage);

        // Runs after the click handler and status are in place, so the simulated press goes
        // through the same subscription checks as a real tap.
        if(autoClickFlags[homeItem.lesson.number-1]) {
            //autoclick on the view
            viewHolder.downloadButton.performClick();
            autoClickFlags[homeItem.lesson.number-1] = false;
        }

        // Re-applies the lock icon after the auto click above, which may have changed it;
        // applyStatus already showed it for the status branch.
        if (prefs.getSubscriptionPackageType() == 401 && prefs.getLessonPurchasedStatus(homeItem.lesson.id)!=1) {
            viewHolder.downloadIcon.setImageResource(R.drawable.lesson_locked);
        }

    }

    /**
     * Long red snackbar attached to activity.coordinatorLayout.
     */
    public final void showDownloadSnackBar(String message) {
        Snackbar mSnackbar = Snackbar.make(activity.coordinatorLayout,message,Snackbar.LENGTH_LONG);
        mSnackbar.getView().setBackgroundColor(Color.RED);
        mSnackbar.show();
    }

    /**
     * Caches the card's child views. The fields are public, so the adapter and its listeners
     * update them directly.
     */
    static class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView lessonNameView;
        public TextView lessonNumView;
        public CardView cardView;
        public TextView completedView;
        public ImageView lessonIcon;
        public ImageView downloadIcon;
        public RelativeLayout downloadButton;
        public ProgressBar progressBar;
        public MkProgressView downloadingView;
        public TextView downloadStateView;
        public LinearLayout detailsLayout;

        public LessonViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.card_view);
            lessonNameView = (TextView) view.findViewById(R.id.lessonName);
            lessonNumView = (TextView) view.findViewById(R.id.lessonNum);
            completedView = (TextView) view.findViewById(R.id.lesson_completed);
            lessonIcon = (ImageView)view.findViewById(R.id.lesson_icon);
            downloadIcon = (ImageView)view.findViewById(R.id.downloadIcon);
            downloadButton = (RelativeLayout) view.findViewById(R.id.downloadBtn);
            progressBar = (ProgressBar) view.findViewById(R.id.circle_progress_bar_lesson);
            downloadingView = (MkProgressView) view.findViewById(R.id.downloadingIcon);
            downloadStateView = (TextView) view.findViewById(R.id.downloadState);
            detailsLayout = (LinearLayout) view.findViewById(R.id.ll_dwnldview);
        }

        /**
         * Static accessor that gives the first tutorial step its target view.
         */
        public static LinearLayout getDetailsLayout(LessonViewHolder l) {
            return l.detailsLayout;
        }
    }

    /**
     * Called from the download button only after the subscription and online checks pass.
     */
    private void performUnlockLesson(final int lessonId, final LessonHomeItem homeItem, final LessonViewHolder viewHolder) {
        // Queue the lesson only if it is not downloaded yet or its download failed.
        int downloadStatus = prefs.getDownloadStatus(lessonId);
        if (downloadStatus == 0 || downloadStatus == 2) {
            viewHolder.downloadIcon.setImageResource(activity.downloadIcons[3]);
            viewHolder.downloadStateView.setText(context.getString(R.string.status_inqueue));
            // Status 1 is saved before queuing, so a second tap skips the queue step and a rebind
            // shows the in-queue label.
            prefs.setDownloadStatus(lessonId, 1);
            Lesson lesson = homeItem.lesson;
            // addToQueue returns the queued request, and its listener is given this adapter, the
            // lesson id and the item.
            downloadManager.addToQueue(lesson).listener = new LessonDownloadListener(LessonRecyclerAdapter.this, lessonId, homeItem);
        }
    }

    public final void showSubscribeDialog(String message, final LessonViewHolder viewHolder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Sorry !");
        builder.setMessage(message.trim());
        // Not cancelable, so it closes only through one of its two buttons, and each button
        // receives the row's holder.
        builder.setCancelable(false);

        builder.setPositiveButton("Subscribe Now!", new BuySubscriptionClickListener(LessonRecyclerAdapter.this, viewHolder));


        builder.setNegativeButton("I will Subscribe later", new DownloadDialogClickListener(LessonRecyclerAdapter.this, viewHolder));

        builder.create().show();
    }

    /**
     * Updates a lesson's row from outside a bind, skipping views that were never registered. The
     * icon is always set to index 3, whatever text is given.
     */
    public void setStatusText(int lessonId, String s) {
        if(statusTexts.get(lessonId)!=null)
            statusTexts.get(lessonId).setText(s);
        if(statusIcons.get(lessonId)!=null)
            statusIcons.get(lessonId).setImageResource(activity.downloadIcons[3]);
    }

    /**
     * status indexes activity.downloadIcons. A lesson under package 401 that is not purchased
     * shows the lock icon whatever the status, and the progress view is hidden each time.
     */
    public final void applyStatus(LessonViewHolder viewHolder, int status, String msg, int lessonId) {

        viewHolder.downloadingView.setVisibility(View.INVISIBLE);
        viewHolder.downloadIcon.setVisibility(View.VISIBLE);
        if (prefs.getSubscriptionPackageType() == 401 && prefs.getLessonPurchasedStatus(lessonId)!=1) {
            viewHolder.downloadIcon.setImageResource(R.drawable.lesson_locked);
        } else {
            viewHolder.downloadIcon.setImageResource(activity.downloadIcons[status]);
        }
        viewHolder.downloadStateView.setText(msg);
    }

    /**
     * Deletes depth first because File.delete removes only empty directories.
     */
    public final void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File c : f.listFiles()){
                deleteRecursively(c);
            }
        }
        f.delete();
    }

    public final void showDeleteDialog(String chapterName, final int lessonId, int chapterNumber) {
        // Folder names use two digits: chapter 7 gives 07, and chapter 12 stays 12.
        String chapterNum = chapterNumber < 10 ? "0"+chapterNumber : ""+chapterNumber;

        final String courseId = chapterNum;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(chapterName);
        builder.setMessage(context.getString(R.string.delete_lesson_msg));
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Status goes back to 0 first. Then the archive <lessonId>.7z under the prefs path
                // and the unpacked lesson folder are removed.
                prefs.setDownloadStatus(lessonId, 0);
                File f = new File(prefs.getPrefPath()+File.separator + lessonId + ".7z");
                f.delete();
                // For subject 2 and chapter 7 the folder is msdata/CBSE/<grade folder>/02/07 under
                // the app's files directory; the fixed 0 prefix gives 02 for subject 2.
                String filestructure = context.getFilesDir().toString() + "/" + "msdata/CBSE" + File.separator + MSConstants.getGradeFolder(lessonId) + File.separator + "0" + subjectId+ File.separator
                        + courseId;
                File assetFolder = new File(filestructure);
                try {
                    deleteRecursively(assetFolder);
                }catch(Exception e) {
                    e.printStackTrace();
                }

                // Resets the row to the download prompt through the maps, because the dialog holds
                // no view holder.
                statusTexts.get(lessonId).setText(context.getString(R.string.status_download));
                statusIcons.get(lessonId).setImageResource(activity.downloadIcons[0]);
                dialog.dismiss();
                LessonDownloadManager.getInstance(null).refreshQueue();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Advances the tutorial one step per dismissal. The first dismissal shows the chapter tip on
     * the first row's card, the second calls callback.onTap, and later dismissals only raise the
     * counter.
     */
    @Override
    public void onShowcaseDismissed(ItemActionEvent event) {
        if(showcaseStep == 1) {
            ResourceHelper.showTutorial(context.getString(R.string.openchapter_showcaseText), "LessonListChapterShowcaseId", pendingHolder.cardView, activity,
                    new RectShape2(500, 100), this);
        } else if(showcaseStep == 2) {
            callback.onTap();
        }
        showcaseStep++;
    }

    @Override
    public void onShowcaseDisplayed(ItemActionEvent event) {

    }
}
