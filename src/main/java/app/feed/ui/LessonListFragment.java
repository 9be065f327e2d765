/*
 * Lists a subject's lessons in a RecyclerView and queues their downloads. onCreateView reads
 * SUBJECT_ID, picks a grid or list layout and calls setLessonList, which keeps the new
 * LessonRecyclerAdapter in a static field per subject (2, or any other). startDownloads and
 * resumeDownloads walk the cached home items, mark eligible lessons with status 1 in Prefs and
 * queue them on the shared LessonDownloadManager. Each queued lesson gets a listener that calls
 * back through refreshAdapters, updateItemText and the static getters. The host must be a
 * LessonListActivity that implements EnabledCallback.
 */
package app.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.dialogs.LessonSelectionDialog;
import app.download.LessonDownloadManager;
import app.gdx.helpers.ViewHelper;
import app.overlay.EnabledCallback;
import app.overlay.TapCallback;
import app.ui.adapters.LessonRecyclerAdapter;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.models.JsonLessonDetails;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.List;

/**
 * Taps reported through TapCallback are forwarded to the host activity as onEnabledChanged(true).
 */
public class LessonListFragment extends Fragment implements TapCallback {

    public Prefs prefs;

    public RecyclerView recyclerView;

    /**
     * Cached home items for subjectId. resumeDownloads always reloads them, while startDownloads
     * loads them only when still null.
     */
    public List<LessonHomeItem> lessonItems;

    /**
     * Static, so one adapter per subject is shared by every instance and reached by the download
     * listeners through updateItemText. Each setLessonList call for subject 2 replaces it.
     */
    public static LessonRecyclerAdapter subject2Adapter;

    /**
     * Same role as subject2Adapter, but set for every subject other than 2.
     */
    public static LessonRecyclerAdapter subject1Adapter;

    public Context context;
    public View rootView;

    /**
     * Stays 0 until onCreateView reads the SUBJECT_ID argument.
     */
    public int subjectId = 0;

    /**
     * Set in onAttach by casting the context, so the host must implement EnabledCallback or
     * attaching throws ClassCastException.
     */
    public EnabledCallback listener;

    /**
     * Cancels all queued requests, then queues again each allowed lesson whose status is 4, 2 or
     * 1. Status 4 is written during progress by LessonDownloadListener2. Each re-queued lesson
     * gets a fresh LessonDownloadListener2.
     */
    public void resumeDownloads() {
        LessonDownloadManager downloadManager = LessonDownloadManager.getInstance(getActivity());

        if (downloadManager.downloadQueue != null) {
            downloadManager.downloadQueue.cancelAll();
        }

        this.lessonItems = LessonHomeItem.loadCachedHomeItems(getActivity(), this.subjectId);
        this.prefs = Prefs.getInstance(getActivity());

        for(int i = 0; i < this.lessonItems.size(); ++i) {

           // With subscription type 1, only lessons whose trial chapter is enabled are considered;
           // with any other type, every lesson is.
           if(this.prefs.getCurrentSubscriptionType() == 1 && !this.prefs.isTrialChapterEnabled(this.lessonItems.get(i).lesson.lessonId)) continue;

            Lesson lesson = this.lessonItems.get(i).lesson;
            int lessonId = lesson.lessonId;
            int downloadStatus = this.prefs.getDownloadStatus(lessonId);
            String msg = ViewHelper.newBuilderWithParts("requestItem1 > lessonId : ", lessonId, " - status : ")
                    .append(this.prefs.getDownloadStatus(lessonId)).toString();

            if (downloadStatus == 4 || downloadStatus == 2 || downloadStatus == 1) {

                // Status 1 is stored before queueing. startDownloads skips status 1, so a lesson
                // queued here is not queued a second time by it.
                this.prefs.setDownloadStatus(lessonId, 1);
                // the lesson's grade names the archive's folder, as the card's download button sets it
                MSConstants.storageBaseUrl = ResourceUtil.getDeliveryBaseUrl(lessonId);
                // storageBaseUrl is one global shared by every lesson, so it is set for this
                // lesson right before addToQueue. The listener is attached to the request that
                // addToQueue returns.
                downloadManager.addToQueue(lesson).listener = new LessonDownloadListener2(this, lessonId, downloadManager, lesson);
            }
        }

        this.refreshAdapters();
    }

