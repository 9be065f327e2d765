/*
 * Builds the message list in onAttach, before any view exists: a fixed welcome item, then one item
 * per entry of the JSONDATA argument, and stores a MessageAdapter over them. onCreateView later
 * inflates a RecyclerView with a vertical LinearLayoutManager and attaches that adapter, relying
 * on onAttach having run first.
 */
package app.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;
import app.messagecenter.MessageAdapter;
import app.messagecenter.MessageItem;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for Message Center home window.<br/>
 *
 */
public class MessageCenterFragment extends Fragment {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        List<MessageItem> data = new ArrayList<MessageItem>();
        MessageItem messageItem = new MessageItem();
        messageItem.title = "BrightFin Grade 8 Science & Maths!";
        messageItem.description = "Get ready to change the way you learn forever. Click here to know more about the app.";
        messageItem.actionUrl = "file:///android_asset/message_center/welcome.html";
        // Both branches leave time as a "yyyy-MM-dd HH:mm" string: without a cached value it is
        // the current time; with one, an existing time on the item is reformatted and a missing
        // one takes the current time.
        if (Prefs.getInstance(getContext()).getCachedLong()!=null){
            messageItem.time = messageItem.time!=null?(ViewHelper.newBuilderWithString("").append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(messageItem.time)).toString()):(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis()));
           new StringBuilder().append("messageItem.getTimestamp if: ").append(messageItem.time).toString();
        }else {
            messageItem.time=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
          new StringBuilder().append("messageItem.getTimestamp else: ").append(messageItem.time).toString();
        }

        // Added first, so it is always at index 0, ahead of the argument's items, which follow in
        // array order.
        data.add(messageItem);


        // Any failure reading or parsing the argument, including absent arguments, is caught here
        // and leaves the list with only the welcome item.
        try {
            JSONArray jsonResponseObject = null;
            String argumentsLog = "jsonResponseObject: " + getArguments().getString("JSONDATA");

            // JSONDATA must be a JSON array of objects with subject, body and date (and the page
            // that the item opens under deep_link). An empty array adds nothing.
            jsonResponseObject = new JSONArray(getArguments().getString("JSONDATA"));
            if (jsonResponseObject.length() > 0) {
                // A missing subject, body or date throws; items parsed before it are kept and the
                // rest are skipped, while deep_link may be absent.
                try {
                    for (int i = 0; i < jsonResponseObject.length(); i++) {
                        JSONObject jsonObject = jsonResponseObject.getJSONObject(i);
                        String sampleResponse = "onAttach1" + jsonObject;
                        MessageItem messageItem1 = new MessageItem();
                        messageItem1.title = jsonObject.getString("subject");
                        messageItem1.description = jsonObject.getString("body");
                        messageItem1.time = jsonObject.getString("date");
                        messageItem1.actionUrl = jsonObject.optString("deep_link");

                        data.add(messageItem1);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new MessageAdapter(getContext(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.msg_center_recycleview, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.messages_recycler_view);
        recyclerView.setHasFixedSize(true); //Size of RV will not change
        // Keeps up to three off-screen item views ready for reuse without rebinding.
        recyclerView.setItemViewCacheSize(3);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager); //Setting the layout manager
        recyclerView.setAdapter(adapter); //setting the recyclerview adapter.
        return rootView;
    }
}
