/*
 * RecyclerView adapter that binds MessageItem rows to title, description and time text views, sets
 * up the image loader, and opens a row's actionUrl in a WebView dialog when the row is clicked.
 * Rows are inflated from message_list_item into MessageViewHolder; clicks go through
 * ItemClickListener back to showUrlDialog, whose WebView uses UrlOverrideClient and whose Close
 * button uses DialogDismissListener.
 */
package app.messagecenter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept as given, not copied; binding and getItemCount read it directly, so changes to it need
     * a matching notify call.
     */
    public List<MessageItem> items;

    public String tag="MessageAdapter";

    public MessageAdapter(Context context, List<MessageItem> items) {
        this.context = context;
        this.items=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= ViewHelper.inflateLayout( parent,R.layout.message_list_item,parent,false);

        return new MessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MessageViewHolder holder_=(MessageViewHolder)holder;
        String key=tag;
        MessageItem item= items.get(position);
        item.setPosition(position);
        String message_item="messageItem-"+ item.title;
        key=tag;

        holder_.titleView.setText(item.title);
        holder_.descView.setText(item.description);
        String time=item.time;
        // Only strings containing T are rewritten, every T becoming a space before the
        // substringFromEnd step; other times are shown unchanged.
        if(time.contains("T")){
            time=time.replaceAll("T"," ");
            time=ViewHelper.substringFromEnd(time,-3,0);
        }
        holder_.timeView.setText(time);
        // A new Picasso instance is built on every bind, with an OkHttp3 downloader and debug
        // indicators and logging turned on.
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(new OkHttp3Downloader(context));
        Picasso picassoCache=builder.build();
        picassoCache.setIndicatorsEnabled(true);
        picassoCache.setLoggingEnabled(true);
        try {
            // Picasso accepts a singleton only once, so later binds throw IllegalStateException
            // here, which is caught; Picasso.get() then returns the instance installed first.
            Picasso.setSingletonInstance(picassoCache);
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

        Picasso.get().load(item.imageUrl)
                .resize(100, 100)
                .centerCrop();
        // A fresh listener on each bind ties the click to the item now shown in this recycled row.
        holder_.itemView.setOnClickListener(new ItemClickListener(this,item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView descView;
        public TextView timeView;


        public MessageViewHolder(final View rowView){
            super(rowView);
            titleView=rowView.findViewById(R.id.message_title);
            descView=rowView.findViewById(R.id.message_desc);
            timeView=rowView.findViewById(R.id.message_time);

        }


    }

    /**
     * Opens actionUrl in a WebView inside an AlertDialog built from the adapter's context, which
     * must be able to host a dialog; links followed inside stay in the same WebView.
     */
    public final void showUrlDialog(String actionUrl){

        AlertDialog.Builder d_=new AlertDialog.Builder(context);
        d_.setTitle("");
        WebView wv = new WebView(context);
        wv.loadUrl(actionUrl);
        wv.setWebViewClient(new  UrlOverrideClient(this));

        d_.setView(wv);
        d_.setNegativeButton("Close", new  DialogDismissListener(this));
        d_.show();


    }
}
