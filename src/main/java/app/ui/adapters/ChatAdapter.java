/*
 * Drives a guided chat in which each row is a question with a set of choice chips. messages holds
 * the rows shown, and questionList holds the question bank, whose entries are looked up by 1-based
 * id. When a choice is made, addSelectionMessages records the chip tags of the answered row and
 * flags the row before it. It then appends the follow-up question built from the chosen entry and
 * logs the user's choice plus an admin prompt to chatMessages. Timestamps are written in the
 * adapter's yyyy-MM-dd'T'HH:mm:ss pattern and parsed back in that pattern when rows are bound.
 */
package app.ui.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AutoJSONMessageList;
import com.bradenor.dalbetro.models.AutoRecyclerMessage;
import com.bradenor.dalbetro.models.ChatMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public boolean showHeader = false, isDisabled = false, isEnabled = false;
    public AutoRecyclerMessage currentQuestion;
    /**
     * Static, so every ChatAdapter shares one transcript, and each constructor call discards the
     * previous transcript and starts a new one.
     */
    public static ArrayList<ChatMessage> chatMessages;
    public ChatMessage currentMessage;
    public ArrayList<AutoJSONMessageList> questionList;
    public ArrayList<AutoRecyclerMessage> messages;
    public RecyclerView recyclerView;
    public DateFormat dateFormat;
    public int selectedIndex = 0;

    public ChatAdapter(Activity activity, ArrayList<AutoJSONMessageList> questionList,
                       ArrayList<AutoRecyclerMessage> messages, RecyclerView recyclerView) {
        this.activity = activity;
        this.questionList = questionList;
        this.messages = messages;
        this.recyclerView = recyclerView;

        // Seeds the transcript with an admin message carrying the first row's title. messages must
        // hold at least one item, or get(0) throws.
        chatMessages = new ArrayList<>();
        currentMessage = new ChatMessage();
        // This is the pattern onBindViewHolder uses to parse row subtitles, so timestamps written
        // here can be read back there.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        currentMessage.setAdmin(true);
        currentMessage.setMessage(messages.get(0).getTitle());
        currentMessage.setTimestamp(dateFormat.format(new Date()));
        chatMessages.add(currentMessage);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Resets the tag of the first len children to "defaultVal". That is the marker
     * addSelectionMessages copies into a row's names and that binding reads as an unselected chip.
     * len must not exceed the group's child count.
     */
    public final void clearChipTags(int len, ChipGroup chipGroup) {
        for (int i = 0; i < len; i++) {
            chipGroup.getChildAt(i).setTag("defaultVal");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same received-question layout; viewType is not consulted.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_chat_questions_receiver, parent, false);
        ChatViewHolder chatViewHolder = new ChatViewHolder(itemView, null);
        return chatViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // The currentQuestion field is overwritten on each bind, so it holds whichever row was
        // bound last.
        currentQuestion = messages.get(position);
        // The recycled row's chips are cleared first, and rebuilt only when the question has
        // choices.
        chatViewHolder.chipGroup.removeAllViews();
        if (currentQuestion.getCount() > 0) {
            int[] positions = currentQuestion.getIds();
            for (int i = 0; i < positions.length; i++) {
                Chip chip = new Chip(activity, null, R.attr.CustomChipChoiceStyle);
                // Converts 4dp to pixels for the current density, e.g. 8 px at density 2.0.
                int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, activity.getResources().getDisplayMetrics());
                ChipGroup.LayoutParams marginLayoutParams = new ChipGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margins here and the vertical chip spacing below are raw pixel values,
                // unlike the padding.
                marginLayoutParams.setMargins(0, 8, 0, 8);
                chip.setLayoutParams(marginLayoutParams);
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                chip.setTextColor(Color.WHITE);
                chip.setChipStartPadding(paddingDp);
                chip.setText(currentQuestion.getItems()[i]);
                chip.setTag("defaultVal");
                // id is the question-bank id for this choice. The listener also receives the row
                // position and every id of the row.
                final int index = i, id = positions[index];
                chip.setOnClickListener(new ChipClickListener(this, position, positions, chatViewHolder, chip, id));
                // A name of "defaultVal" paints the chip in the default chip colour; any other
                // value paints it in the sent-message colour, marking it as chosen.
                if (currentQuestion.getNames()[index].equals("defaultVal")) {
                    chip.setChipBackgroundColor(activity.getResources().getColorStateList(R.color.chipBackgroundColor));
                } else {
                    chip.setChipBackgroundColor(activity.getResources().getColorStateList(R.color.chat_sent_color));
                }
                chatViewHolder.chipGroup.addView(chip);
                chatViewHolder.chipGroup.setChipSpacingVertical(16);
            }
        }
        ChatViewHolder.getReceivedMessage(chatViewHolder).setText(currentQuestion.getTitle());
        // The subtitle is parsed with the timestamp pattern and shown in "h:mm a,  d MMM" form. A
        // missing or malformed subtitle lands in the catch and leaves the time blank.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat spf2 = new SimpleDateFormat("h:mm a," + "  d MMM");
        String newDateString = "";
        try {
            Date d = spf.parse(currentQuestion.getSubtitle());
            newDateString = spf2.format(d);
        } catch (Exception e) {
            newDateString = "";
            e.printStackTrace();
        }
        ChatViewHolder.getReceivedTime(chatViewHolder).setText(newDateString);
        // A flagged row disables one chip per id, so an answered question cannot be answered
        // again.
        if (currentQuestion.isFlag()) {
            for (int i = 0, len = currentQuestion.getIds().length; i < len; i++) {
                chatViewHolder.chipGroup.getChildAt(i).setEnabled(false);
            }
        }
    }

    /**
     * Holds the row's text views and chip group; the static getters just return those fields from
     * the holder passed in.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView receivedMessage, receivedTime, sentMessage;
        public ChipGroup chipGroup;

        public ChatViewHolder(View view, ChipClickListener chipListener) {
            super(view);
            RelativeLayout textMessageLayout = view.findViewById(R.id.text_message_layout);
            receivedMessage = view.findViewById(R.id.text_message_received);
            chipGroup = view.findViewById(R.id.chipGroupReceived);
            sentMessage = view.findViewById(R.id.sent_text_message);
            receivedTime = view.findViewById(R.id.received_message_time);
        }

        public static TextView getReceivedMessage(ChatViewHolder chatViewHolder) {
            return chatViewHolder.receivedMessage;
        }

        public static TextView getReceivedTime(ChatViewHolder chatViewHolder) {
            return chatViewHolder.receivedTime;
        }

        public static TextView getSentMessage(ChatViewHolder chatViewHolder) {
            return chatViewHolder.sentMessage;
        }
    }

    /**
     * position is the 1-based questionList index of the chosen entry, and prevPosition is the
     * index in messages of the answered row. The length of the int array named messages sets how
     * many chip tags are read. holder must be the answered row's holder.
     */
    public static void addSelectionMessages(ChatAdapter chatAdapter, final int position, final int prevPosition, String sentMessage, int[] messages, ChatViewHolder holder, boolean isFlag) {
        chatAdapter.notifyDataSetChanged();
        AutoRecyclerMessage currentQuestion = new AutoRecyclerMessage();
        // Example: position 3 reads questionList entry 2. If that entry's ids are {5, 6}, the new
        // chips show the bodies of entries 4 and 5.
        int[] currentIds = chatAdapter.questionList.get(position - 1).getIds();
        currentQuestion.setIds(currentIds);
        currentQuestion.setCount(currentIds.length);
        String[] displayMessages = new String[currentIds.length];
        for (int i = 0; i < displayMessages.length; i++) {
            int index = currentIds[i];
            displayMessages[i] = chatAdapter.questionList.get(index - 1).getBody();
        }
        // Every new choice starts as "defaultVal", so it renders unselected.
        String[] names = new String[currentIds.length];
        for (int i = 0; i < currentIds.length; i++) {
            names[i] = "defaultVal";
        }
        currentQuestion.setNames(names);
        currentQuestion.setItems(displayMessages);
        String messageForValidation = chatAdapter.activity.getString(R.string.selectionChatText) + sentMessage + chatAdapter.activity.getString(R.string.selectionChatText1);
        currentQuestion.setTitle(messageForValidation);

        DateFormat sdf = chatAdapter.dateFormat;
        String currentDate = sdf.format(new Date());
        currentQuestion.setSubtitle(currentDate);
        // Reads one tag per entry of the messages array from the holder's chips, in chip order, so
        // that array must not be longer than the chip count.
        String[] messageNames = new String[messages.length];
        for (int i = 0; i < messageNames.length; i++) {
            ChipGroup chipGroup = holder.chipGroup;
            View currentChip = chipGroup.getChildAt(i);
            messageNames[i] = (String) currentChip.getTag();
        }
        // The guard keeps prevPosition - 1 from reaching -1 when the first row is answered. The
        // row before the answered one takes isFlag, which disables its chips on its next bind.
        if (prevPosition >= 1) {
            chatAdapter.messages.get(prevPosition - 1).setFlag(isFlag);
        }
        chatAdapter.messages.get(prevPosition).setNames(messageNames);
        chatAdapter.notifyDataSetChanged();
        // Appending grows getItemCount by one, so the follow-up question becomes the new last row.
        chatAdapter.messages.add(currentQuestion);
        // The transcript gets two entries in this order: the user's choice with admin false, then
        // the admin prompt with admin true. The prompt has the same text as the new row's title.
        boolean[] isReceiver = {false, true};

        String[] messagesToSend = {sentMessage, chatAdapter.activity.getString(R.string.selectionChatText) + sentMessage + chatAdapter.activity.getString(R.string.selectionChatText1)};
        for (int i = 0; i < isReceiver.length; i++) {
            chatAdapter.currentMessage = new ChatMessage();
            chatAdapter.currentMessage.setAdmin(isReceiver[i]);
            chatAdapter.currentMessage.setMessage(messagesToSend[i]);
            chatAdapter.currentMessage.setTimestamp(chatAdapter.dateFormat.format(new Date()));
            chatAdapter.chatMessages.add(chatAdapter.currentMessage);

        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The scroll task runs 200 ms after this call returns.
        new Handler().postDelayed(new ScrollToLastItemTaskRunnable(chatAdapter), 200);
    }
}
