/*
 * Binds news items into rows with a title, a second text line, a banner image and a play icon, and
 * launches content on tap. Both images are set from int getters, getNewsId and getPriority, used
 * as drawable resource ids, and the second text line shows getDescription. Tapping the row's
 * itemLayout reports the position through listener. It then opens either the video player or the
 * text screen, chosen by comparing the item's getDate string with the video player's class name.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.overlay.IndexCallback;

import com.bradenor.dalbetro.activity.NewNewsFeedTextActivity;
import com.bradenor.dalbetro.activity.TutVideoPlayerActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.NewNewsFeedModel;

import java.util.ArrayList;

public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.NewsFeedViewHolder> {

    public ArrayList<NewNewsFeedModel> items;
    public Context context;
    public int layoutMode;
    public IndexCallback listener;

    /**
     * The listener and context must be non-null, because every row tap calls listener and starts
     * an activity from context.
     */
    public NewsFeedAdapter(Context context, ArrayList<NewNewsFeedModel> items, IndexCallback listener) {
        this.listener = listener;
        this.context = context;
        this.context.getResources();
        this.items = items;
        this.layoutMode = layoutMode;
    }

    @Override
    public NewsFeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(R.layout.rownewsfeedlist2, viewGroup, false);
        NewsFeedViewHolder mh = new NewsFeedViewHolder(view);
        return mh;
    }

    @Override
    public void onBindViewHolder(NewsFeedViewHolder holder, final int i) {
        holder.descriptionView.setText(items.get(i).getTitle());
        holder.dateView.setText(items.get(i).getDescription());
        holder.bannerImage.setImageResource(items.get(i).getNewsId());
        holder.playButton.setImageResource(items.get(i).getPriority());

        // These values are read at bind time and captured by the lambda, so a later change to the
        // item at this index does not reach an already bound row until it is rebound.
        final String targetAction =items.get(i).getDate();
        final String url=items.get(i).getImageUrl();
        final String description=items.get(i).getTitle();

        holder.itemLayout.setOnClickListener(v -> {
            listener.onIndexChanged(i);
            Intent intent=null;
            // Routing matches the banner pager: the exact string "TutVideoPlayerActivity" passes
            // the URL as "urlForUtube", and anything else sends url, description and
            // targetActionlist extras. A null action throws NullPointerException.
            if (targetAction.equals("TutVideoPlayerActivity")){
                intent = new Intent(context, TutVideoPlayerActivity.class);
                intent.putExtra("urlForUtube", url);
            }else {
                intent = new Intent(context, NewNewsFeedTextActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("description",description);
                intent.putExtra("targetActionlist",targetAction);
            }
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class NewsFeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView dateView;
        public TextView descriptionView;
        public ImageView bannerImage,playButton;
        public LinearLayout itemLayout;

        public NewsFeedViewHolder(View view) {
            super(view);
            this.bannerImage = (ImageView) view.findViewById(R.id.bannerImage);
            this.playButton = (ImageView) view.findViewById(R.id.playbtn);
            this.descriptionView = (TextView) view.findViewById(R.id.txt_description);
            this.dateView = (TextView) view.findViewById(R.id.txt_date);
            this.itemLayout=view.findViewById(R.id.itemLayList);
            // The holder registers itself on the root view, but its onClick is empty, so only the
            // itemLayout listener set during binding acts on taps.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
