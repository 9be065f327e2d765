/*
 * Runs an exercise in which the learner covers digit positions 1 to maxBar (6) with coloured bars,
 * and the code then checks the grouping. Each bar is one group in an expandable list. Four
 * parallel lists, indexed by bar position, are shared with ExpandableListAdapter: labels, opened
 * flags, drawn flags, and a one-row child holding the bar's start and end digits as strings.
 * Tapping a bar's start or end opens CustomPopUp, whose two CustomListAdapter lists offer only
 * digits that are still free; its select button calls drawBarOnNumber, which records the covered
 * digits in barDrawnDigit and adds a DrawLine13 to the canvas. Once every digit is covered, the
 * check button and the bar count appear, and check passes only for three bars that each join two
 * adjacent digits. CustomAlertDialog deletes a bar and redraws every remaining line, and reset
 * brings everything back to one empty bar.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc13;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc11.DrawLine13;
import com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc11.ShowAnsDialogClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the check, reset, show-answer, close, got-it and add-bar views.
 * onClick matches the add-bar footer by reference and every other view by id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    /**
     * Positions in the ending popup list that are shown faded. CustomListAdapter.getView appends
     * to it while binding rows and isEnabled reads it. It is cleared whenever a new popup opens or
     * a new start digit is picked, so stale entries from earlier bindings do not block rows.
     */
    public ArrayList<Integer> endingInActiveList;
    /**
     * The adapter and both dialogs cast this to Activity, so the view must be built with an
     * Activity context.
     */
    public Context context;

    /*
    //Class Membrs
     */
    public ImageView imageView1;

    public String qText = "Draw bars over the digits of this square number to find\nthe number of digits in its square root.";
    public RelativeLayout rootContainer, upperlayout, titlelayout, barlayout, canvasLayout,noofdigitLayout;
    public TextView titleqTxtview, noOfdigitTxtview,gotittextview;
    public Button checkbtn, resetbtn, showAnsbtn, msgcloseBtn;
    public ExpandableListView barlistView;
    public RelativeLayout msglayout,overlapMsglayout;
    public TextView msgtxtview;
    /**
     * Seven strong header colours and seven matching light child-row colours, both indexed by bar
     * position. Since addBar stops at maxBar (6) bars, index 6 is never reached.
     */
    public ArrayList<Integer> listColorList, subListColorList;

    /**
     * Group indicator for the bar list. The first matching state wins: an empty group and the
     * default both use one bitmap, and an expanded group uses the other.
     */
    public StateListDrawable states;
    public ArrayList<String> groupList;
    public ArrayList<Boolean> groupIsOpenList;
    public ArrayList<Boolean> isbarDrawnList;
    /**
     * One entry per bar, holding a single-row list [start, end] as strings. Both strings stay
     * empty until the bar is drawn, and an empty string is how check, delete and the add-button
     * logic recognise an undrawn bar.
     */
    public ArrayList<List<ArrayList<String>>> childCollection;
    public List<ArrayList<String>> childList;

    /**
     * Built over the same list objects as the fields above, so changing those fields and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    public ExpandableListAdapter expListAdapter;

    /**
     * Footer row of the bar list that adds a bar. It is visible only while every existing bar has
     * been drawn and digits remain uncovered.
     */
    public View addbarbtn;

    /**
     * Only feeds the label text stored in groupList. The rows themselves show position + 1, so
     * visible labels renumber after a delete.
     */
    public int barno = 0;

    /**
     * Index of the bar currently held open, or -1 when none has been recorded yet.
     */
    public int expandedGroupId = -1;

    /**
     * maxBar is both the number of digit positions and the bar limit. startNo and endNo are the
     * 1-based digits most recently picked in a popup; drawBarOnNumber reads them when select is
     * pressed.
     */
    public int maxBar = 6,startNo = 1,endNo = 1, noNo = 1;
    /**
     * digitLength is the pixel width of one digit cell, and (x1, y1) is where the guide line
     * starts; all three are converted from dp on the X axis.
     */
    public int digitLength = ResourceUtil.getDpAsPixelX(50), x1 = ResourceUtil.getDpAsPixelX(155), y1 =  ResourceUtil.getDpAsPixelX(222);
    /**
     * The colour string has eight hex digits, so its first pair is alpha and the guide line is
     * drawn faint.
     */
    public int defaultLineColor = Color.parseColor("#20383838"), lineWidth = ResourceUtil.getDpAsPixelX(4);
    /**
     * Guide line spanning all maxBar cells. It is re-added each time the canvas is cleared, before
     * any bar lines are drawn.
     */
    public View defaultlinev;

    /**
     * barDrawnDigit holds every digit currently under a bar, 1-based and counted from the
     * rightmost cell. allNoList holds every position, so containsAll on it means full coverage.
     */
    public ArrayList<Integer> barDrawnDigit, allNoList;


    /**
     * Builds the screen, registers cleanup for when the screen is destroyed, then starts the intro
     * audio. loadContainer must run before playMyAudio because the audio completion handler
     * animates upperlayout.
     */
    public CustomView(Context context) {
        super(context);

        this.context = context;

        LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the inflated root gets no layout params from a parent; it is then
        // added as this view's only child.
        rootContainer = (RelativeLayout) layoutinflater.inflate(R.layout.cbse_g08_s01_l06_t02_sc13c, null);
        addView(rootContainer);

        loadContainer();

        ResourceUtil.forceGcAndNotify();
        // When the screen is torn down, disposeAll runs first and then the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        // A delay of 0 still posts the start, so the audio begins after the constructor has
        // returned.
        playMyAudio(1,"cbse_g08_s01_l06_02_sc13_13",0);

    }

    /**
     * Looks up and styles every view and builds the shared lists. It ends with addBar, which needs
     * the adapter, the list view and the footer to exist already.
     */
    private void loadContainer() {

        imageView1 = (ImageView) findViewById(R.id.imageView1);
        Bitmap bgofDrag1 = ResourceUtil.getPngBitmap("t2_13_05");
        Drawable d6 = new BitmapDrawable(getResources(), bgofDrag1);
        ResourceUtil.setBackgroundCompat(imageView1, d6);

        upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
        // While clickable, upperlayout takes the taps that land on it; playMyAudio switches this
        // off when the intro audio ends.
        upperlayout.setClickable(true);
        titlelayout = (RelativeLayout) findViewById(R.id.titlelayout);
        Bitmap btitleqTxtview = ResourceUtil.getPngBitmap("t2_13_03");
        ResourceUtil.setBackgroundCompat(titlelayout, new BitmapDrawable(getResources(), btitleqTxtview));

        titleqTxtview = (TextView) findViewById(R.id.titleqTxtview);
        titleqTxtview.setText(qText);

        checkbtn = (Button) findViewById(R.id.checkbtn);
        Bitmap bcheckBtn = ResourceUtil.getPngBitmap("t2_13_13");
        ResourceUtil.setBackgroundCompat(checkbtn, new BitmapDrawable(getResources(), bcheckBtn));
        checkbtn.setOnTouchListener(new buttonTouchListener());
        checkbtn.setOnClickListener(this);
        barlayout = (RelativeLayout) findViewById(R.id.barlayout);
        Bitmap bbarlayout = ResourceUtil.getPngBitmap("t2_13_06");
        ResourceUtil.setBackgroundCompat(barlayout, new BitmapDrawable(getResources(), bbarlayout));

        noOfdigitTxtview = (TextView) findViewById(R.id.noOfdigitTxtview);
        drawRect(noOfdigitTxtview,"#EC1561", ResourceUtil.getDpAsPixelX(4),1, "#EC1561");
        // Shows correctAns (3) here even though that field is declared further down, because field
        // initializers run before the constructor body. The text is replaced by the bar count once
        // all digits are covered.
        noOfdigitTxtview.setText("" + correctAns);

        noofdigitLayout = (RelativeLayout) findViewById(R.id.noofdigitLayout);
        drawRect(noofdigitLayout,"#FFFFFF", ResourceUtil.getDpAsPixelX(3),1, "#EEEEEE");
        // Stays hidden until drawBarOnNumber finds every digit covered.
        noofdigitLayout.setVisibility(View.INVISIBLE);

        listColorList = new ArrayList<Integer>();
        ViewHelper.addParsedColor("#00BCD4", listColorList);
        ViewHelper.addParsedColor("#89C540", listColorList);
        ViewHelper.addParsedColor("#FFC300", listColorList);
        ViewHelper.addParsedColor("#FF9900", listColorList);
        ViewHelper.addParsedColor("#FF5606", listColorList);
        ViewHelper.addParsedColor("#F26092", listColorList);
        listColorList.add(Color.parseColor("#BA68C8"));

        subListColorList = new ArrayList<Integer>();
        ViewHelper.addParsedColor("#E0F7FA", subListColorList);
        ViewHelper.addParsedColor("#F1F8E9", subListColorList);
        ViewHelper.addParsedColor("#FFF9c4", subListColorList);
        ViewHelper.addParsedColor("#FFF8E1", subListColorList);
        ViewHelper.addParsedColor("#FFE0B2", subListColorList);
        ViewHelper.addParsedColor("#FCE4EC", subListColorList);
        subListColorList.add(Color.parseColor("#F3E5F5"));

        barlistView = (ExpandableListView) findViewById(R.id.barlistView);
        states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_empty}, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_08")));
        states.addState(new int[]{android.R.attr.state_expanded}, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_07")));
        states.addState(new int[]{}, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_13_08")));
        barlistView.setGroupIndicator(states);


        groupList = new ArrayList<String>();
        groupIsOpenList = new ArrayList<Boolean>();
        isbarDrawnList = new ArrayList<Boolean>();
        childCollection = new ArrayList<List<ArrayList<String>>>();

        // The adapter keeps references to these four lists, not copies; every later add, remove or
        // clear on them shows up at the next refresh.
        expListAdapter = new ExpandableListAdapter((Activity)context, groupList, childCollection,
                groupIsOpenList, isbarDrawnList);

        addbarbtn = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g08_s01_l06_t02_sc13listfooter, null, false);
        Bitmap bfooter = ResourceUtil.getPngBitmap("t2_13_18");
        ResourceUtil.setBackgroundCompat(addbarbtn,
                new BitmapDrawable(getResources(), bfooter));
        // The footer starts hidden because the first bar, added below, is still undrawn.
        addbarbtn.setVisibility(View.INVISIBLE);

        addbarbtn.setOnClickListener(this);
        addbarbtn.setOnTouchListener(new buttonTouchListener());
        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        barlistView.addFooterView(addbarbtn);


        barlistView.setAdapter(expListAdapter);
        // Keeps at most one bar open at a time.
        barlistView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Records the newly opened group only when one is already recorded; the first
                // value comes from getGroupView. Opening a different group collapses the one that
                // was open.
                if (expandedGroupId != -1) {
                    if (expandedGroupId != groupPosition) {
                        barlistView.collapseGroup(expandedGroupId);
                    }
                    expandedGroupId = groupPosition;
                }
            }
        });

        resetbtn = (Button) findViewById(R.id.resetbtn);

        // Outlined, rounded buttons with a transparent fill; the touch listener thickens the
        // stroke from 1 to 2 while pressed.
        drawRect(resetbtn,"#00000000", ResourceUtil.getDpAsPixelX(16),1, "#42A5F5");
        resetbtn.setOnTouchListener(new buttonTouchListener());
        resetbtn.setOnClickListener(this);

        showAnsbtn = (Button) findViewById(R.id.showAnsbtn);
        drawRect(showAnsbtn,"#00000000", ResourceUtil.getDpAsPixelX(16),1, "#42A5F5");
        showAnsbtn.setOnTouchListener(new buttonTouchListener());
        showAnsbtn.setOnClickListener(this);

        msgcloseBtn = (Button) findViewById(R.id.msgcloseBtn);
        Bitmap bMsgBtn = ResourceUtil.getPngBitmap("t2_13_12");
        ResourceUtil.setBackgroundCompat(msgcloseBtn, new BitmapDrawable(getResources(), bMsgBtn));
        msgcloseBtn.setOnClickListener(this);

        msglayout = (RelativeLayout) findViewById(R.id.msglayout);
        Bitmap bmsglayout = ResourceUtil.getPngBitmap("t2_13_11");
        ResourceUtil.setBackgroundCompat(msglayout, new BitmapDrawable(getResources(), bmsglayout));

        msgtxtview = (TextView) findViewById(R.id.msgtxtview);
        //canvas
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);

        // Draws the guide from x1 to x1 + maxBar cells; with 50 dp cells that is 300 dp long.
        defaultlinev =  new DrawLine13(context, x1, y1, (x1 + (maxBar*digitLength)), y1,defaultLineColor,lineWidth);
        // The list returned here becomes the covered-digit record that every overlap test and the
        // coverage check read.
        barDrawnDigit =  ViewHelper.addViewToListLayout(canvasLayout,defaultlinev);

        allNoList = new ArrayList<Integer>();
        allNoList.add(1);
        allNoList.add(2);
        allNoList.add(3);
        allNoList.add(4);
        allNoList.add(5);
        allNoList.add(6);

        overlapMsglayout = (RelativeLayout) findViewById(R.id.overlapMsglayout);
        gotittextview =   (TextView) findViewById(R.id.gotittextview);
        gotittextview.setOnTouchListener(new buttonTouchListener());
        gotittextview.setOnClickListener(this);
        endingInActiveList = new ArrayList<Integer>();

        // Starts the exercise with one empty bar, which getGroupView opens automatically.
        addBar();


    }

    // Plays the audio after the delay and fades out the upper layout when it ends
    private void playMyAudio(int action,final String myaudiofinename, int delay)
    {
        // The runnable is posted even with zero delay; the completion callback then fades
        // upperlayout to fully transparent over 100 ms and holds it there with fillAfter.
        postDelayed(new Runnable() {
            public void run() {
                MediaPlayer.OnCompletionListener onC =new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        // Releases the player handed to the callback, so that instance is finished
                        // with once it completes.
                        arg0.release();
                        AlphaAnimation fadein = new AlphaAnimation(1.0f, 0.0f);
                        fadein.setDuration(100);
                        fadein.setStartOffset(0);
                        fadein.setFillAfter(true);
                        upperlayout.startAnimation(fadein);

                        // From here on, touches are no longer taken by upperlayout.
                        upperlayout.setClickable(false);
                    }
                };
                ResourceUtil.playAudio(myaudiofinename,onC);
            }
        }, delay);
    }

    /**
     * Rounds dp to pixels; for example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes
     * 5, and 50 dp at density 2.0 gives 100.5, which becomes 100.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return  (int) (pixels * scale + 0.5f);
    }

    /**
     * Appends one undrawn bar to all four parallel lists and refreshes the list; it does nothing
     * once maxBar bars exist. Collapsing the open bar first leaves only the new bar open after
     * getGroupView expands it.
     */
    private void addBar(){

        if(groupList.size() < maxBar) {

            if(expandedGroupId != -1){
                barlistView.collapseGroup(expandedGroupId);
            }

            barno++;
            groupList.add("BAR " + (barno));
            groupIsOpenList.add(false);
            isbarDrawnList.add(false);
            childList = new ArrayList<ArrayList<String>>();
            ArrayList<String> childList1 = new ArrayList<String>();
            // Two empty strings form the [start, end] row that marks this bar as not yet drawn.
            childList1.add("");
            childList1.add("");

            childList.add(childList1);
            childCollection.add(childList);
            // The refresh rebinds the group rows, and getGroupView then expands the newest bar
            // because its opened flag is still false.
            expListAdapter.notifyDataSetChanged();

            // The footer stays hidden until this new bar is drawn.
            addbarbtn.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isBarDraw() {

        // Reads the start and end of every bar; always returns false
        String startStr = null, endStr = null;
        for(int i= 0; i< childCollection.size(); i++) {
            ArrayList<String> gp = childCollection.get(i).get(0);
            startStr = gp.get(0);
            endStr   = gp.get(1);

            if (startStr.length() > 0 && endStr.length() > 0) {


            }
        }
        return false;

    }


    /**
     * userAns is initialized from maxBar, which is declared earlier in the class, so it starts at
     * 6. Each drawn bar lowers it by its length minus one, and each delete adds that amount back.
     */
    public int correctAns = 3 , userAns = maxBar;

    @Override
    public void onClick(View v) {
        int i = v.getId();

        // The click sound plays for every click routed here, including ones that change nothing.
        ResourceUtil.playSfxSound();

        // Any click first dismisses whichever message panel is showing, except that check keeps
        // the message panel to show its new answer in it.
        if(msglayout.getVisibility() == View.VISIBLE && v != checkbtn){
            animSet(-1,msglayout,1,0,100,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
        }
        // Any click also dismisses the overlap warning if it is showing.
        if(overlapMsglayout.getVisibility() == View.VISIBLE){
            animSet(-1,overlapMsglayout,1,0,50,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
        }

        // The footer is matched by reference before the id switch is reached.
        if(v == addbarbtn){
            addBar();
        } else {

            switch (i) {
                case R.id.checkbtn:

                    boolean isallright = false;
                    // Passing requires exactly maxBar / 2 = 3 bars; with any other count the
                    // answer stays wrong without looking at the bars.
                    if(childCollection.size() == maxBar / 2) {

                        String startStr, endStr;
                        int count = 0;
                        for (int c = 0; c < childCollection.size(); c++) {
                            startStr = childCollection.get(c).get(0).get(0);
                            endStr = childCollection.get(c).get(0).get(1);
                            // A bar whose start or end is still empty is skipped without counting,
                            // so it leaves the count short of 3.
                            if (startStr.length() > 0 && endStr.length() > 0) {
                                int a = Integer.parseInt(startStr);
                                int b = Integer.parseInt(endStr);
                                int diff = b - a;
                                // Start and end can be picked in either order, so both +1 and -1
                                // mean two adjacent digits; for example, start 4 and end 3 gives
                                // -1.
                                if (diff == 1 || diff == -1) {
                                    count++;
                                } else {
                                    // The first bar covering one digit (diff 0) or three or more
                                    // digits ends the loop. For example, bars 1-2, 3-4, 5-6 give
                                    // count 3 and pass; bars 1-2, 3-5, 6-6 stop at the second bar.
                                    break;
                                }
                            }
                        }

                        if (count == (maxBar / 2)) {
                            isallright = true;
                        }
                    }

                    if (isallright) {
                        msgtxtview.setText("Well Done!");
                        msgtxtview.setBackgroundColor(Color.parseColor("#109d59"));

                        // On success the close button is hidden, so the message stays on screen.
                        msgcloseBtn.setVisibility(View.INVISIBLE);
                        msgcloseBtn.setEnabled(false);

                        // The message is animated in only when hidden. animSet changes visibility
                        // only when the animation ends, so this check stops a visible message from
                        // sliding in again.
                        if (msglayout.getVisibility() == View.INVISIBLE) {
                            animSet(-1, msglayout, 0, 1, 100, 0, 0, 0, ResourceUtil.getDpAsPixelX(66), 0);
                        }

                        // Clearing every drawn flag makes getChildView disable all delete buttons
                        // after the refresh.
                        for (int j = 0; j < isbarDrawnList.size(); j++) {
                            isbarDrawnList.set(j, false);
                        }
                        expListAdapter.notifyDataSetChanged();

                        // Reset and check stay disabled after a correct answer.
                        resetbtn.setEnabled(false);
                        checkbtn.setEnabled(false);

                    } else {

                        msgtxtview.setText("That is not correct.");
                        msgtxtview.setBackgroundColor(Color.parseColor("#e53935"));

                        // On a wrong answer the close button is shown so the learner can dismiss
                        // the message and keep editing.
                        msgcloseBtn.setVisibility(View.VISIBLE);
                        msgcloseBtn.setEnabled(true);

                        if (msglayout.getVisibility() == View.INVISIBLE) {
                            animSet(-1, msglayout, 0, 1, 100, 0, 0, 0, ResourceUtil.getDpAsPixelX(66), 0);
                        }
                    }
                    break;
                case R.id.gotittextview:
                    if (overlapMsglayout.getVisibility() == View.VISIBLE) {
                        animSet(-1, overlapMsglayout, 1, 0, 50, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(66));
                    }
                    break;
                case R.id.msgcloseBtn:
                    if (msglayout.getVisibility() == View.VISIBLE) {
                        animSet(-1, msglayout, 1, 0, 100, 0, 0, 0, 0, ResourceUtil.getDpAsPixelX(66));
                    }
                    break;
                case R.id.resetbtn:
                    // Puts noNo and userAns back to their starting values alongside the list and
                    // canvas reset.
                    noNo = 1;
                    userAns = maxBar;

                    // Removes every bar line and puts back only the guide line.
                    canvasLayout.removeAllViews();
                    canvasLayout.addView(defaultlinev);

                    // All four parallel lists are cleared together so they keep the same length,
                    // and the adapter is refreshed right away.
                    groupList.clear();
                    childCollection.clear();
                    groupIsOpenList.clear();
                    isbarDrawnList.clear();
                    expListAdapter.notifyDataSetChanged();
                    // Frees every digit, so the next popup offers all positions again.
                    barDrawnDigit.clear();
                    endingInActiveList.clear();

                    // The check button and the bar count are withdrawn because no digits are
                    // covered any more.
                    if (checkbtn.getVisibility() == View.VISIBLE) {
                        ResourceUtil.animateScaleFade(checkbtn,  ResourceUtil.getDpAsPixelX(59),ResourceUtil.getDpAsPixelX(59), 1, 0, 100, 0);
                    }
                    if(overlapMsglayout.getVisibility() == View.VISIBLE){
                        animSet(-1,overlapMsglayout,1,0,50,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                    }
                    if(noofdigitLayout.getVisibility() == View.VISIBLE){
                        animSet(-1,noofdigitLayout,1,0,100,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                    }
                    addbarbtn.setVisibility(View.INVISIBLE);
                    // The lists are empty at this point, so the maxBar limit in addBar always
                    // passes and exactly one bar is added.
                    addBar();
                    break;
                case R.id.showAnsbtn:

                    // The show-answer dialog is given the name of the answer image to display.
                    ShowAnsDialogClass showAnsDialogClass = new ShowAnsDialogClass((Activity) getContext(),"t2_13_16");
                    showAnsDialogClass.show();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Press feedback for the screen's buttons. It always returns false, so the touch goes on to
     * the view's own handling and onClick still fires.
     */
    class buttonTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent m) {

            BitmapDrawable imgBitmapDrawable;
            String btnName = null;
            switch (m.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Outlined buttons get a stroke of 2 while pressed and go back to 1 on
                    // release.
                    if (v == resetbtn || v == showAnsbtn) {
                        drawRect(v, "#00000000", ResourceUtil.getDpAsPixelX(16), 2, "#42A5F5");
                        return false;
                    } else if (v == gotittextview) {
                        // The got-it text gets a faint filled rounded background while pressed.
                        drawRect(v, "#15FFFFFF", ResourceUtil.getDpAsPixelX(4), 1, "#15FFFFFF");
                        return false;
                    } else {
                        // Check and add-bar use bitmap backgrounds, so pressing swaps in the
                        // pressed bitmap and releasing swaps the normal one back. Actions other
                        // than down and up leave the background as it is.
                        btnName = "t2_13_14";
                        if (v == addbarbtn) {
                            btnName = "t2_13_19";
                        }
                        imgBitmapDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(btnName));
                        ResourceUtil.setBackgroundCompat(v, imgBitmapDrawable);
                        return false;
                    }

                case MotionEvent.ACTION_UP:
                    if (v == resetbtn || v == showAnsbtn) {
                        drawRect(v,"#00000000", ResourceUtil.getDpAsPixelX(16),1, "#42A5F5");
                        return false;
                    } else if (v == gotittextview) {
                        drawRect(v,"#00000000", ResourceUtil.getDpAsPixelX(4),1, "#0042A5F5");
                        return false;
                    } else {

                        btnName = "t2_13_13";
                        if (v == addbarbtn) {
                            btnName = "t2_13_18";
                        }
                        imgBitmapDrawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(btnName));
                        ResourceUtil.setBackgroundCompat(v, imgBitmapDrawable);
                        return false;
                    }


            }
            return false;
        }
    }
    // Animation

    private void animSet(int action, final View target,int from, int to,int duration, int angle, float fromX, float toX, float fromY, float toY) {

        AlphaAnimation alphafadeout = new AlphaAnimation(from, to);
        alphafadeout.setDuration(duration);
        alphafadeout.setStartOffset(angle);
        alphafadeout.setFillAfter(true);
        TranslateAnimation trttr = new TranslateAnimation(fromX, toX, fromY, toY);
        trttr.setDuration(duration);
        AnimationSet animationSet = ViewHelper.createAnimationSet(trttr,angle,true,true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(alphafadeout);
        animationSet.addAnimation(trttr);

        // Clearing first stops any running animation on the target, so the new one starts from its
        // own values.
        target.clearAnimation();
        target.startAnimation(animationSet);
        // The listener is attached after the start call but still fires, because the animation
        // only advances on later frames.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Visibility changes only when the animation ends, so during a hide the view still
                // reports VISIBLE; the callers' visibility checks depend on this.
                target.setVisibility((to ==1)?View.VISIBLE:View.INVISIBLE);
            }
        });
    }

    // Draws a bar over the digits from start to end unless it overlaps a drawn bar
    private void drawBarOnNumber(int startDigitP, int endDigitP, int groupPosition) {

        // A new draw removes any check result still on screen.
        if(msglayout.getVisibility() == View.VISIBLE){
            animSet(-1,msglayout,1,0,100,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
        }

        int a, b;
        // Orders the pair so that a <= b; the popup allows the end to be lower than the start.
        if (startDigitP > endDigitP) {
            a = endDigitP;
            b = startDigitP;
        } else {
            a = startDigitP;
            b = endDigitP;
        }

        boolean flag = true;

        // Inclusive scan from a to b. If even one digit is already under a bar, the bar is
        // rejected and the overlap warning is shown.
        for (int i = 0; i <= (b - a); i++) {
            if (barDrawnDigit.contains(a + i)) {
                flag = false;
                break;
            }
        }

        if (flag) {
            // Records every digit from a to b, for example 3 and 4 for a bar from 4 to 3.
            for (int i = 0; i <= (b - a); i++) {
                barDrawnDigit.add(a + i);
            }
            // Digits count from the right, so cell b begins maxBar - b cells from x1. For a=5 and
            // b=6 the line runs from x1 + 4 to x1 + 2 cells - 4; the raw 4-pixel insets keep
            // neighbouring bars apart.
            DrawLine13 notLine = new DrawLine13(context, (x1+((maxBar-b) * digitLength))+4, y1, (x1+((maxBar-b) * digitLength)) + (((b-a)+1) * digitLength) - 4, y1, listColorList.get(groupPosition), lineWidth);
            canvasLayout.addView(notLine);
            // Marking the bar as drawn stops its start and end from opening popups and enables its
            // delete button.
            isbarDrawnList.set(groupPosition, true);

            // For example, a two-digit bar lowers userAns by 1.
            userAns = userAns -(b-a);
            // A bar has just been drawn, so another one may be added; the coverage check below
            // hides the footer again if nothing is left to cover.
            if(addbarbtn.getVisibility() == View.INVISIBLE){
                addbarbtn.setVisibility(View.VISIBLE);
            }


            // getChild returns the very row stored in childCollection. It receives startNo and
            // endNo in the order they were picked, not the ordered a and b.
            ArrayList<String> gplist = (ArrayList<String>) expListAdapter.getChild(groupPosition, 0);
            gplist.set(0, "" + (startNo));
            gplist.set(1, "" + (endNo));

            // The edited row is wrapped in a fresh single-row list that replaces the bar's entry
            // before the refresh.
            ArrayList<ArrayList<String>> gp = new ArrayList<ArrayList<String>>();
            gp.add(gplist);
            childCollection.set(groupPosition, gp);
            expListAdapter.notifyDataSetChanged();
        } else {

            if(overlapMsglayout.getVisibility() == View.INVISIBLE){
                animSet(-1,overlapMsglayout,0,1,50,0,0,0,ResourceUtil.getDpAsPixelX(66),0);
            }
        }
        // Runs whether the bar was drawn or rejected. Once digits 1 to 6 are all covered, no
        // further bar can be added and checking becomes possible.
        if (barDrawnDigit.containsAll(allNoList)) {
            addbarbtn.setVisibility(View.INVISIBLE);

            if (checkbtn.getVisibility() == View.INVISIBLE) {
                ResourceUtil.animateScaleFade(checkbtn,  ResourceUtil.getDpAsPixelX(59),ResourceUtil.getDpAsPixelX(59), 0, 1, 100, 0);
            }

            // Shows how many bars were used; for example, three two-digit bars give 3.
            noOfdigitTxtview.setText("" + (childCollection.size()));
            if(noofdigitLayout.getVisibility() == View.INVISIBLE){
                animSet(-1,noofdigitLayout,0,1,100,0,0,0,ResourceUtil.getDpAsPixelX(66),0);
            }
        }

    }

    /**
     * Gives the view a rounded rectangle with the given fill, corner radius and stroke, both
     * measured in pixels. Colour strings may be #RRGGBB or #AARRGGBB, so "#00000000" is a
     * transparent fill.
     */
    private void drawRect(View view, String bgColor, int roundR, int strokeSize, String strokeColor){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(bgColor));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(roundR);
        gradientDrawable.setStroke(strokeSize, Color.parseColor(strokeColor));
        ResourceUtil.setBackgroundCompat(view, gradientDrawable);
    }


    /**
     * Supplies the digit rows for one popup list. Fading a row and disabling it work through two
     * separate paths: getView sets alpha and, for faded rows, appends to endingInActiveList;
     * isEnabled reads that list for the ending list and barDrawnDigit for the starting list.
     */
    public class CustomListAdapter extends BaseAdapter {

        /**
         * Lowest and highest covered digit when the adapter is built; both stay 0 when nothing is
         * covered.
         */
        public int min, max;
        public ArrayList<Integer> colorList,sizeList;
        public boolean isEndingList = false;

        /**
         * noList is the digits shown in row order. activeNoList is the free run of digits around
         * startNo, which stops at the first covered digit in each direction.
         */
        public ArrayList<Integer> noList,activeNoList;

        /**
         * Snapshots min and max from barDrawnDigit and builds an initial free run around the
         * current startNo. Once a start is picked, the popup rebuilds that run from the new
         * startNo.
         */
        public CustomListAdapter(Context context, int noAnosOfNo, ArrayList<Integer> colorList, ArrayList<Integer> sizeList,boolean isEndingList) {

            min = 0;
            max = 0;
            noList = new ArrayList<Integer>();
            // The counter advances only through the value that ViewHelper.addIntToList returns;
            // the loop body is empty.
            for (int i = 1; i <= noAnosOfNo; i = ViewHelper.addIntToList(i,noList,i,1)) {
            }

            this.colorList = colorList;
            this.sizeList = sizeList;
            this.isEndingList = isEndingList;

            // Bindings from an earlier adapter must not leave rows faded in this one.
            endingInActiveList.clear();
            activeNoList = new ArrayList<Integer>();
            if(barDrawnDigit.size()>0) {
                min =  barDrawnDigit.get(0);
                max =  barDrawnDigit.get(0);

                // The first element seeds both bounds, so one pass with else-if still finds both
                // extremes.
                for (int i = 0; i < barDrawnDigit.size(); i++) {
                    if(barDrawnDigit.get(i) > max){
                        max =  barDrawnDigit.get(i);
                    } else if(barDrawnDigit.get(i) < min){
                        min =  barDrawnDigit.get(i);
                    }
                }

                // A free run is only needed when startNo lies strictly inside the covered span;
                // outside it, getView's first two ending-list cases decide alone.
                if(startNo>min && startNo<max) {
                    // free numbers to the left of the start number
                    int young = startNo;
                    // Walks downward from startNo, stopping at the first covered digit or at min.
                    while (young > min) {
                        if (!barDrawnDigit.contains(young)) {
                            young = ViewHelper.addIntToList(young,activeNoList,young,-1);
                        } else {
                            break;
                        }
                    }
                    // free numbers to the right of the start number
                    int old = startNo;
                    // Walks upward from startNo, stopping at the first covered digit or at max.
                    while (old < max) {
                        if (!barDrawnDigit.contains(old)) {
                            old = ViewHelper.addIntToList(old,activeNoList,old,1);
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public boolean isEnabled(int position) {

            // Ending-list rows are enabled unless getView has recorded them as faded.
            if (isEndingList) {
                if(!endingInActiveList.contains(position)){
                    return true;
                } else  {
                    return false;
                }
            } else {
            // On the starting list, row position + 1 is the digit shown on that row, so covered
            // digits cannot be tapped.
            if (barDrawnDigit.contains(position + 1)) {
                return false;
            } else {
                return true;
            }
          }
        }

        @Override
        public int getCount() {
            return noList.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns null; clicks are read by position only.
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.cbse_g08_s01_l06_t02_sc13popuplist, null);
            }

            TextView listTxtview = (TextView) view.findViewById(R.id.listTxtview);
            // Text size and colour come from per-row lists that the popup's click listeners edit
            // to highlight the chosen digit.
            ResourceUtil.setScaledTextSize(listTxtview,sizeList.get(position));
            listTxtview.setTextColor(colorList.get(position));
            listTxtview.setText(""+String.valueOf(noList.get(position)));

            // Covered digits are faded in both lists; in the ending list, recording the row also
            // disables it.
            if(barDrawnDigit.contains(noList.get(position))) {
                listTxtview.setAlpha(0.3f);
                endingInActiveList.add(position);
            }else {
                // The starting list, and an ending list with nothing covered, offer every free
                // digit.
                if(!isEndingList || barDrawnDigit.size()<=0) {
                    listTxtview.setAlpha(1f);
                } else {
                    // When the start lies below the covered digits, the bar may only reach digits
                    // below min, so it cannot cross a covered block. For example, with {3,4}
                    // covered and start 1, rows 1 and 2 stay active.
                    if (startNo < min){
                        if(noList.get(position) < min) {
                            listTxtview.setAlpha(1f);
                        } else {
                            listTxtview.setAlpha(0.3f);
                            endingInActiveList.add(position);
                        }
                    }else if (startNo > max){
                        if(noList.get(position) > max) {
                            listTxtview.setAlpha(1f);
                        } else {
                            listTxtview.setAlpha(0.3f);
                            endingInActiveList.add(position);
                        }
                    } else {
                        // When the start is inside the covered span, anything outside [min, max]
                        // is faded. Inside it, a row stays active if it is the start, next to it,
                        // or in the free run. For example, with {1,2,5,6} covered and start 3,
                        // rows 3 and 4 remain.
                        if(noList.get(position) > max || noList.get(position) < min
                                ){
                            listTxtview.setAlpha(0.3f);
                            endingInActiveList.add(position);
                        }else {
                            if(noList.get(position) -startNo == -1 ||
                                    noList.get(position) -startNo == 0 ||
                                    noList.get(position) -startNo == 1 ||
                                    activeNoList.contains(noList.get(position))
                                    ) {
                                listTxtview.setAlpha(1f);
                            } else {
                                listTxtview.setAlpha(0.3f);
                                endingInActiveList.add(position);
                            }
                        }
                    }
                }
            }

            return view;
        }

    }

    /**
     * Binds bars as groups, each with one child row holding its start and end digits and a delete
     * button. Because it reads the outer lists directly, row positions always match bar indices.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        public Activity context;
        public ArrayList<String> barList;
        public ArrayList<Boolean> isOpenList, isdrawnList;
        public ArrayList<List<ArrayList<String>>> childCollections;

        public ExpandableListAdapter(Activity context,
                                     ArrayList<String> barList,
                                     ArrayList<List<ArrayList<String>>> childrenItems,
                                     ArrayList<Boolean> isOpenList,
                                     ArrayList<Boolean> isdrawnList) {

            this.context = context;
            this.childCollections = childrenItems;
            this.barList = barList;
            this.isOpenList = isOpenList;
            this.isdrawnList = isdrawnList;

        }

        /**
         * Returns the stored [start, end] list itself, so drawBarOnNumber can edit it in place.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childCollections.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            LayoutInflater infalInflater = context.getLayoutInflater();


            if (convertView == null) {
                convertView = infalInflater.inflate(R.layout.cbse_g08_s01_l06_t02_sc13subbar, null);
            }

            RelativeLayout subbarlayout = (RelativeLayout) convertView.findViewById(R.id.subbarlayout);
            // The row colour is picked by bar position, so it shifts along with the bar after a
            // delete.
            subbarlayout.setBackgroundColor(subListColorList.get(groupPosition));


            TextView sartTxtView = (TextView) convertView.findViewById(R.id.starttxtview);
            sartTxtView.setText("" + (childCollections.get(groupPosition).get(0).get(0)));
            // Opening a popup first dismisses any result or overlap message.
            sartTxtView.setOnClickListener(new OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                                   if(msglayout.getVisibility() == View.VISIBLE){
                                                       animSet(-1,msglayout,1,0,100,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                                                   }
                                                   if(overlapMsglayout.getVisibility() == View.VISIBLE){
                                                       animSet(-1,overlapMsglayout,1,0,50,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                                                   }
                                                   // A popup opens only for a bar not yet drawn; a
                                                   // drawn bar has to be deleted before it can be
                                                   // redrawn.
                                                   if(!isdrawnList.get(groupPosition)){
                                                       CustomPopUp newpopup = new CustomPopUp((Activity) getContext(), groupPosition);
                                                       newpopup.show();
                                                   }
                                               }
                                           });

            TextView endTxtView = (TextView) convertView.findViewById(R.id.endtxtview);
            endTxtView.setText("" + (childCollections.get(groupPosition).get(0).get(1)));
            endTxtView.setOnClickListener(new OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                                   if(msglayout.getVisibility() == View.VISIBLE){
                                                       animSet(-1,msglayout,1,0,100,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                                                   }
                                                   if(overlapMsglayout.getVisibility() == View.VISIBLE){
                                                       animSet(-1,overlapMsglayout,1,0,50,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                                                   }
                                                   if(!isdrawnList.get(groupPosition)){
                                                       CustomPopUp newpopup = new CustomPopUp((Activity) getContext(), groupPosition);
                                                       newpopup.show();
                                                   }
                                               }
                                           });

            RelativeLayout deletebarBtn = (RelativeLayout) convertView.findViewById(R.id.deletebarBtn);
            // The delete button is enabled only for drawn bars; a disabled view does not pass the
            // tap on to the click listener set below.
            if(isdrawnList.get(groupPosition)){
                deletebarBtn.setAlpha(1f);
                deletebarBtn.setEnabled(true);
            } else {
                deletebarBtn.setAlpha(0.3f);
                deletebarBtn.setEnabled(false);
            }
            deletebarBtn.setOnClickListener(new OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   if(msglayout.getVisibility() == View.VISIBLE){
                                                       animSet(-1,msglayout,1,0,100,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                                                   }

                                                    // Deletion goes through a confirmation dialog that
                                                    // carries this bar's position.
                                                    CustomAlertDialog new_info_Dialog = new CustomAlertDialog((Activity)getContext(),"Delete this bar?",groupPosition);
                                                    new_info_Dialog.show();

                                               }
                                           });
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Always 1 in practice, since addBar and drawBarOnNumber each store exactly one row
            // per bar.
            return childCollections.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return barList.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return barList.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.cbse_g08_s01_l06_t02_sc13bar, null);
            }

            RelativeLayout barlayout = (RelativeLayout) view.findViewById(R.id.barlayout);
            // The header colour comes from the bar's position, matching the colour drawBarOnNumber
            // used for its line.
            barlayout.setBackgroundColor(listColorList.get(groupPosition));

            TextView textLabelTview = (TextView) view.findViewById(R.id.barnametxtview);
            // The label is built from the position, not from groupList, so the remaining bars
            // renumber after a delete.
            textLabelTview.setText("BAR " + (groupPosition + 1));


            if (barList.size() > 0) {
                // The opened flag makes each bar auto-open only on its first binding; later
                // bindings leave the user's expand and collapse choices alone.
                if(!isOpenList.get(groupPosition)){
                    // Opens the last group, which is the bar most recently added by addBar.
                    barlistView.expandGroup(barList.size() -1);
                    isOpenList.set(groupPosition, true);
                    // Once this is no longer -1, onGroupExpand starts tracking and collapsing
                    // groups.
                    expandedGroupId = groupPosition;
                }
            }


            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * Two-step picker: choosing a start reveals and filters the ending list, choosing an end
     * reveals select, and select draws the bar for position p.
     */
    public class CustomPopUp extends Dialog implements View.OnClickListener {

        public Activity hostActivity;
        public Dialog d;
        public Button popupselectbtn, popupcancelbtn;
        public ListView startinglistView, endinglistView;
        public int positiion;

        /**
         * Highlighted rows get the larger size and the blue text; all other rows get the normal
         * grey and size.
         */
        public int butonbgColor = Color.parseColor("#ECEFF1"), selectFrontColor = Color.parseColor("#2195F2"),
                cancelFrontColor = Color.parseColor("#87000000"), textDownColor = Color.parseColor("#FFFFFF"),
                highTextColor = Color.parseColor("#2096F2"), normalTxtColor = Color.parseColor("#737373"),
                hightxtSize = ResourceUtil.getTextSizeForResolution(32),normaltxtSize = ResourceUtil.getTextSizeForResolution(24);
        public RelativeLayout popuplayout;

        /**
         * Guard flags so the ending list and the select button are shown or hidden only when their
         * state actually changes.
         */
        public boolean isDrawenable = false, isendbarenable = false;
        public ArrayList<Integer> startSizeList,endSizeList, startColorList, endColorList;

        public int p;

        public CustomPopUp(Activity a, int positiion) {
            super(a);
            this.hostActivity = a;
            this.p = positiion;
        }

        /**
         * Sets up the picker each time the dialog is created; the ending list and select stay
         * hidden until a start is picked.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, because window features cannot be requested once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the popup's own bitmap shape show through.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            setContentView(R.layout.cbse_g08_s01_l06_t02_sc13popup);

            // Drops faded positions left over from a previous popup before the new ending adapter
            // binds.
            endingInActiveList.clear();

            popuplayout = (RelativeLayout) findViewById(R.id.popuplayout);
            Bitmap bpopuplayout = ResourceUtil.getPngBitmap("t2_13_10");
            ResourceUtil.setBackgroundCompat(popuplayout, new BitmapDrawable(getResources(), bpopuplayout));


            startinglistView = (ListView) findViewById(R.id.startinglistView);
            endinglistView = (ListView) findViewById(R.id.endinglistView);

            endinglistView.setVisibility(View.INVISIBLE);
            endinglistView.setEnabled(false);

            startColorList = new  ArrayList<Integer>();
            endColorList = new  ArrayList<Integer>();
            startSizeList = new ArrayList<Integer>();
            endSizeList = new ArrayList<Integer>();
            // One colour and size entry per row, maxBar entries in each list, all starting in the
            // normal style.
            for(int i=0;i<maxBar;i++){
                startColorList.add(normalTxtColor);
                endColorList.add(normalTxtColor);
                startSizeList.add(normaltxtSize);
                ViewHelper.addIntToList(normaltxtSize,endSizeList,i,1);
            }

            // Both adapters snapshot barDrawnDigit now, so min and max reflect the bars that
            // existed when the popup opened.
            final CustomListAdapter startAdaptor = new CustomListAdapter(context,maxBar,startColorList,startSizeList,false);
            final CustomListAdapter endAdaptor = new CustomListAdapter(context,maxBar,endColorList,endSizeList,true);

            startinglistView.setAdapter(startAdaptor);
            endinglistView.setAdapter(endAdaptor);

            startinglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Cleared so the refresh below rebuilds the faded set for the new start digit.
                    endingInActiveList.clear();

                    // highlight the chosen start number
                    startColorList.set((startNo-1),normalTxtColor);
                    // startNo may be left over from an earlier popup, but it is always 1 to
                    // maxBar, so index startNo - 1 is in range.
                    startSizeList.set((startNo-1),normaltxtSize);
                    startColorList.set(position,highTextColor);
                    startSizeList.set(position,hightxtSize);
                    // Rows are 0-based and digits 1-based.
                    startNo = position + 1;
                    startAdaptor.notifyDataSetChanged();
                    // reset the end number's colour and size
                    endColorList.set((endNo-1),normalTxtColor);
                    endSizeList.set((endNo-1),normaltxtSize);
                    // Any earlier end choice is dropped, so select cannot draw with an end picked
                    // for a different start.
                    endNo = 1;
                    // rebuild the free run around the new start number
                    endAdaptor.activeNoList.clear();
                    if (startNo > endAdaptor.min && startNo < endAdaptor.max) {
                        for (int d = startNo; d > endAdaptor.min && !barDrawnDigit.contains(d); d--) {
                            endAdaptor.activeNoList.add(d);
                        }
                        for (int d = startNo; d < endAdaptor.max && !barDrawnDigit.contains(d); d++) {
                            endAdaptor.activeNoList.add(d);
                        }
                    }
                    endAdaptor.notifyDataSetChanged();
                    // show the ending list
                    if(!isendbarenable) {
                        isendbarenable = true;
                        endinglistView.setEnabled(true);
                        endinglistView.setVisibility(View.VISIBLE);
                    }
                    // select button is not enabled anymore
                    if(isDrawenable){
                        // Select stays hidden until an end is picked after the latest start, so it
                        // always draws a pair chosen in this order.
                        isDrawenable = false;
                        popupselectbtn.setEnabled(false);
                        popupselectbtn.setVisibility(View.INVISIBLE);
                    }
                }
            });

            endinglistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // highlight the chosen end number
                    endColorList.set((endNo-1),normalTxtColor);
                    endSizeList.set((endNo-1),normaltxtSize);
                    endColorList.set(position,highTextColor);
                    endSizeList.set(position,hightxtSize);
                    // Row position plus one gives the chosen end digit.
                    endNo = position + 1;
                    endAdaptor.notifyDataSetChanged();
                    // enable the select button
                    if(!isDrawenable) {
                        isDrawenable = true;
                        // With an end chosen, the pair is complete and select can draw it.
                        popupselectbtn.setEnabled(true);
                        popupselectbtn.setVisibility(View.VISIBLE);
                    }
                }
            });

            popupcancelbtn = (Button) findViewById(R.id.popupcancelbtn);
            popupcancelbtn.setOnTouchListener(new buttonTouchListener());
            popupcancelbtn.setOnClickListener(this);

            popupselectbtn = (Button) findViewById(R.id.popupselectbtn);
            popupselectbtn.setOnTouchListener(new buttonTouchListener());
            popupselectbtn.setOnClickListener(this);
            popupselectbtn.setEnabled(false);
            popupselectbtn.setVisibility(View.INVISIBLE);

        }


        /**
         * Select draws the chosen bar, cancel does nothing, and both close the popup.
         */
        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.popupcancelbtn:
                    break;
                case R.id.popupselectbtn:
                    drawBarOnNumber(startNo,endNo, p);
                    break;
            }
            dismiss();
        }

        /**
         * Press feedback for the popup buttons: filled while pressed, then transparent with each
         * button's own text colour. It returns false so the click still fires.
         */
        class buttonTouchListener implements OnTouchListener {
            @Override
            public boolean onTouch(View v, MotionEvent m) {

                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(butonbgColor);
                        ((Button) v).setTextColor(textDownColor);
                        return false;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(Color.TRANSPARENT);
                        if (v == popupcancelbtn) {
                            ((Button) v).setTextColor(cancelFrontColor);
                        } else if (v == popupselectbtn) {
                            ((Button) v).setTextColor(selectFrontColor);
                        }
                        return false;
                }
                return false;
            }
        }
    }


    /**
     * Confirms and carries out the deletion of the bar at the given position, then rebuilds the
     * canvas and the add/check state from the remaining bars.
     */
    public class CustomAlertDialog extends Dialog implements View.OnClickListener {

        public Activity hostActivity;
        public String msg;
        public Dialog d;
        public Button deleteBtn, cancelbtn;
        public TextView msgTextview;
        public int positiion;
        public int backgrondColor = Color.parseColor("#2094F2"),
                textdownColor = Color.parseColor("#FFFFFF");

        public CustomAlertDialog(Activity a, String msg, int positiion) {
            super(a);
            this.hostActivity = a;
            this.msg = msg;
            this.positiion = positiion;
        }

        /**
         * Uses the same no-title, transparent-window setup as the popup and shows the message
         * passed in.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            setContentView(R.layout.cbse_g08_s01_l06_t02_sc13alert);

            View alertlayout = findViewById(R.id.alertlayout);
            Bitmap bpopuplayout = ResourceUtil.getPngBitmap("t1_07_53");
            ResourceUtil.setBackgroundCompat(alertlayout, new BitmapDrawable(getResources(), bpopuplayout));

            deleteBtn = (Button) findViewById(R.id.alertdeletebtn);
            deleteBtn.setOnTouchListener(new buttonTouchListener());
            deleteBtn.setOnClickListener(this);

            cancelbtn = (Button) findViewById(R.id.alertcancelbtn);
            cancelbtn.setOnTouchListener(new buttonTouchListener());
            cancelbtn.setOnClickListener(this);

            msgTextview = (TextView) findViewById(R.id.msgTextview);
            msgTextview.setText(msg);

        }


        /**
         * Delete removes the bar and redraws; cancel only closes the dialog.
         */
        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.alertdeletebtn:

                    String startStr = childCollection.get(positiion).get(0).get(0);
                    String endStr = childCollection.get(positiion).get(0).get(1);

                    // An undrawn bar holds empty strings and has no digits to release.
                    if ((startStr.length() > 0) && (endStr.length() > 0)) {
                        int a = Integer.parseInt(startStr);
                        int b = Integer.parseInt(endStr);
                        if (a > b) {
                            int temp = a;
                            a = b;
                            b = temp;
                        }

                        // Gives back what drawBarOnNumber took for this bar; for example, bar 3-4
                        // adds 1.
                        userAns = userAns + (b-a);

                        // indexOf followed by remove(int) removes the digit by value. Passing a +
                        // i straight to remove would use the index overload and take out the wrong
                        // element.
                        for (int i = 0; i <= (b - a); i++) {
                            int c = barDrawnDigit.indexOf(a + i);
                            if(c>-1){
                                barDrawnDigit.remove(c);
                            }
                        }

                    }

                    // All four parallel lists drop the same index, so they stay aligned; every
                    // later bar shifts down one position.
                    groupList.remove(positiion);
                    childCollection.remove(positiion);
                    groupIsOpenList.remove(positiion);
                    isbarDrawnList.remove(positiion);
                    // The recorded open bar may now point at a different bar or past the end, so
                    // tracking restarts.
                    expandedGroupId = -1;

                    // Lines are redrawn from scratch, so each one takes the colour of its bar's
                    // new position.
                    canvasLayout.removeAllViews();
                    canvasLayout.addView(defaultlinev);
                    for(int i=0; i<childCollection.size(); i++) {
                        startStr = childCollection.get(i).get(0).get(0);
                        endStr = childCollection.get(i).get(0).get(1);
                        if ((startStr.length() > 0) && (endStr.length() > 0)) {
                                int a = Integer.parseInt(startStr);
                                int b = Integer.parseInt(endStr);
                                if (a > b) {
                                    int temp = a;
                                    a = b;
                                    b = temp;
                                }
                            DrawLine13 notLine = new DrawLine13(context, (x1+((maxBar-b) * digitLength))+4, y1, (x1+((maxBar-b) * digitLength)) + (((b-a)+1) * digitLength) - 4, y1, listColorList.get(i), lineWidth);
                            canvasLayout.addView(notLine);
                        }
                    }

                    // True when every remaining bar is drawn, including when none remain.
                    boolean isadded = true;
                    for(int i=0; i<childCollection.size(); i++) {
                       startStr = childCollection.get(i).get(0).get(0);
                       endStr = childCollection.get(i).get(0).get(1);
                       if ((startStr.length() <= 0) || (endStr.length() <= 0)) {
                           isadded = false;
                           break;
                       }
                    }

                    if(isadded){
                        // Digits were just freed, so adding is allowed again, while the check
                        // button and the bar count are withdrawn until coverage is complete again.
                        addbarbtn.setVisibility(View.VISIBLE);

                        if (checkbtn.getVisibility() == View.VISIBLE) {
                            ResourceUtil.animateScaleFade(checkbtn,  ResourceUtil.getDpAsPixelX(59),ResourceUtil.getDpAsPixelX(59), 1, 0, 100, 0);
                        }
                        if(noofdigitLayout.getVisibility() == View.VISIBLE){
                            animSet(-1,noofdigitLayout,1,0,100,0,0,0,0,ResourceUtil.getDpAsPixelX(66));
                        }
                    } else {
                        // An undrawn bar is still pending, so no further bar may be added yet.
                        addbarbtn.setVisibility(View.INVISIBLE);
                    }


                    // Refreshing rebinds the rows with renumbered labels, shifted colours and
                    // updated delete states.
                    expListAdapter.notifyDataSetChanged();
                    break;
                case R.id.alertcancelbtn:
                    break;
            }
            dismiss();
        }

        /**
         * Press feedback for the alert buttons: filled blue with white text while pressed, then
         * transparent with blue text. It returns false so the click still fires.
         */
        class buttonTouchListener implements OnTouchListener {
            @Override
            public boolean onTouch(View v, MotionEvent m) {

                switch (m.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(backgrondColor);
                        ((Button) v).setTextColor(textdownColor);
                        return false;
                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(Color.TRANSPARENT);
                        ((Button) v).setTextColor(backgrondColor);
                        return false;
                }
                return false;
            }
        }
    }
}
