/*
 * Lists chat messages in a RecyclerView, using the received layout for messages whose getAdmin is
 * true and the sent layout for the rest. The constructor puts a local greeting at the head of the
 * caller's list unless the first message already has id -1, so position 0 is normally that
 * greeting. Binding turns each UTC timestamp into a short local time and hides the time row of a
 * received message at position 0.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.callback.SessionState;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.ChatMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ChatMessage> messages;

    private class SentMessageHolder extends RecyclerView.ViewHolder {
        public TextView messageText, timeText;

        SentMessageHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.sent_text_message);
            timeText = (TextView) itemView.findViewById(R.id.sent_message_time);
            CardView cardView = (CardView) itemView.findViewById(R.id.card_chat);
            RelativeLayout r1 = (RelativeLayout) itemView.findViewById(R.id.text_message_outlay);
        }
    }

    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        public TextView messageText, timeText;

        ReceivedMessageHolder(View itemView) {
            super(itemView);

            RelativeLayout layout;

            layout = (RelativeLayout) itemView.findViewById(R.id.text_message_layout);
            messageText = (TextView) itemView.findViewById(R.id.text_message_received);
            timeText = (TextView) itemView.findViewById(R.id.received_message_time);

        }
    }

    /**
     * Changes the passed list: the greeting is added at index 0 of the same list object, so the
     * caller sees it too. A list whose first item has message id -1 counts as already holding the
     * greeting, so building a second adapter on the same list adds no second greeting.
     */
    public ChatMessageAdapter(Context context, List<ChatMessage> chatMessages) {

        this.messages = chatMessages;

        // The greeting's timestamp uses the same pattern formatTime parses, but it is written in
        // the device time zone, while formatTime reads it back as UTC.
        DateFormat dfm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // The null check guards the unboxing of getMessageId before the comparison with -1. An
        // empty list goes straight to adding the greeting.
        if (messages.size() > 0 && messages.get(0).getMessageId() != null && messages.get(0).getMessageId() == -1) {

            String logText = "Chat message " + messages.get(0).getMessage();
        } else {

            // Greeting shown as the first received message
            messages.add(0, new ChatMessage("-1", -1, -1, SessionState.chatUserId, context.getString(R.string.first_message), "-1", 0, true, dfm.format(new Date())));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        Context mContext = parent.getContext();
        // View type 2 comes from getItemViewType for admin messages; any other value, including 1,
        // gets the sent layout.
        if (viewType == 2) {

            view = LayoutInflater.from(mContext).inflate(R.layout.chat_message_received_item, parent, false);
            return new ReceivedMessageHolder(view);

        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_message_sent_item, parent, false);
            return new SentMessageHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);

        switch (holder.getItemViewType()) {
            case 1:
                String sentTime;
                sentTime = formatTime(message.getTimestamp());
                ((SentMessageHolder) holder).timeText.setText(sentTime);
                ((SentMessageHolder) holder).messageText.setText(message.getMessage());
                break;

            case 2:
                String receivedTime;
                receivedTime = formatTime(message.getTimestamp());
                ((ReceivedMessageHolder) holder).timeText.setText(receivedTime);
                ((ReceivedMessageHolder) holder).messageText.setText(message.getMessage());

                // Holders are recycled, so visibility is set on both branches; otherwise a holder
                // reused from position 0 would keep its time hidden.
                if (position == 0) {
                    ((ReceivedMessageHolder) holder).timeText.setVisibility(View.GONE);
                } else {
                    ((ReceivedMessageHolder) holder).timeText.setVisibility(View.VISIBLE);
                }
                break;

            default:

                break;

        }
    }

    @Override
    public int getItemViewType(int position) {

        if (messages.get(position).getAdmin()) {
            return 2;
        }
        return 1;
    }

    /**
     * Parses yyyy-MM-dd'T'HH:mm:ss text as UTC and renders it in the device zone with the h:mm a,
     * d MMM pattern. Any failure, including a null input, is printed and yields an empty string,
     * so the time view is then blank.
     */
    public static String formatTime(String time) {

        String formatedTime = "";
        DateFormat parseDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat formatDf = new SimpleDateFormat("h:mm a,  d MMM");
        try {
            parseDf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = parseDf.parse(time);
            formatedTime = formatDf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatedTime;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

}