    /**
     * Unlike resumeDownloads, this keeps already queued requests and any loaded lessonItems. It
     * only queues allowed lessons whose status is 0 or 2, attaching LessonDownloadListener.
     */
    public void startDownloads() {
        LessonDownloadManager downloadManager = LessonDownloadManager.getInstance(getActivity());

        if (this.lessonItems == null) {
            this.lessonItems = LessonHomeItem.loadCachedHomeItems(getActivity(), this.subjectId);
        }

        this.prefs = Prefs.getInstance(getActivity());

        for(int i = 0; i < this.lessonItems.size(); ++i) {
            if(this.prefs.getCurrentSubscriptionType() == 1 && !this.prefs.isTrialChapterEnabled(this.lessonItems.get(i).lesson.lessonId))  continue;

            Lesson lesson = this.lessonItems.get(i).lesson;
            int lessonId = lesson.lessonId;
            int downloadStatus = this.prefs.getDownloadStatus(lessonId);
            String msg = ViewHelper.newBuilderWithParts("requestItem1 > lessonId : ", lessonId, " - status : ")
                    .append(this.prefs.getDownloadStatus(lessonId)).toString();

            if (downloadStatus == 0 || downloadStatus == 2) {

                this.prefs.setDownloadStatus(lessonId, 1);
                // the lesson's grade names the archive's folder, as the card's download button sets it
                MSConstants.storageBaseUrl = ResourceUtil.getDeliveryBaseUrl(lessonId);
                downloadManager.addToQueue(lesson).listener = new LessonDownloadListener(this, lessonId, downloadManager, lesson);
            }
        }

        this.refreshAdapters();
    }

    /**
     * Both static adapters are redrawn whatever this fragment's subject is; a null adapter is
     * skipped.
     */
    public void refreshAdapters() {
        if (subject2Adapter != null) {
            subject2Adapter.notifyDataSetChanged();
        }

        if (subject1Adapter != null) {
            subject1Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_list_no_fab, container, false);
        this.context = getActivity();

        LinearLayoutManager layoutManager;

        // ttsBusy picks a two-column grid. GridLayoutManager extends LinearLayoutManager, so one
        // variable can hold either.
        if (ResourceUtil.ttsBusy) {
            layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        } else {
            layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        }

        this.recyclerView = this.rootView.findViewById(R.id.lesson_recycler_view);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemViewCacheSize(3);
        this.recyclerView.setLayoutManager(layoutManager);

        // Arguments must be set: a missing bundle throws NullPointerException, while a missing key
        // gives subject 0.
        Bundle b = getArguments();
        this.subjectId = b.getInt("SUBJECT_ID", 0);
        this.prefs = Prefs.getInstance(getActivity());

        int subjectId = this.subjectId;
        // Both selection maps come from the host LessonListActivity and are captured by the click
        // handler and the header lookup below.
        SparseArray subject2Selections = ((LessonListActivity) getActivity()).scienceDetails;
        SparseArray subject1Selections = ((LessonListActivity) getActivity()).mathsDetails;

        // The selection dialog opens only for subjects 1 and 2, each with its matching map; any
        // other subject ignores the tap.
        this.rootView.findViewById(R.id.cardViewSelLesson).setOnClickListener((v) -> {
            int currentSubjectId = this.subjectId;
            if (currentSubjectId == 1) {
                Context ctx = this.context;
                new LessonSelectionDialog(ctx, currentSubjectId, subject1Selections, (LessonListActivity) ctx);
            } else if (currentSubjectId == 2) {
                Context ctx = this.context;
                new LessonSelectionDialog(ctx, currentSubjectId, subject2Selections, (LessonListActivity) ctx);
            }

        });

        String criteria = "selectedLessonsIds selLessonNo > 2 - subjectId : " + this.subjectId;
        String lessonHeader;
        // Only for country code Indonesia (in any case) is the selection card shown and the header
        // taken from the entry at key 2. Key 2 is the same lesson number passed to
        // getSelectedLessonIds and setLessonList. Elsewhere the card is hidden and the header is
        // empty.
        if (this.prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            this.rootView.findViewById(R.id.cardViewSelLesson).setVisibility(View.VISIBLE);
            JsonLessonDetails jsonLession = (JsonLessonDetails) (this.subjectId == 2 ? subject2Selections.get(2) : subject1Selections.get(2));
            lessonHeader = jsonLession.getLessonName();
        } else {
            this.rootView.findViewById(R.id.cardViewSelLesson).setVisibility(View.GONE);
            lessonHeader = "";
        }

        String selectedLessonsIds = ((LessonListActivity) getActivity()).getSelectedLessonIds(this.subjectId, 2);
        ViewHelper.logMessage("selectedLessonsIds lessonId > ", selectedLessonsIds);

        this.setLessonList(selectedLessonsIds, this.subjectId, 2, lessonHeader);

        return this.rootView;
    }


