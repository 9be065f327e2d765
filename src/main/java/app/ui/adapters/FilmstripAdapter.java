/*
 * Binds a strip of lesson screens into a RecyclerView, where each row shows a caption from
 * stripTexts and a visited marker read from Prefs. stripIds sets the item count and keys each row,
 * so it and the parallel stripTexts and thumbnailValues lists must be filled before binding. Row
 * clicks go to SubscreenClickListener, and background clicks go to CameraPermissionClickListener,
 * which calls openScreenBrowse to build the intent, record the visit and start
 * ScreenBrowseActivity. The first visited row bound also asks the presenter to schedule a
 * coachmark.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.EmptyMarker;
import app.callbacks.FilmStripCallback;
import app.core.ResourceUtil;
import app.listeners.FilmstripPageListener;
import app.quiz.assessment.AnimationHelper;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

public class FilmstripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TextView lessonText;
    public TextView topicText;

    public ArrayList<String>    names;
    public ArrayList<String>    lessonTitles;
    public ArrayList<String>    topicTitles;
    public ArrayList<String>    subtopicTitles;
    public ArrayList<String>    labels;
    public ArrayList<String>    descriptions;
    public ArrayList<Integer>   itemIds;
    public ArrayList<String>    titles;
    public ArrayList<Integer>   itemNums;
    public ArrayList<Bitmap>    bitmaps = new ArrayList<>();
    public ArrayList<Integer>   thumbnailIds = new ArrayList<>();
    public ArrayList<Integer>   thumbnailValues = new ArrayList<>();
    /**
     * Each holder adds its selected and visited views to these lists when it is created, so the
     * lists grow with the number of holders built, not with the item count.
     */
    public ArrayList<RelativeLayout>   selectedStates = new ArrayList<>();
    public ArrayList<RelativeLayout>   visitedStates = new ArrayList<>();

    /**
     * Once set, this flag is never reset here, so rebinding or scrolling back does not schedule
     * another coachmark.
     */
    public boolean thumbnailLoaded;
    public boolean firstLoad = true;
    public int subjectId;
    public int lessonId;
    public int lessonNum;
    public int topicId;
    public int subtopicId;
    public int sectionId;
    public ArrayList<String> stripTexts;
    public ImageView arrowImage;
    public RelativeLayout headerLayout;
    public ImageView headerImage;
    public TextView headerText;
    public String lessonName;

    public Activity activity;
    public String topicName;
    public LinearLayout container;
    public Prefs prefs = null;
    /**
     * nodeA and nodeB are copied into slots 3 and 4 of nodeValues when the screen browser opens.
     */
    public int nodeA;
    public int nodeB;

    public RelativeLayout filmstripBack;

    /**
     * Stores the views and ids that rows and clicks use. middleLayout becomes filmstripBack, the
     * view that gets the camera-checking listener, and prefs comes from the Prefs singleton for
     * this activity.
     */
    public FilmstripAdapter(Activity activity, RelativeLayout headerLayout, RelativeLayout middleLayout, TextView lessonLabel, TextView topicText
        , ImageView arrowImg,int subjectId, int lessonId, int lessonNum, String lessonName, int topicId, int sectionId, RelativeLayout imageLayout, LinearLayout viewPagerLayout, String topicName, FilmStripCallback fsc, EmptyMarker presenter) {
        this.activity=activity;
        this.prefs = Prefs.getInstance(activity);
        this.headerLayout = headerLayout;
        this.lessonText = lessonLabel;
        this.topicText = topicText;
        this.arrowImage = arrowImg;
        this.subjectId = subjectId;
        this.lessonId = lessonId;
        this.lessonNum = lessonNum;
        this.lessonName = lessonName;
        this.topicId = topicId;
        this.sectionId = sectionId;
        this.container = viewPagerLayout;
        this.filmstripBack = middleLayout;
        this.topicName = topicName;
        this.callback = fsc;
        this.presenter= presenter;

        String subjectLog = "subjectId filmstrip  " + subjectId + " lessonNum:" + lessonNum;
        middleLayout.setBackground(createSelectorDrawable("#1de9b6", "#ff5722", 6));
        ResourceUtil.setLessonPrefix(subjectId,lessonNum,lessonId);
    }

    @Override
    public int getItemCount()
    {
        // stripIds is null until it is assigned, so it must be set before the RecyclerView asks
        // for the count.
        return stripIds.length;
    }

    /**
     * Returns the title at position from the lesson (0), topic (1) or subtopic (2) list, and null
     * for any other type. The chosen list must be set and long enough, or get throws.
     */
    public String getItemText(int itemType, int position)
    {
        ArrayList<String> list;

        switch(itemType) {
            case 0:
                list = lessonTitles;
                break;
            case 1:
                list = topicTitles;
                break;
            case 2:
                list = subtopicTitles;
                break;
            default:
                return null;
        }

        return list.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_filmstrip_items, parent, false);
        return new FilmstripViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FilmstripViewHolder filmstripHolder=(FilmstripViewHolder)holder;
        // stripTexts must hold an entry for every position below stripIds.length.
        filmstripHolder.stripText.setText(stripTexts.get(position));
        String stripString = new StringBuilder("Eva screen list dfg stripActi adapter").append(stripIds[position]).toString();
        filmstripHolder.selectedState.setTag(stripIds[position]);
        final String TAG ="tag set" +position;

        final AnimationHelper animationHelper = new AnimationHelper();
        // This layer is grey in both states with 7-unit corners, so pressing shows no change on
        // it.
        filmstripHolder.selectedStateInitial.setBackground(createSelectorDrawable("#c9c9c9", "#c9c9c9", 7));
        filmstripHolder.selectedState.setBackground( getDrawableCompat( R.drawable.recycler_selector) );

        // thumbnailValues.get runs on every bind, so the list needs an entry per position, or
        // binding throws IndexOutOfBoundsException.
        String thumbnail = "get(position)of thumbnail  "+thumbnailValues.get(position);
        // Visited state is looked up by topicId and the row's strip id. Visited rows show the pink
        // marker and white outline; other rows hide both but keep their space, since the views are
        // set INVISIBLE.
        if(prefs.isScreenVisited(topicId,stripIds[position])){
            String value = new StringBuilder("values[position]").append(stripIds[position]).toString();
            filmstripHolder.visitedState.setVisibility(View.VISIBLE);
            filmstripHolder.stripImageOutline.setVisibility(View.VISIBLE);

            // only the first visited strip schedules the coachmark
            if(!thumbnailLoaded){
                // The flag is set before the call below. The presenter passed in must implement
                // FilmstripPageListener, or the cast throws ClassCastException.
                thumbnailLoaded = true;
                ((FilmstripPageListener)presenter).scheduleCoachmark(position);
            }
        }else{
            filmstripHolder.visitedState.setVisibility(View.INVISIBLE);
            filmstripHolder.stripImageOutline.setVisibility(View.INVISIBLE);
        }

        // Each bind replaces the row's listener with one holding the current position, so a
        // recycled holder acts for the row it now shows.
        filmstripHolder.selectedState.setOnClickListener(new SubscreenClickListener(this,position,animationHelper,filmstripHolder));

        // filmstripBack is a single shared view, so each bind replaces its listener. A background
        // click then uses the position of the most recently bound row.
        filmstripBack.setOnClickListener(new CameraPermissionClickListener(this,position));
    }

    /**
     * Overwrites the seven-slot nodeValues field, sent as the NODE extra, with topic, subtopic,
     * section, nodeA, nodeB, lesson number and then 0.
     */
    public final void openScreenBrowse(int position)
    {
        Intent in = new Intent(activity, ScreenBrowseActivity.class);

        nodeValues[0] = topicId;
        nodeValues[1] = subtopicId;
        nodeValues[2] = sectionId;
        nodeValues[3] = nodeA;
        nodeValues[4] = nodeB;
        nodeValues[5] = lessonNum;
        nodeValues[6] = 0;

        String value = new StringBuilder("values[position] ftyhd").append(subtopicId).toString();
        in.putExtra("SUBJECT_ID",subjectId);
        in.putExtra("LESSON_ID",this.lessonId);
        in.putExtra("LESSON_NUM",this.lessonNum);
        in.putExtra("TOPIC_ID",this.topicId);
        in.putExtra("NODE",nodeValues);
        in.putExtra("LESSON_NAME",lessonName);
        in.putExtra("TOPIC_NAME",topicName);
        in.putExtra("isOpenedFromFilmStrip",true);

        // Records the visit under topicId and subtopicId before the activity starts. A row whose
        // strip id matches subtopicId then binds as visited.
        prefs.markScreenVisited(topicId,subtopicId);

        String value1 = "values[position] dgh" + position;
        activity.startActivity(in);

    }

    /**
     * On Lollipop and later this uses the theme-aware getDrawable; below that it falls back to the
     * one-argument form.
     */
    public Drawable getDrawableCompat(int id)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            return activity.getResources().getDrawable(id, activity.getTheme() );
        }
        else
        {
            return activity.getResources().getDrawable(id);
        }
    }

    /**
     * Looks up the row's views once per holder. The visited and outline views get fixed pink and
     * white backgrounds here because they never change per row.
     */
    class FilmstripViewHolder extends RecyclerView.ViewHolder{

        public TextView stripText;
        public TextView stripImageOutline;
        public RelativeLayout selectedState;
        public RelativeLayout selectedStateInitial;
        public RelativeLayout visitedState;

        public FilmstripViewHolder(View itemView) {
            super(itemView);

            stripText = itemView.findViewById(R.id.stripText);
            RelativeLayout stripTextBack = itemView.findViewById(R.id.stripTextBack);
            stripImageOutline = itemView.findViewById(R.id.stripImageOutline);
            selectedState = itemView.findViewById(R.id.selectedState);
            selectedStateInitial = itemView.findViewById(R.id.selectedStateInitial);
            visitedState = itemView.findViewById(R.id.visitedState);

            String isVisited = new StringBuilder("isVisited out: ").append( subtopicId).toString();

            visitedState.setBackground(createSelectorDrawable("#ee068e", "#ee068e", 6));
            stripImageOutline.setBackground(createSelectorDrawable("#ffffff", "#ffffff", 6));
            visitedStates.add(visitedState);
            selectedStates.add(selectedState);
        }
    }

    public EmptyMarker     presenter;
    public int[]           stripIds;
    public int[]           nodeValues = new int[7];
    public FilmStripCallback callback;

    /*
    ===================================================================================
    Public Methods
    ===================================================================================
     */

    // Builds a selector with rounded backgrounds of color1 when pressed and color2 otherwise
    public static StateListDrawable createSelectorDrawable(String color1,String color2,float corners) {
        // The color strings go through Color.parseColor, so each must be #RRGGBB, #AARRGGBB or a
        // known color name, or it throws IllegalArgumentException.
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable bkg1 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,new int[] { Color.BLUE, Color.rgb(255, 0, 0),Color.BLUE, });
        bkg1.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        bkg1.setGradientRadius(200f);
        bkg1.setGradientCenter(0f, 0.45f);
        bkg1.setColor(Color.parseColor(color1));
        // configure radius
        float radius=corners;
        // The eight values are the x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners. With corners set to 6, every corner is rounded by 6 pixels.
        float radii[]={radius,radius,radius,radius,radius,radius,radius,radius};
        bkg1.setCornerRadii(radii);

        GradientDrawable bkg2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR,new int[] { Color.BLUE, Color.rgb(255, 0, 0),Color.BLUE, });
        bkg2.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        bkg2.setGradientRadius(200f);
        bkg2.setGradientCenter(0f, 0.45f);
        bkg2.setColor(Color.parseColor(color2));
        bkg2.setCornerRadii(radii);
        // Order matters here: a StateListDrawable uses the first state that matches, and the
        // wildcard matches everything. The pressed state must therefore be added before the
        // wildcard.
        drawable.addState(new int[] { android.R.attr.state_pressed }, bkg1);
        drawable.addState(StateSet.WILD_CARD, bkg2);

        // Return the drawable
        return drawable;
    }

}
