/*
 * Builds a news-feed screen of four fragments (a slider, two lists and a grid), each fed from its
 * own section of the newsFeed.json asset. For each section, buildFeedModels calls loadFeed, which
 * re-reads and parses the whole asset, refills the shared parallel lists and sets header and
 * headerColor from the matching section. The lists are then turned into NewNewsFeedModel objects
 * for that fragment. Because the lists and header fields are shared, each section must be built
 * and handed over before the next one is loaded.
 */
package com.bradenor.dalbetro.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.feed.ui.NewsFeedFragment;
import app.feed.ui.NewsFeedListFragment;
import app.feed.ui.NewsFeedSliderFragment;
import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.NewNewsFeedModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedActivity extends DeviceSessionActivity {
    public Context context;
    public String header = null;
    public String headerColor = null;
    public ArrayList<String> descriptions;
    public ArrayList<String> dates;
    public ArrayList<String> bannerImages;
    public ArrayList<String> types;
    public ArrayList<String> targetActions;
    public ArrayList<String> keys;
    public ArrayList<Integer> positions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed2);

        context = this;
        /* toolbar */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Dalbetro Corner");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Add the fragments to their frame containers
        FragmentTransaction fT1 = getSupportFragmentManager().beginTransaction();
        // Arguments are evaluated left to right, so header and headerColor here are the values
        // just set by this same buildFeedModels call; a section missing from the file would leave
        // the previous section's values.
        NewsFeedSliderFragment silderFragment = new NewsFeedSliderFragment(
                context, buildFeedModels("slider"), header, headerColor);
        fT1.replace(R.id.frameContainer1, silderFragment);
        fT1.commit();

        FragmentTransaction fT2 = getSupportFragmentManager().beginTransaction();
        NewsFeedListFragment listFragment2 = new NewsFeedListFragment(context, buildFeedModels("listView2"), header, headerColor);
        fT2.replace(R.id.frameContainer2, listFragment2);
        fT2.commit();

        FragmentTransaction fT3 = getSupportFragmentManager().beginTransaction();
        NewsFeedFragment gridFragment = new NewsFeedFragment(context, buildFeedModels("gridView"), header, headerColor);
        fT3.replace(R.id.frameContainer3, gridFragment);
        fT3.commit();

        FragmentTransaction fT4 = getSupportFragmentManager().beginTransaction();
        NewsFeedListFragment listFragment1 = new NewsFeedListFragment(context, buildFeedModels("listView1"), header, headerColor);
        fT4.replace(R.id.frameContainer4, listFragment1);
        fT4.commit();


    }

    /**
     * The model fields are reused for other data, as the comment below lists; the icon is chosen
     * by target action, for example "Pdftext" gives the PDF icon and any unknown action the
     * text-document icon.
     */
    public final ArrayList<NewNewsFeedModel> buildFeedModels(String type) {
        loadFeed(type);
        ArrayList<NewNewsFeedModel> FeedModels = new ArrayList<>();

        for (int i = 0; i < descriptions.size(); i++) {

            NewNewsFeedModel feedModel = new NewNewsFeedModel();
            // The feed adapters read the banner from newsId, the icon from priority, the shown
            // text from title and description, the action from date and its target from imageUrl.
            feedModel.setNewsId(context.getResources().getIdentifier(
                    bannerImages.get(i), "drawable",
                    context.getPackageName()));
            feedModel.setTitle(descriptions.get(i));
            feedModel.setDescription(dates.get(i));
            feedModel.setImageUrl(keys.get(i));
            feedModel.setDate(targetActions.get(i));
            feedModel.setPriority(targetActions.get(i).equals("TutVideoPlayerActivity") ? R.drawable.play : targetActions.get(i).equals("Pdftext") ? R.drawable.pdficon : targetActions.get(i).equals("HtmlText") ? R.drawable.htmliconimg : R.drawable.txtdoc);
            // types holds one entry per section in the file, not per item, so every model gets the
            // section count.
            feedModel.setTypeCount(types.size());
            FeedModels.add(feedModel);

        }

        return FeedModels;
    }

    public void loadFeed(String type) {


        // New lists are made on every call, so the lists a fragment was built from are not touched
        // by the next load.
        descriptions = new ArrayList<>();
        dates = new ArrayList<>();
        bannerImages = new ArrayList<>();
        positions = new ArrayList<>();
        keys = new ArrayList<>();
        targetActions = new ArrayList<>();
        types = new ArrayList<>();
        descriptions.clear();
        dates.clear();
        bannerImages.clear();
        positions.clear();
        keys.clear();
        targetActions.clear();
        types.clear();


        String json;
        try {
            // The asset is read in one pass into a buffer sized by available() and decoded as
            // UTF-8.
            InputStream is = getAssets().open("newsFeed.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

            JSONObject obj = new JSONObject(json);
            JSONArray jArray = obj.getJSONArray("feedItems");

            for (int i = 0; i < jArray.length(); i++) {

                String feedType = jArray.getJSONObject(i)
                        .getString("type");
                types.add(feedType);
                // Only the section whose "type" equals the request fills the lists; header is read
                // from its first item, so an empty items array throws here and leaves the lists
                // empty.
                if (feedType.equals(type)) {

                    headerColor = jArray.getJSONObject(i).getString(
                            "headerColor");

                    JSONArray mJSONArrayNewsFeed = jArray.getJSONObject(i)
                            .getJSONArray("items");
                    header = mJSONArrayNewsFeed.getJSONObject(0).getString(
                            "header");

                    for (int j = 0; j < mJSONArrayNewsFeed.length(); j++) {

                        descriptions.add(mJSONArrayNewsFeed.getJSONObject(j)
                                .getString("description"));
                        dates.add(mJSONArrayNewsFeed.getJSONObject(j)
                                .getString("date"));
                        bannerImages.add(mJSONArrayNewsFeed.getJSONObject(j)
                                .getString("bannerImage"));
                        positions.add(mJSONArrayNewsFeed.getJSONObject(j)
                                .getInt("position"));
                        keys.add(mJSONArrayNewsFeed.getJSONObject(j)
                                .getString("key"));
                        targetActions.add(mJSONArrayNewsFeed.getJSONObject(j)
                                .getString("targetAction"));

                    }
                    // reorder the items by their "position" field
                    for (int k = 0; k < mJSONArrayNewsFeed.length(); k++)
                        for (int l = 0; l < mJSONArrayNewsFeed.length(); l++)
                            if (mJSONArrayNewsFeed.getJSONObject(k).getInt(
                                    "position") == l) {
                                descriptions.set(l, mJSONArrayNewsFeed
                                        .getJSONObject(k).getString(
                                                "description"));
                                dates.set(l, mJSONArrayNewsFeed
                                        .getJSONObject(k).getString(
                                                "date"));
                                bannerImages.set(l, mJSONArrayNewsFeed
                                        .getJSONObject(k).getString(
                                                "bannerImage"));
                                keys.set(l, mJSONArrayNewsFeed
                                        .getJSONObject(k).getString(
                                                "key"));
                                targetActions.set(l, mJSONArrayNewsFeed
                                        .getJSONObject(k).getString(
                                                "targetAction"));


                            }
                }

                // An empty LinearLayout whose id is the section index is added for every section,
                // matching or not, so four calls add four per section.
                LinearLayout linearLayFrame = (LinearLayout) findViewById(R.id.linearLayFrame);
                LinearLayout linearLay = new LinearLayout(context);
                linearLayFrame.addView(linearLay);
                linearLay.setId(i);


            }

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, so only Up does anything.
        return true;
    }
}