    /**
     * Sets one row's auto-click flag in the adapter for the given subject and redraws only that
     * row. pos must index autoClickFlags, and the call does nothing while that adapter is null.
     */
    public void setDownloadFlag(int pos, boolean downloadFlag, int subjectId) {
        LessonRecyclerAdapter adapter = null;
        String msg = "fffffffffff" + downloadFlag + subject2Adapter;
        if (subjectId == 2) {
            if (subject2Adapter == null) return;
            msg = "downloadFlag--" + downloadFlag;
            adapter = subject2Adapter;
        } else {
            if (subject1Adapter == null) return;
            msg = "downloadFlag--" + downloadFlag;
            adapter = subject1Adapter;
        }
        adapter.autoClickFlags[pos] = downloadFlag;
        adapter.notifyItemRangeChanged(pos, 1);
    }

    /**
     * Builds a fresh adapter for the selection, stores it in the static field for the subject and
     * attaches it, then fills the header. For example, lessonNo 2 shows the R.string.lesson text
     * followed by " 2".
     */
    public void setLessonList(String selectedLessonsIds, int subjectId, int lessonNo, String lessonHeader) {
        String msg = "selectedLessonsIds resetList > " + selectedLessonsIds + " - subjectId : " + subjectId;
        if (subjectId == 2) {
            subject2Adapter = new LessonRecyclerAdapter((LessonListActivity) this.getActivity(), subjectId, lessonNo, selectedLessonsIds, this);
            this.recyclerView.setAdapter(subject2Adapter);
        } else {
            subject1Adapter = new LessonRecyclerAdapter((LessonListActivity) this.getActivity(), subjectId, lessonNo, selectedLessonsIds, this);
            this.recyclerView.setAdapter(subject1Adapter);
        }

        TextView lessonStrTV = (TextView) this.rootView.findViewById(R.id.txtVwLessonNo);
        lessonStrTV.setText(this.context.getString(R.string.lesson).concat(" " + lessonNo));
        TextView lessonNameTV = (TextView) this.rootView.findViewById(R.id.txtVwLessonName);
        lessonNameTV.setText(lessonHeader);
    }

    @Override
    public void onTap() {
        this.listener.onEnabledChanged(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (EnabledCallback) context;
    }

    /**
     * Called by the download listeners. Only subjects 1 and 2 are handled, and nothing happens
     * while the matching adapter is null.
     */
    public static void updateItemText(LessonListFragment fragment, int lessonId, String text) {
        if (fragment.subjectId == 2 && subject2Adapter != null) {
            subject2Adapter.setStatusText(lessonId, text);
        }
        if (fragment.subjectId == 1 && subject1Adapter != null) {
            subject1Adapter.setStatusText(lessonId, text);
        }
    }

    public static int getSubjectId(LessonListFragment fragment) {
        return fragment.subjectId;
    }

    /**
     * Returns null until onCreateView or one of the download methods has set prefs.
     */
    public static Prefs getPrefs(LessonListFragment fragment) {
        return fragment.prefs;
    }

}
