/*
 * Shows saved bookmarks in a RecyclerView, using the same row layout, delete dialog and
 * jump-to-screen action as the ListView bookmark adapter. Each view holder looks up the row's
 * views once. onBindViewHolder fills those views and rebinds both click handlers for the item at
 * that position. bookmarks is the shown list, and filteredBookmarks keeps the constructor's full
 * list for BookmarkRecyclerFilter. Unlike the ListView version, the jump button is hidden for
 * items without options, the icon comes from getBookmarkType, and the Indonesia lesson text
 * carries no lesson label.
 */
package app.ui.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.SizeResolver;
import app.assessment.model.BookmarkItem;
import app.database.ActivityDbHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;
import java.util.List;

public class BookmarkRecyclerAdapter extends RecyclerView.Adapter
        implements SizeResolver,Filterable {
	public Activity activity;
	/**
	 * The shown list. BookmarkRecyclerFilter.publishResults replaces it, and getItemCount and
	 * onBindViewHolder read it.
	 */
	public List<BookmarkItem> bookmarks;
	/**
	 * The full list from the constructor. The filter always searches this list, never the shown
	 * one.
	 */
	public List<BookmarkItem> filteredBookmarks;
	public String tag="BookmarkListAdapterRe";

	public BookmarkRecyclerAdapter(List<BookmarkItem> data, Activity a) {
		this.activity=a;
		this.bookmarks=data;
		this.filteredBookmarks=bookmarks;
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout parameters but does not attach, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_row, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) holder;
        final BookmarkItem item=bookmarks.get(position);

        try {
            // Both branches set visibility, so a recycled holder never keeps the previous item's
            // state. The jump handler, which parses options, is reachable only when options has
            // text.
            if (item.options !=null&& item.options.length()>0)
                viewHolder.jumpButton.setVisibility(View.VISIBLE);
            else
                viewHolder.jumpButton.setVisibility(View.GONE);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Loads the lesson's topics on every bind. The last topic whose id matches supplies
        // topicName, and topicName is left unchanged when none matches.
        ArrayList<Topic> topicBeans=LessonHomeItem.loadTopicsForHome(activity, item.lessonId);
        for(int j=0;j<topicBeans.size();j++){
            if(topicBeans.get(j).topicId==item.topicId){
                item.topicName=topicBeans.get(j).topicName;
            }
        }

        // getBookmarkType picks the header drawable. Values outside 1 to 6 set nothing, so the
        // holder shows whatever image it was last given.
        switch (item.getBookmarkType()) {
            case 1: viewHolder.headerImage.setImageResource(R.drawable.bookmark_icon_1);
                break;
            case 2:viewHolder.headerImage.setImageResource(R.drawable.bookmark_icon_2);
                break;
            case 3:viewHolder.headerImage.setImageResource(R.drawable.bookmark_icon_3);
                break;
            case 4: viewHolder.headerImage.setImageResource(R.drawable.bookmark_icon_4);
                break;
            case 5:viewHolder.headerImage.setImageResource(R.drawable.bookmark_icon_5);
                break;
            case 6:viewHolder.headerImage.setImageResource(R.drawable.bookmark_icon_6);
                break;
            default:
                break;
        }

        viewHolder.screenNumberText.setText(activity.getString(R.string.screen)+" "+item.lastVisited);

        viewHolder.topicNameText.setText(activity.getString(R.string.topic)+" "+item.chapterNum+" "+item.topicName);

        if (Prefs.getInstance(activity.getBaseContext()).getCountryCode().equals("Indonesia")){
            // No lesson label here: the text is the stored domain lesson number, a space, and the
            // lesson name.
            viewHolder.lessonNameText.setText(Prefs.getInstance(activity.getBaseContext()).getDomainLessonNumber(item.lessonId)+" "+item.lessonName);
        }else {
            viewHolder.lessonNameText.setText(activity.getString(R.string.lesson)+" "+item.lesson+" "+item.lessonName);
        }
        // Listeners are set again on every bind, so a recycled holder acts on the item now at this
        // position.
        viewHolder.deleteButton.setOnClickListener((View.OnClickListener) v -> {
            final Dialog dialog=new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bookmark_delete_dailog_layout);
            dialog.findViewById(R.id.yes).setOnClickListener((View.OnClickListener) v1->{
                ActivityDbHelper helper=new ActivityDbHelper(activity);
                try {
                    SQLiteDatabase db=	helper.getWritableDatabase();
                    // Removes every table_bookmark row whose screenid equals this item's. The id
                    // is written into the clause, so the argument array is empty.
                    db.delete("table_bookmark", "screenid="+item.screenId, new String[] {});
                    dialog.dismiss();
                    // The list is reloaded by finishing and restarting the activity with its own
                    // intent, because neither list is edited here.
                    activity.finish();
                    activity.startActivity(activity.getIntent());
                } catch (Exception e) {
                    // the bookmark is left in place when deleting fails
                } finally {
                    // Runs on both success and failure, so the helper is closed either way.
                    helper.close();
                }

            });
            dialog.findViewById(R.id.no).setOnClickListener((View.OnClickListener) v1->{
                dialog.dismiss();
            });
            dialog.show();
        });

        viewHolder.jumpButton.setOnClickListener((View.OnClickListener) v->{
            int visit=-1;
            // Jumping works only when the lesson's download status is 7. Any other status shows
            // the downloadFirst toast instead.
            if (Prefs.getInstance(activity).getDownloadStatus(item.lessonId)==7){
                Intent parentIntent= new Intent(activity,ScreenBrowseActivity.class);
                parentIntent.putExtra("SUBJECT_ID",item.subjectId);
                parentIntent.putExtra("LESSON_ID",item.lessonId);
                parentIntent.putExtra("LESSON_NUM", item.lesson);
                parentIntent.putExtra("LESSON_NAME",item.lessonName);
                parentIntent.putExtra("TOPIC_ID", item.topicId);
                parentIntent.putExtra("TOPIC_NUM",item.chapterNum);
                parentIntent.putExtra("TOPIC_NAME",item.topicName);
                // Parses a bracketed list such as "[3, 5, 9]" into {3, 5, 9}. Entries that fail to
                // parse stay 0.
                String[] converted=item.options.replaceAll("\\[", "").replaceAll("\\]","").split(",");
                int size=converted.length;
                int[] nodes=new int[size];
                for(int i=0;i<size;i++){
                    try{
                        nodes[i]=Integer.parseInt(converted[i].trim());
                    }
                    catch(NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                parentIntent.putExtra("NODE",nodes);
                // Only subject 1 sends a resume position, zero-based: lastVisited 4 gives
                // LastVisited 3.
                if(item.subjectId==1){
                    visit=item.lastVisited-1;
                    parentIntent.putExtra("LastVisited",visit);
                }
                // Uses request code 0, so the result returns to the host activity's
                // onActivityResult.
                activity.startActivityForResult(parentIntent,0);
            }
            else{
                AppUtils.showToast(activity,activity.getResources().getString(R.string.downloadFirst),2,true);
            }

        });

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so bookmarks must be non-null whenever the RecyclerView
        // asks for a count.
        return bookmarks.size();
    }

    @Override
    public int resolveWidth(int position, int height) {
        // Returns the position unchanged and ignores height.
        return position;
    }

    @Override
    public String describeSize(int position, int height) {
        // The summary comes from the shown list, so positions refer to the filtered view.
        return bookmarks.get(position).getSummary();
    }

    @Override
    public Filter getFilter() {
        return new BookmarkRecyclerFilter(this);
    }


    /**
     * Looks up the row's views once per holder, so binds do not search the layout again. deleteBtn
     * and jumpBtn are cast to LinearLayout, so in bookmark_list_row those ids must be
     * LinearLayouts.
     */
    class BookmarkViewHolder extends RecyclerView.ViewHolder{
        public TextView screenNumberText;
        public ImageView headerImage;
        public TextView topicNameText;
        public TextView lessonNameText;
        public LinearLayout deleteButton;
        public LinearLayout jumpButton;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            screenNumberText=(TextView)itemView.findViewById(R.id.screenNumber);
            headerImage=(ImageView)itemView.findViewById(R.id.bookmarkHeaderImage);
            topicNameText=(TextView)itemView.findViewById(R.id.topicName);
            lessonNameText=(TextView)itemView.findViewById(R.id.lessonName);
            deleteButton=(LinearLayout)itemView.findViewById(R.id.deleteBtn);
            jumpButton=(LinearLayout)itemView.findViewById(R.id.jumpBtn);
        }
    }
}
