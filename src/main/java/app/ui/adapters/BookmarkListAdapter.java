/*
 * Shows saved bookmarks in a ListView and lets the user delete a bookmark or jump back to its
 * screen. Each getView call loads the lesson's topics to fill in the item's topic name, fills the
 * row texts, and binds two click handlers for that item. bookmarks is the list being shown, while
 * filteredBookmarks keeps the full list passed to the constructor. BookmarkListFilter searches the
 * full list and swaps its matches into bookmarks. Deleting finishes the host activity and starts
 * it again with the same intent, rather than editing either list.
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
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class BookmarkListAdapter extends BaseAdapter implements SizeResolver,Filterable{
	public Activity activity;
	/**
	 * The list currently shown. BookmarkListFilter.publishResults replaces it, so getCount,
	 * getItem and getView all index the filtered view after a search.
	 */
	public List<BookmarkItem> bookmarks;
	/**
	 * Holds the full list given to the constructor. The filter always searches this list, so each
	 * new query starts again from every bookmark.
	 */
	public List<BookmarkItem> filteredBookmarks;
	/**
	 * Created on the first getView call and reused after that.
	 */
	public LayoutInflater inflater;
	public String tag="BookmarkListAdapter";
	
	public BookmarkListAdapter(Activity a, List<BookmarkItem> data) {
		this.activity=a;
		this.bookmarks=data;
		this.filteredBookmarks=bookmarks;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView draws no rows.
		return bookmarks!= null ? bookmarks.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return bookmarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
    public int resolveWidth(int position, int height) {
        // Returns the position unchanged and ignores height.
        return position;
    }

    @Override
    public String describeSize(int position, int height) {
        return bookmarks.get(position).getSummary();
    }

    @Override
	public Filter getFilter() {
		// Returns a new filter on each call. Every such filter reads and writes this adapter's
		// lists.
		return new BookmarkListFilter(this);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The item objects are shared with filteredBookmarks, so the topic name written below is
		// also what the filter matches on later.
		final BookmarkItem item=bookmarks.get(position);
		// Topics are loaded on every bind. The loop keeps the name of the last topic whose id
		// matches, and leaves topicName unchanged when none matches.
		ArrayList<Topic> topicBeans=LessonHomeItem.loadTopicsForHome(activity, item.lessonId);
		for(int j=0;j<topicBeans.size();j++){
			if(topicBeans.get(j).topicId==item.topicId){
				item.topicName=topicBeans.get(j).topicName;
			}
		}
		if (inflater==null)
			inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// A recycled row is reused as is, so every view below must be set again for the new item.
		if (convertView==null)
			convertView = inflater.inflate(R.layout.bookmark_list_row, null);
		
		ImageView bookmarkHeaderImage=(ImageView)convertView.findViewById(R.id.bookmarkHeaderImage);
		// icon 1 to 6 selects an icon. Any other value sets none, so a recycled row keeps
		// its previous icon.
		switch (item.icon) {
		case 1: bookmarkHeaderImage.setImageResource(R.drawable.bookmark_icon_1);
			break;
		case 2:bookmarkHeaderImage.setImageResource(R.drawable.bookmark_icon_2); 
			break;
		case 3:bookmarkHeaderImage.setImageResource(R.drawable.bookmark_icon_3); 
			break;
		case 4: bookmarkHeaderImage.setImageResource(R.drawable.bookmark_icon_4);
			break;
		case 5:bookmarkHeaderImage.setImageResource(R.drawable.bookmark_icon_5); 
			break;
		case 6:bookmarkHeaderImage.setImageResource(R.drawable.bookmark_icon_6); 
			break;
		default:
			break;
		}
		
		TextView screenNumberText=(TextView)convertView.findViewById(R.id.screenNumber);
		// For example, lastVisited 4 shows the screen label, a space and 4.
		screenNumberText.setText(activity.getString(R.string.screen)+" "+item.lastVisited);
		
		TextView topicNameText=(TextView)convertView.findViewById(R.id.topicName);
		topicNameText.setText(activity.getString(R.string.topic)+" "+item.chapterNum+" "+item.topicName);
		
		TextView lessonNameText=(TextView)convertView.findViewById(R.id.lessonName);
		// For Indonesia, the lesson number shown comes from Prefs by lesson id instead of
		// item.lesson.
		if (Prefs.getInstance(activity.getBaseContext()).getCountryCode().equals("Indonesia")){
			lessonNameText.setText(activity.getString(R.string.lesson)+" "+Prefs.getInstance(activity.getBaseContext()).getDomainLessonNumber(item.lessonId)+" "+item.lessonName);
		}else {
			lessonNameText.setText(activity.getString(R.string.lesson)+" "+item.lesson+" "+item.lessonName);
		}
		
		// Listeners are replaced on each bind, so a recycled row acts on the item now at this
		// position.
		View deleteButton=convertView.findViewById(R.id.deleteBtn);
		deleteButton.setOnClickListener((View.OnClickListener) v -> {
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
                    // The list is rebuilt by finishing the activity and restarting it with the
                    // same intent, because bookmarks is not updated here.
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
		
		LinearLayout jumpButton=(LinearLayout)convertView.findViewById(R.id.jumpBtn);
		jumpButton.setOnClickListener((View.OnClickListener) v->{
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
                // Parses a bracketed list such as "[3, 5, 9]" into {3, 5, 9}. An entry that is not
                // a number stays 0, so an empty options string gives {0}.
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
                // Only subject 1 sends a resume position. It is zero-based, so lastVisited 4
                // gives LastVisited 3.
                if(item.subjectId==1){
                    visit=item.lastVisited-1;
                    parentIntent.putExtra("LastVisited",visit);
                }
                // Uses request code 0, so the result is delivered to the host activity's
                // onActivityResult.
                activity.startActivityForResult(parentIntent,0);
            }
            else{
                AppUtils.showToast(activity,activity.getResources().getString(R.string.downloadFirst),2,true);
            }

        });

		return convertView;
	}

}
