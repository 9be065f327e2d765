/*
 * Loads the filmstrip for one topic. onCreate takes lesson and topic ids from the intent extras,
 * reads that topic's JSON map from the assets, and splits each entry of its "Nodes" array into
 * parallel lists. ui() then sets the topic name and a lesson background, builds a FilmstripAdapter
 * for a horizontal RecyclerView, and set() hands it those lists and loads one strip bitmap per
 * popupBitmap name. Parsing must finish before ui() runs, because the adapter is filled from these
 * lists. A short coach-mark tutorial follows, and coachMarkStep tells onShowcaseDismissed which
 * step comes next.
 */
package com.bradenor.dalbetro.activity;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;
import app.ui.adapters.FilmstripAdapter;
import app.overlay.TapCallback;
import app.showcase.ItemActionEvent;
import app.showcase.ShowcaseListener;
import app.shape.EmptyShape;
import app.shape.RectShape2;
import app.listeners.DeviceSessionActivity;
import app.listeners.FilmstripBackListener;
import app.listeners.FilmstripListener;
import app.listeners.FilmstripPageListener;
import app.core.ResourceHelper;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilmstripActivity extends DeviceSessionActivity implements ShowcaseListener, TapCallback {

	/**
	 * Application context set in onCreate, used to open the map asset and to decode the background
	 * resource.
	 */
	public Context context;
	/**
	 * Defaults used only when the intent carries no extras; with extras, onCreate overwrites each
	 * of them.
	 */
	public int lessonId = 401, subjectId = 2, lessonNum = 1, topicId = 401,
			topicNumber = 1;
	public String mapText,
			topicName, lessonName;
    public int lessonPosition = 0;

	/**
	 * Parallel lists with one entry per node, in the order of the "Nodes" array, so index i in
	 * each list describes the same node.
	 */
	public ArrayList<String> thumbTexts = new ArrayList<String>(),
			popupTexts = new ArrayList<String>(),
			popupHeadings = new ArrayList<String>(),
            popupHeadingColors = new ArrayList<String>();

	public ArrayList<String> popupBitmaps = new ArrayList<String>();

	/**
	 * A value is appended only when the node's field is non-empty, so this list can be shorter
	 * than nodeId and its index need not match the node's index.
	 */
	public ArrayList<Integer> subscreen = new ArrayList<Integer>();

    /**
     * Unlike subscreen, these three lists get "" for a missing field, so they keep exactly one
     * entry per node.
     */
    public ArrayList<String> subscreen1 = new ArrayList<>();
    public ArrayList<String> subscreen2 = new ArrayList<>();
    public ArrayList<String> subscreen3 = new ArrayList<>();

    /**
     * Filled under the same non-empty rule as subscreen, so its length can differ from the node
     * count.
     */
    public ArrayList<Integer> has_thumbnail = new ArrayList<Integer>();

	/**
	 * screenId, rangeInitial and rangeFinal also skip nodes whose field is empty.
	 */
	public ArrayList<Integer> screenId = new ArrayList<Integer>();
	public ArrayList<Integer> rangeInitial = new ArrayList<Integer>();
	public ArrayList<Integer> rangeFinal = new ArrayList<Integer>();

	public ArrayList<Integer> nodeId = new ArrayList<Integer>();

	/**
	 * Static, so the reference is shared by every instance of this activity and is reassigned each
	 * time ui() runs.
	 */
	public static RecyclerView thumbnailList;

	public FilmstripAdapter adapter;

	/**
	 * Indexed by lessonNum - 1, so lessonNum must be 1..66 (18 + 18 + 15 + 15 entries).
	 */
	public int[] backgroundImageIds = {
		R.drawable.g07_l01_fsbg, R.drawable.g07_l02_fsbg, R.drawable.g07_l03_fsbg, R.drawable.g07_l04_fsbg, R.drawable.g07_l05_fsbg, R.drawable.g07_l06_fsbg, R.drawable.g07_l07_fsbg, R.drawable.g07_l08_fsbg, R.drawable.g07_l09_fsbg, R.drawable.g07_l10_fsbg, R.drawable.g07_l11_fsbg, R.drawable.g07_l12_fsbg, R.drawable.g07_l13_fsbg, R.drawable.g07_l14_fsbg, R.drawable.g07_l15_fsbg, R.drawable.g07_l16_fsbg, R.drawable.g07_l17_fsbg, R.drawable.g07_l18_fsbg,
		R.drawable.g08_l01_fsbg, R.drawable.g08_l02_fsbg, R.drawable.g08_l03_fsbg, R.drawable.g08_l04_fsbg, R.drawable.g08_l05_fsbg, R.drawable.g08_l06_fsbg, R.drawable.g08_l07_fsbg, R.drawable.g08_l08_fsbg, R.drawable.g08_l09_fsbg, R.drawable.g08_l10_fsbg, R.drawable.g08_l11_fsbg, R.drawable.g08_l12_fsbg, R.drawable.g08_l13_fsbg, R.drawable.g08_l14_fsbg, R.drawable.g08_l15_fsbg, R.drawable.g08_l16_fsbg, R.drawable.g08_l17_fsbg, R.drawable.g08_l18_fsbg,
		R.drawable.g09_l01_fsbg, R.drawable.g09_l02_fsbg, R.drawable.g09_l03_fsbg, R.drawable.g09_l04_fsbg, R.drawable.g09_l05_fsbg, R.drawable.g09_l06_fsbg, R.drawable.g09_l07_fsbg, R.drawable.g09_l08_fsbg, R.drawable.g09_l09_fsbg, R.drawable.g09_l10_fsbg, R.drawable.g09_l11_fsbg, R.drawable.g09_l12_fsbg, R.drawable.g09_l13_fsbg, R.drawable.g09_l14_fsbg, R.drawable.g09_l15_fsbg,
		R.drawable.g10_l01_fsbg, R.drawable.g10_l02_fsbg, R.drawable.g10_l03_fsbg, R.drawable.g10_l04_fsbg, R.drawable.g10_l05_fsbg, R.drawable.g10_l06_fsbg, R.drawable.g10_l07_fsbg, R.drawable.g10_l08_fsbg, R.drawable.g10_l09_fsbg, R.drawable.g10_l10_fsbg, R.drawable.g10_l11_fsbg, R.drawable.g10_l12_fsbg, R.drawable.g10_l13_fsbg, R.drawable.g10_l14_fsbg, R.drawable.g10_l15_fsbg
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Set to 1 once ui() shows the first showcase; each dismissal then advances it by one.
	 */
	public int coachMarkStep = 0;

	/**
	 * Order matters: extras pick the map file, the file is parsed into the lists, and only then
	 * does ui() build the adapter from them.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_filmstrip);

		ResourceUtil.setAppContext(this);
		context = this.getApplicationContext();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Each of these keys must be present whenever extras exist: a missing key gives null,
			// and the Integer cast then throws NullPointerException when it is unboxed.
			subjectId = (Integer) extras.get("SUBJECT_ID");
			lessonId = (Integer) extras.get("LESSON_ID");

			lessonNum = (Integer) extras.get("LESSON_NUM");
			lessonName = (String) extras
					.get("LESSON_NAME");

			topicId = (Integer) extras.get("topic_id");

			topicNumber = (Integer) extras
					.get("topic_number");
			topicName = extras.getString("topic_name");

            lessonPosition = (Integer) extras.get("LESSON_POSITION");

		}

		// Read the topic's map file from the assets; lines are joined without separators
		String mapFile = lessonId + "_" + topicId + "_map.txt";
		BufferedReader reader = null;
		String everything = "";
		try {
			reader = new BufferedReader(new InputStreamReader(context.getResources().getAssets()
					.open("filmstrip_map_files" + File.separator + mapFile)));
			String line;
			while ((line = reader.readLine()) != null) {
				everything = everything + line;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The reader is closed in finally, so it is released whether or not reading failed.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		this.mapText = everything;

		ViewHelper.logDebug("inside parse", mapText);
		// Malformed or empty text throws JSONException; nodes added before the failure stay in the
		// lists, and ui() still runs with them.
		try {
			JSONObject obj = new JSONObject(mapText);

			String stringLoad = "inside parse try2" + mapText;

			// The map must contain a "Nodes" array: optJSONArray yields null otherwise, and the
			// length call below would then throw NullPointerException, which the JSONException
			// handler does not catch.
			JSONArray nodesArr = obj.optJSONArray("Nodes");

			String stringLoad1 = "inside parse try3" + nodesArr
					+ "--nodesArr.length()::" + nodesArr.length();

			for(int i = 0; i < nodesArr.length(); i++) {

				JSONObject nodesarr = nodesArr.getJSONObject(i);

				// optString returns "" for a missing key, so every node needs a numeric "Id";
				// otherwise parseInt throws NumberFormatException.
				nodeId.add(Integer.parseInt(nodesarr.optString("Id").toString()));
				thumbTexts.add(nodesarr.optString("thumbnail_text").toString());
				popupTexts.add(nodesarr.optString("popup_text").toString());
				popupHeadings.add(nodesarr.optString("popup_heading").toString());
                popupHeadingColors.add(nodesarr.optString("popup_heading_color").toString());
				popupBitmaps.add(nodesarr.optString("popupBitmap").toString());

				stringLoad = "thumbTextList " + thumbTexts;

				// Example: a node with has_thumbnail "1" adds 1 here, while a node without that
				// field adds nothing.
				if (!nodesarr.optString("has_thumbnail").toString().equals(""))
					has_thumbnail.add(Integer.parseInt(nodesarr.optString("has_thumbnail").toString()));
				if (!nodesarr.optString("screenId").toString().equals(""))
					screenId.add(Integer.parseInt(nodesarr.optString("screenId").toString()));
				if (!nodesarr.optString("subscreen").toString().equals(""))
					subscreen.add(Integer.parseInt(nodesarr.optString("subscreen").toString()));
                if (nodesarr.optString("subscreen1").toString().equals("")) {
                    subscreen1.add("");
                } else {
                    subscreen1.add(nodesarr.optString("subscreen1").toString());
                }
                if (nodesarr.optString("subscreen2").toString().equals("")) {
                    subscreen2.add("");
                } else {
                    subscreen2.add(nodesarr.optString("subscreen2").toString());
                }
                if (nodesarr.optString("subscreen3").toString().equals("")) {
                    subscreen3.add("");
                } else {
                    subscreen3.add(nodesarr.optString("subscreen3").toString());
                }
				if (!nodesarr.optString("rangeInitial").toString().equals(""))
					rangeInitial.add(Integer.parseInt(nodesarr.optString("rangeInitial").toString()));
				if (!nodesarr.optString("rangeFinal").toString().equals(""))
					rangeFinal.add(Integer.parseInt(nodesarr.optString("rangeFinal").toString()));
			}

		} catch (final JSONException e) {
			String logLine = "filmcity parse:" + e.getMessage();
			e.printStackTrace();
		}
		
		ViewHelper.newBuilderWithString("Eva lessonNum  ").append(topicId).append(" top num").append(lessonPosition).toString();

		Prefs.getInstance(this);

		ui();
	}

	/**
	 * Finds the views, shows the topic name and background, wires the adapter and back button, and
	 * starts the first coach mark.
	 */
	void ui() {
		
		LinearLayout subScreenIconsLayout = (LinearLayout) findViewById(R.id.subScreenIconsLayout);
		RelativeLayout descriptionLayout = (RelativeLayout) findViewById(R.id.filmStripDescriptionLayout);
		RelativeLayout startLayout, startClickLayout;
		// Both names point to the same view; the adapter receives it as startLayout and
		// FilmstripListener as startClickLayout.
		startLayout = startClickLayout = (RelativeLayout) findViewById(R.id.startLayoutClick);
		RelativeLayout filmStripLayout = (RelativeLayout) findViewById(R.id.filmStripLayout);
		TextView stripHeading = (TextView) findViewById(R.id.stripHeading);
		TextView stripScreenText = (TextView) findViewById(R.id.stripScreenText);
		ImageView screenImage = (ImageView) findViewById(R.id.stripScreenImage);
		
		TextView topicNameView = (TextView) findViewById(R.id.topicName);
		ImageView topicBackImage = (ImageView)findViewById(R.id.topicbackImage);
		topicNameView.setText(topicName);
		
		// Example: lessonNum 1 reads index 0 (g07_l01_fsbg), and lessonNum 19 reads index 18
		// (g08_l01_fsbg).
		Bitmap screenImageBitmap = BitmapFactory.decodeResource(context.getResources(), backgroundImageIds[lessonNum - 1]);
				
		Drawable imageBitmapDrawable = new BitmapDrawable(getResources(), screenImageBitmap);	
		
		ResourceUtil.setBackgroundCompat(topicBackImage, imageBitmapDrawable);
		
		thumbnailList = (RecyclerView) findViewById(R.id.horizontal_list);
		String logUi = "inside parse thumbTextList" + thumbTexts + " popupHeadingList " + popupHeadings + " popupTextList " + popupTexts + "subscreenList " + subscreen + "popupBitmapStringList " + popupBitmaps;
		
		// Horizontal and not reversed, so thumbnails run left to right in node order.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
	    thumbnailList.setLayoutManager(layoutManager);
		
		adapter = new FilmstripAdapter(this, descriptionLayout, startLayout, stripHeading,
				stripScreenText, screenImage, 2, lessonId, lessonNum,
				lessonName, topicId, topicNumber, filmStripLayout, subScreenIconsLayout,
				topicName,  new FilmstripListener(this, startClickLayout),
				new FilmstripPageListener(this));	
		
		set(adapter, thumbTexts, popupBitmaps, popupHeadings, popupTexts, popupHeadingColors, subscreen, subscreen1, subscreen2, subscreen3, has_thumbnail, screenId, rangeInitial, rangeFinal);
		
		thumbnailList.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		findViewById(R.id.lessonActivityButton).setOnClickListener(new FilmstripBackListener(this));

		// The first showcase points at the thumbnail list with no highlight shape; raising
		// coachMarkStep to 1 lets its dismissal show the second step.
		ResourceHelper.showTutorial(Html.fromHtml(getString(R.string.coach_marks_filmstrip_one)).toString(), "FilmStripThumbnailShowcaseId", findViewById(R.id.horizontal_list), this, new EmptyShape(), this);
		coachMarkStep++;
	}

	/**
	 * Copies the parsed lists into the adapter and then loads one bitmap per entry of labels.
	 * screenIds must be non-null, because toArray is called on it further down.
	 */
	void set(FilmstripAdapter adapter, ArrayList<String> thumbTexts,
			 ArrayList<String> popupBitmaps, ArrayList<String> popupHeadings,
			 ArrayList<String> popupTexts, ArrayList<String> popupHeadingColors,
			 ArrayList<Integer> subscreen,
			 ArrayList<String> subscreen1,
			 ArrayList<String> subscreen2,
			 ArrayList<String> subscreen3,
			 ArrayList<Integer> hasThumbnail,
			 Collection<Integer> screenIds,
			 ArrayList<Integer> rangeInitial,
			 ArrayList<Integer> rangeFinal) {

		// The checks compare references, not contents, and most fields are replaced by the
		// activity's own list, so later edits to these lists reach the adapter.
		if (adapter.stripTexts != thumbTexts) {
			adapter.stripTexts = thumbTexts;
			adapter.notifyDataSetChanged();
		}
		
		// rangeInitial is stored as itemIds and rangeFinal as itemNums.
		if (adapter.itemIds != rangeInitial)	{
			adapter.itemIds = rangeInitial;
			adapter.notifyDataSetChanged();
		}
		
		if(adapter.itemNums != rangeFinal){
			adapter.itemNums = rangeFinal;
			adapter.notifyDataSetChanged();
		}
		
		// This only triggers a refresh; the ids themselves are copied into stripIds further down.
		if (screenIds != null) {
			adapter.notifyDataSetChanged();
		}

		if (adapter.labels != popupBitmaps) {
			adapter.labels = popupBitmaps;
			adapter.notifyDataSetChanged();
		}

		if (adapter.titles != popupHeadings) {
			adapter.titles = popupHeadings;
			adapter.notifyDataSetChanged();
		}
		
		if (adapter.names != popupTexts) {
			adapter.names = popupTexts;
			adapter.notifyDataSetChanged();
		}

        if (adapter.descriptions != popupHeadingColors) {
            adapter.descriptions = popupHeadingColors;
            adapter.notifyDataSetChanged();
        }

		// Unlike the fields above, thumbnailValues and thumbnailIds are appended to, so each call
		// to set() adds the entries again instead of replacing them.
		if (adapter.thumbnailValues != hasThumbnail) {
			adapter.thumbnailValues.addAll(hasThumbnail);
			adapter.notifyDataSetChanged();
		}

		if (adapter.thumbnailIds != subscreen) {
            adapter.thumbnailIds.addAll(subscreen);
			adapter.notifyDataSetChanged();
		}

		ViewHelper.newBuilderWithString("subscreenNumber.get(position)ss  ")
				.append(adapter.thumbnailIds).append(" position ").toString();
		if (adapter.lessonTitles != subscreen1) {
			adapter.lessonTitles = subscreen1;
			adapter.notifyDataSetChanged();
		}

		if (adapter.topicTitles != subscreen2) {
			adapter.topicTitles = subscreen2;
			adapter.notifyDataSetChanged();
		}

		if (adapter.subtopicTitles != subscreen3) {
			adapter.subtopicTitles = subscreen3;
			adapter.notifyDataSetChanged();
		}

		// Unbox the screen ids into an int array; the adapter gets a copy, so later edits to the
		// list do not reach it. An element that is not a Number throws ClassCastException.
		Object[] values = screenIds.toArray();
		int[] screenIdArray = new int[values.length];
		for (int index = 0; index < values.length; index++) {
			screenIdArray[index] = ((Number) Objects.requireNonNull(values[index])).intValue();
		}
		adapter.stripIds = screenIdArray;

		ViewHelper.appendListAndValue("popupImageStringList ", screenIds, "values ")
				.append(adapter.stripIds).toString();
		// Runs once per entry of labels, in label order, adding one bitmap for each, so bitmaps
		// lines up with labels by index.
		for (int count = 0; count < adapter.labels.size(); ++count) {
			ViewHelper.newBuilderWithString("popupImageStringList:  ")
					.append(adapter.labels).toString();
            // Called before each lookup with the adapter's subject, lesson and topic ids.
            ResourceUtil.setupLesson(adapter.subjectId, adapter.lessonId, adapter.topicId);
			Bitmap popupImageBitmap = ResourceUtil.getStripBitmap(adapter.labels.get(count));
			adapter.bitmaps.add(popupImageBitmap);
			String resourceName = adapter.labels.get(count);
			if (ResourceUtil.getStripBitmap(resourceName) != null)
				ViewHelper.newBuilderWithString("popupImageStringListshrdui:  ")
						.append(ResourceUtil.getStripBitmap(resourceName)).toString();
		}
	}
	
	/**
	 * onCreate has already built the adapter, so it is non-null here; the refresh redraws the
	 * thumbnails when the activity comes back to the front.
	 */
	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Example: ui() leaves the step at 1, so the first dismissal shows the tap showcase and sets
	 * it to 2; the second dismissal calls onTap, which does nothing, and sets it to 3. Later
	 * dismissals only raise the count.
	 */
	@Override
	public void onShowcaseDismissed(ItemActionEvent itemActionEvent) {

		if(coachMarkStep==1)
			ResourceHelper.showTutorial(getString(R.string.coachmark_filmstrip_tap), "FilmstripStartShowcaseId", findViewById(R.id.horizontal_list), this, new RectShape2(100, 100), this);
		else if(coachMarkStep==2)
			onTap();

		coachMarkStep++;
	}

	@Override
	public void onShowcaseDisplayed(ItemActionEvent itemActionEvent) {

	}

	@Override
	public void onTap() {

	}
}
