/*
 * Runs a drag-and-drop sorting exercise in which eight shuffled statements, shown in text views,
 * are dragged onto a left or right drop zone. Each zone is backed by a list view whose adapter
 * reads a user list that the drop handler appends to. Dragging is only enabled once the intro
 * audio completes, and each drop disables its source view. After eight drops the submit button is
 * enabled. It then alternates between marking the user's lists against the correct lists and
 * showing the correct lists, with the shared fields checkAns and butVar steering both the button
 * and the adapters.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t01.sc03;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout {

	public Context myCtx;
	  public RelativeLayout rootContainer, leftlayout, rightlayout, upperLayout;
	  public TextView prtxtview1, prtxtview2, prtxtview3, prtxtview4, prtxtview5,
	      prtxtview6, prtxtview7, prtxtview8;
	  public ListView aerobicListview, anaerobicListview;
	  public ArrayList<String> propertyList = null;
	  public Button submitbutton;
	  /**
	   * Button state: 1 before any check, 2 after marking, 3 after showing answers; states 1 and 3
	   * both lead to marking.
	   */
	  public int butVar = 1;
	  public ArrayList<String> userAerobicList = null;
	  public ArrayList<String> userAnaerobicList = null;
	  /**
	   * Hold the same HTML strings as propertyList, tags included; the adapter strips tags before
	   * comparing.
	   */
	  public ArrayList<String> correctAerobicList = null;
	  public ArrayList<String> correctAnerobicList = null;
	  public MyCustomListAdapter aerobicAdapter = null;
	  public MyCustomListAdapter anaerobicAdapter = null;
	  /**
	   * Read by every adapter's getView: 0 leaves row images untouched, 1 marks each row as
	   * matching or not, 2 gives every row the matching image.
	   */
	  public int checkAns = 0;
	  /**
	   * Counts drops on either zone; reaching 8 (one per statement) enables the submit button.
	   */
	  public int userDropCount = 0;

	  /**
	   * Inflates the screen layout, wires all views, and registers cleanup for when the screen is
	   * destroyed; the context must be an Activity, because loadContainer casts it to one.
	   */
	  public CustomView(Context context) {
	    super(context);
	    myCtx = context;
	    LayoutInflater factory = (LayoutInflater) myCtx
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    rootContainer = (RelativeLayout) factory.inflate(
	        R.layout.cbse_g07_s02_l10_t01_sc03, null);
	    // This must run before loadContainer, whose findViewById calls search only this view's
	    // descendants.
	    this.addView(rootContainer);
	    loadContainer();

	    // On screen destroy, the view disposes its resources and releases the shared media player.
	    ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
	      @Override
	      public void onScreenDestroy() {
	        disposeAll();
	        ResourceUtil.releaseMediaPlayer();
	      }
	    });
	    ResourceUtil.forceGcAndNotify();
	  }

	  /**
	   * Builds a two-stop gradient from the parsed colour strings and sets it as the view's
	   * background; Color.parseColor throws IllegalArgumentException for a string it cannot parse.
	   */
	  @SuppressWarnings("deprecation")
	  public void gradientStartToEndColorForShadow(String fromColor,
	      String toColor, View v, GradientDrawable.Orientation orientation) {
	    int[] colors = { Color.parseColor(fromColor), Color.parseColor(toColor) };
	    GradientDrawable gd = new GradientDrawable(orientation, colors);
	    ResourceUtil.setBackgroundCompat(v, gd);
	  }

	  /**
	   * Looks up every view, fills and shuffles the statements, attaches the adapters and drop
	   * listeners, then starts the intro audio that later enables dragging.
	   */
	  public void loadContainer() {

	    // let's increase the shadow of head
	    gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
	        findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);

	    gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
	        findViewById(R.id.leftheadshwimgview),
	        GradientDrawable.Orientation.TOP_BOTTOM);

	    gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
	        findViewById(R.id.rightheadshwimgview),
	        GradientDrawable.Orientation.TOP_BOTTOM);

	    submitbutton = (Button) findViewById(R.id.submitbutton);
	    ResourceUtil.setBackgroundCompat(
	        submitbutton,
	        new BitmapDrawable(getResources(), ResourceUtil
	            .getPngBitmap("t1_3_4")));
	    // Returning true consumes every touch event, so the button acts only through ACTION_UP
	    // here; ACTION_DOWN just swaps in the pressed bitmap.
	    submitbutton.setOnTouchListener(new OnTouchListener() {
	      @Override
	      public boolean onTouch(View v, MotionEvent event) {

	        switch (event.getAction()) {
	        case MotionEvent.ACTION_UP:
	          ResourceUtil.setBackgroundCompat(submitbutton, new BitmapDrawable(
	              getResources(), ResourceUtil.getPngBitmap("t1_3_4")));

	          // The label names the next action. For example, the first release marks (1→2), the
	          // second shows answers (2→3), and the third marks again (3→2).
	          if (butVar == 1 || butVar == 3) {
	            submitbutton.setText("SHOW ANSWER");
	            checkAnswer();
	            butVar = 2;

	          } else if (butVar == 2) {
	            submitbutton.setText("MY ANSWER");
	            showAnswer();
	            butVar = 3;

	          }
	          break;

	        case MotionEvent.ACTION_DOWN:
	          ResourceUtil.setBackgroundCompat(submitbutton, new BitmapDrawable(
	              getResources(), ResourceUtil.getPngBitmap("t1_3_5")));
	          break;
	        }
	        return true;
	      }
	    });

	    prtxtview1 = (TextView) findViewById(R.id.prtxtview1);
	    prtxtview2 = (TextView) findViewById(R.id.prtxtview2);
	    prtxtview3 = (TextView) findViewById(R.id.prtxtview3);
	    prtxtview4 = (TextView) findViewById(R.id.prtxtview4);
	    prtxtview5 = (TextView) findViewById(R.id.prtxtview5);
	    prtxtview6 = (TextView) findViewById(R.id.prtxtview6);
	    prtxtview7 = (TextView) findViewById(R.id.prtxtview7);
	    prtxtview8 = (TextView) findViewById(R.id.prtxtview8);

	    // Exactly eight statements are needed, because indices 0 to 7 are read below into the
	    // eight text views; shuffling gives each screen load a new order.
	    propertyList = new ArrayList<String>();
	    propertyList.add("Occurs in the presence of oxygen");
	    propertyList.add("Large amount of energy is released");
	    propertyList.add("End products are CO<sub><small>2</small></sub> and H<sub><small>2</small></sub>O");

	    propertyList.add("Occurs in the absence of oxygen");
	    propertyList.add("Less amount of energy is released");
	    propertyList.add("End products are alcohol and CO<sub><small>2</small></sub>");
	    propertyList.add("Common in all higher plants and animals");
	    propertyList
	        .add("Common in certain microorganisms but rare in higher plants and animals");

	    Collections.shuffle(propertyList);

	    // An EDITABLE buffer is required because the drop handler reads getEditableText(), which
	    // returns null for text that is not editable.
	    prtxtview1.setText(Html.fromHtml(propertyList.get(0)),
	        TextView.BufferType.EDITABLE);

	    prtxtview2.setText(Html.fromHtml(propertyList.get(1)),
	        TextView.BufferType.EDITABLE);

	    prtxtview3.setText(Html.fromHtml(propertyList.get(2)),
	        TextView.BufferType.EDITABLE);

	    prtxtview4.setText(Html.fromHtml(propertyList.get(3)),
	        TextView.BufferType.EDITABLE);

	    prtxtview5.setText(Html.fromHtml(propertyList.get(4)),
	        TextView.BufferType.EDITABLE);

	    prtxtview6.setText(Html.fromHtml(propertyList.get(5)),
	        TextView.BufferType.EDITABLE);

	    prtxtview7.setText(Html.fromHtml(propertyList.get(6)),
	        TextView.BufferType.EDITABLE);

	    prtxtview8.setText(Html.fromHtml(propertyList.get(7)),
	        TextView.BufferType.EDITABLE);

	    aerobicListview = (ListView) findViewById(R.id.aerobicListview);
	    anaerobicListview = (ListView) findViewById(R.id.AnaerobicListview);

	    // The adapters keep references to these very lists, so a drop that appends here and calls
	    // notifyDataSetChanged shows up in the list view.
	    userAerobicList = new ArrayList<String>();
	    userAnaerobicList = new ArrayList<String>();

	    correctAerobicList = new ArrayList<String>();
	    correctAnerobicList = new ArrayList<String>();
	    correctAnerobicList.add("Occurs in the absence of oxygen");
	    correctAnerobicList.add("Less amount of energy is released");
	    correctAnerobicList.add("End products are alcohol and CO<sub><small>2</small></sub>");
	    correctAnerobicList
	        .add("Common in certain microorganisms but rare in higher plants and animals");
	    correctAerobicList.add("Common in all higher plants and animals");
	    correctAerobicList.add("Occurs in the presence of oxygen");
	    correctAerobicList.add("Large amount of energy is released");
	    correctAerobicList.add("End products are CO<sub><small>2</small></sub> and H<sub><small>2</small></sub>O");

	    aerobicAdapter = new MyCustomListAdapter((Activity) myCtx,
	        userAerobicList, correctAerobicList);
	    anaerobicAdapter = new MyCustomListAdapter((Activity) myCtx,
	        userAnaerobicList, correctAnerobicList);

	    aerobicListview.setAdapter(aerobicAdapter);
	    anaerobicListview.setAdapter(anaerobicAdapter);

	    rightlayout = (RelativeLayout) findViewById(R.id.rightlayout);
	    leftlayout = (RelativeLayout) findViewById(R.id.leftlayout);
	    // One listener class serves both zones; onDrag tells them apart by comparing the view
	    // against leftlayout and rightlayout.
	    leftlayout.setOnDragListener(new MyDragListener());
	    rightlayout.setOnDragListener(new MyDragListener());
	    userDropCount = 0;

	    upperLayout = (RelativeLayout) findViewById(R.id.upperLayout);

	    // Only after playback completes is the overlay hidden and long-press dragging attached, so
	    // no statement can be dragged while the audio is still playing.
	    ResourceUtil.playAudio("cbse_g07_s02_l10_t1_03", // OnCompletionListener
	        new MediaPlayer.OnCompletionListener() {
	          @Override
	          public void onCompletion(MediaPlayer mp) {
	            upperLayout.setVisibility(View.INVISIBLE);
	            upperLayout.setClickable(false);
	            prtxtview1.setOnLongClickListener(new MyTouchListener());
	            prtxtview2.setOnLongClickListener(new MyTouchListener());
	            prtxtview3.setOnLongClickListener(new MyTouchListener());
	            prtxtview4.setOnLongClickListener(new MyTouchListener());
	            prtxtview5.setOnLongClickListener(new MyTouchListener());
	            prtxtview6.setOnLongClickListener(new MyTouchListener());
	            prtxtview7.setOnLongClickListener(new MyTouchListener());
	            prtxtview8.setOnLongClickListener(new MyTouchListener());
	          }
	        });

	  }

	  /**
	   * Shows the strings of mList, a live reference, as rows, and marks each row according to
	   * checkAns against a tag-stripped copy of the answers.
	   */
	  public class MyCustomListAdapter extends BaseAdapter {

	    public Activity mContext;
	    public ArrayList<String> mList;
	    public ArrayList<String> ansList;
	    public LayoutInflater mLayoutInflater = null;

	    public MyCustomListAdapter(Activity context, ArrayList<String> viewList,
	        ArrayList<String> answersList) {
	      mContext = context;
	      mList = viewList;
	      ansList = new ArrayList<String>();
	      for (int i = 0; i < answersList.size(); i++) {
	        // The non-greedy regex removes every tag, so "End products are
	        // CO<sub><small>2</small></sub> and H<sub><small>2</small></sub>O" becomes "End
	        // products are CO2 and H2O"; this makes matches ignore how the tags are nested.
	        ansList.add(i, answersList.get(i).replaceAll("\\<.*?>", ""));
	      }
	      mLayoutInflater = (LayoutInflater) mContext
	          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    @Override
	    public int getCount() {
	      return mList.size();
	    }

	    @Override
	    public Object getItem(int position) {
	      return mList.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	      return position;
	    }

	    /**
	     * Rows are reused through a holder kept in the view tag; each call renders the row's HTML
	     * and, depending on checkAns, sets the check image.
	     */
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	      View v = convertView;
	      MyListViewHolder holder;
	      if (v == null) {
	        LayoutInflater vi = (LayoutInflater) mContext
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        v = vi.inflate(R.layout.cbse_g07_s02_l10_t01_sc03_listitem, null);

	        holder = new MyListViewHolder(v);
	        v.setTag(holder);
	      } else {
	        holder = (MyListViewHolder) v.getTag();
	      }
	      holder.mTVItem.setText(Html.fromHtml(mList.get(position)));
	      if (checkAns == 1) {
	        // A row counts as matching when its tag-stripped text appears in ansList; for example,
	        // a statement dropped on the wrong zone is missing from that zone's answers and gets
	        // t1_3_1.
	        if (ansList.contains(mList.get(position).replaceAll("\\<.*?>", ""))) {
	          ResourceUtil.setBackgroundCompat(
	              holder.mImgVItem,
	              new BitmapDrawable(getResources(), ResourceUtil
	                  .getPngBitmap("t1_3_2")));
	        } else {
	          ResourceUtil.setBackgroundCompat(
	              holder.mImgVItem,
	              new BitmapDrawable(getResources(), ResourceUtil
	                  .getPngBitmap("t1_3_1")));
	        }
	      } else if (checkAns == 2) {
	        ResourceUtil.setBackgroundCompat(
	            holder.mImgVItem,
	            new BitmapDrawable(getResources(), ResourceUtil
	                .getPngBitmap("t1_3_2")));
	      }
	      return v;
	    }

	    class MyListViewHolder {
	      public TextView mTVItem;
	      public ImageView mImgVItem;

	      public MyListViewHolder(View baseRow) {
	        mTVItem = (TextView) baseRow.findViewById(R.id.listitemtxtview);
	        mImgVItem = (ImageView) baseRow.findViewById(R.id.checkimgview);
	      }
	    }

	  }

	  /**
	   * Clearing and re-setting the original adapters forces every row to be rebuilt so getView
	   * applies the marks for checkAns 1.
	   */
	  private void checkAnswer() {
	    checkAns = 1;
	    aerobicListview.setAdapter(null);
	    anaerobicListview.setAdapter(null);
	    aerobicListview.setAdapter(aerobicAdapter);
	    anaerobicListview.setAdapter(anaerobicAdapter);

	  }

	  /**
	   * Each new adapter lists a correct list as its own rows, and with checkAns 2 every row gets
	   * the t1_3_2 image; a later checkAnswer restores the user-list adapters.
	   */
	  private void showAnswer() {
	    checkAns = 2;
	    MyCustomListAdapter adapter = new MyCustomListAdapter((Activity) myCtx,
	        correctAerobicList, correctAerobicList);
	    MyCustomListAdapter adapter1 = new MyCustomListAdapter((Activity) myCtx,
	        correctAnerobicList, correctAnerobicList);
	    aerobicListview.setAdapter(null);
	    anaerobicListview.setAdapter(null);
	    aerobicListview.setAdapter(adapter);
	    anaerobicListview.setAdapter(adapter1);

	  }

	  class MyDragListener implements OnDragListener {

	    /**
	     * Returning true, including for ACTION_DRAG_STARTED, keeps this view receiving the later
	     * drag events, ACTION_DROP among them.
	     */
	    @Override
	    public boolean onDrag(View v, DragEvent event) {

	      int dragEvent = event.getAction();
	      switch (dragEvent) {
	      case DragEvent.ACTION_DRAG_STARTED:
	        break;
	      case DragEvent.ACTION_DRAG_ENTERED:
	        break;
	      case DragEvent.ACTION_DRAG_EXITED:
	        break;
	      case DragEvent.ACTION_DROP:
	        // Dropped, reassign View to ViewGroup
	        View draggedView = (View) event.getLocalState();
	        // The dragged view is removed from its parent and added back to that same parent.
	        ViewGroup owner = (ViewGroup) draggedView.getParent();
	        owner.removeView(draggedView);
	        owner.addView(draggedView);
	        TextView tempTV = (TextView) draggedView;
	        // Html.toHtml wraps the text in a paragraph: a 13-character "<p dir=\"ltr\">" or a
	        // 3-character "<p>" is cut from the front and 5 characters from the end. For example,
	        // "<p dir=\"ltr\">Occurs in the presence of oxygen</p>\n" becomes "Occurs in the
	        // presence of oxygen".
	        String userDropItem = Html.toHtml(tempTV.getEditableText()).toString();
	        if (!userDropItem.equals("")) {
	          if (userDropItem.substring(0, 13).equals("<p dir=\"ltr\">")) {
	            userDropItem = userDropItem.substring(13, userDropItem.length() - 5);
	          } else {
	            userDropItem = userDropItem.substring(3, userDropItem.length() - 5);
	          }
	        }
	        // Rewrites up to two "<sub>X</sub>" runs as "<sub><small>X</sub></small>". For
	        // example, "CO<sub>2</sub> and H<sub>2</sub>O" becomes "CO<sub><small>2</sub></small>
	        // and H<sub>2</sub>O" after the first pass. The tail from "</small>" then has its own
	        // run rewritten and is re-attached after the text before the last "</small>".
	        if (userDropItem.contains("<sub>")) {
	          userDropItem = userDropItem.substring(0, userDropItem.indexOf("<sub>"))
	              + "<sub><small>"
	              + userDropItem.substring(
	                  userDropItem.indexOf("<sub>") + 5,
	                  userDropItem.indexOf("</sub>"))
	              + "</sub></small>"
	              + userDropItem.substring(userDropItem.indexOf("</sub>") + 6);
	          String tempdropstr = userDropItem.substring(userDropItem
	              .indexOf("</small>"));
	          if (tempdropstr.contains("<sub>")) {
	            tempdropstr = tempdropstr.substring(0, tempdropstr.indexOf("<sub>"))
	                + "<sub><small>"
	                + tempdropstr.substring(tempdropstr.indexOf("<sub>") + 5,
	                    tempdropstr.indexOf("</sub>")) + "</sub></small>"
	                + tempdropstr.substring(tempdropstr.indexOf("</sub>") + 6);
	            userDropItem = userDropItem.substring(0,
	                userDropItem.lastIndexOf("</small>"))
	                + tempdropstr;
	          }
	        }
	        // A drop on the left zone appends to the aerobic user list and a drop on the right
	        // zone to the anaerobic one; each adapter is then told to redraw.
	        if (v == leftlayout) {
	          android.util.Log.d("left", userDropItem);
	          userAerobicList.add(userDropItem);
	          aerobicAdapter.notifyDataSetChanged();
	        } else if (v == rightlayout) {
	          userAnaerobicList.add(userDropItem);
	          anaerobicAdapter.notifyDataSetChanged();
	        }
	        // The source view is faded, emptied and disabled so the same statement cannot be
	        // dropped twice.
	        draggedView.setAlpha(0.1f);
	        userDropCount++;
	        tempTV.setText("");
	        draggedView.setEnabled(false);
	        // The count rises once per drop, so with eight statements the submit button turns on
	        // only after the last one is placed.
	        if (userDropCount == 8) {

	          submitbutton.setEnabled(true);
	          submitbutton.setVisibility(View.VISIBLE);
	        }
	        break;
	      case DragEvent.ACTION_DRAG_ENDED:
	        break;
	      default:
	        break;
	      }

	      return true;
	    }
	  }

	  /**
	   * A long press starts a drag with the pressed view as local state, which ACTION_DROP reads
	   * back; returning true consumes the long click.
	   */
	  private final class MyTouchListener implements OnLongClickListener {
	    @Override
	    public boolean onLongClick(View view) {
	      // Drag Item
	      ViewHelper.startDragWithShadow(view, ClipData.newPlainText("", ""), // no
	                                                                          // data
	                                                                          // needed
	          view,
	          0, 0);
	      return true;
	    }
	  }

}
