/*
 * Handles a tap on a reply chip in a ChatAdapter option message. The tapped chip is marked and
 * recoloured, and the chip's text then decides what happens. Two fixed labels open ChatActivity or
 * AutoChatActivity and finish the current activity. Otherwise, if the chosen question has further
 * ids, ChatAdapter.addSelectionMessages adds the next step. If it has none, a closing message with
 * options 105 and 106 is appended, the exchange is logged to ChatAdapter.chatMessages, and the
 * list scrolls to the end. The owner's selectedIndex, showHeader, isEnabled and isDisabled flags
 * carry state between taps and decide whether an earlier reply is removed first.
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.bradenor.dalbetro.activity.AutoChatActivity;
import com.bradenor.dalbetro.activity.ChatActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AutoRecyclerMessage;
import com.bradenor.dalbetro.models.ChatMessage;

import java.util.Date;

public class ChipClickListener implements View.OnClickListener  {
    
    public final ChatAdapter owner;
    
    public final int position;
    
    /**
     * Option ids of the message that was tapped; its length is taken as the number of chips in
     * holder.chipGroup.
     */
    public final int[] ints;
    
    public final ChatAdapter.ChatViewHolder holder;
    
    public final Chip chip;
    
    /**
     * One-based: questionList is read at index - 1, so index 1 maps to the first question.
     */
    public final int index;
    
    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Example: with selectedIndex 2, a tap at position 4 sets showHeader and clears isEnabled.
        // The non-leaf branch then takes its else path, which records 4 as selectedIndex and
        // re-enables.
        if (position > owner.selectedIndex) {
            owner.showHeader = true;
            owner.isEnabled = false;
        }

        // The chips' tags are cleared before this one is tagged, so after the tap only the tapped
        // chip carries "clicked" when the tags are copied into chipTags.
        owner.clearChipTags(ints.length, holder.chipGroup);
        chip.setTag("clicked");
        chip.setChipBackgroundColor(owner.activity.getResources().getColorStateList(R.color.chat_sent_color));

        // The match is on the displayed text against string resources, so changing those strings
        // changes which chips navigate away.
        if (chip.getText().toString().equals(owner.activity.getString(R.string.talkToRepresentative))) {
            intent = new Intent(owner.activity, ChatActivity.class);
        } else {

            if (chip.getText().toString().equals(owner.activity.getString(R.string.rootQuery))) {
                intent = new Intent(owner.activity, AutoChatActivity.class);

            } else {

                // A question with further ids leads to another selection step; one without ids is
                // a leaf that ends in the fixed follow-up.
                if (owner.questionList.get(index - 1).getIds().length > 0) {
                    ChatAdapter.ChatViewHolder.getSentMessage(holder).setText(chip.getText().toString());

                    // When a selection is re-made while enabled, the message after this one is
                    // removed before the new selection is added, so the new reply takes its place
                    // instead of piling up.
                    if (owner.messages.size() >= position + 1 && owner.isEnabled) {
                        owner.messages.remove(position + 1);
                        ChatAdapter.addSelectionMessages(owner, index, position, chip.getText().toString(), ints, holder, owner.showHeader);
                    } else {
                        owner.selectedIndex = position;
                        ChatAdapter.addSelectionMessages(owner, index, position, chip.getText().toString(), ints, holder, owner.showHeader);
                        owner.isEnabled = true;
                    }

                } else {
                    ChatAdapter.ChatViewHolder.getSentMessage(holder).setText(chip.getText().toString());
                    // isDisabled is set after the first leaf answer, so any later leaf answer
                    // first removes the message that follows this one.
                    if (owner.isDisabled) {
                        owner.messages.remove(position + 1);
                    }
                    String chipText = chip.getText().toString();
                    owner.notifyDataSetChanged();
                    owner.isDisabled = true;

                    // a leaf answer is followed by the fixed options 105 and 106
                    int[] followUpIds = {105, 106};
                    AutoRecyclerMessage message = new AutoRecyclerMessage();
                    message.setMessage(owner.questionList.get(index - 1).getMessage());
                    message.setOptionCount(followUpIds.length);
                    message.setOptionIds(followUpIds);
                    String[] labels = new String[followUpIds.length];
                    for (int j = 0; j < labels.length; j++) {
                        // The labels use the same one-based mapping, so ids 105 and 106 read
                        // questionList entries 104 and 105.
                        labels[j] = owner.questionList.get(followUpIds[j] - 1).getLabel();
                    }
                    message.setOptionLabels(labels);
                    String[] defaultTags = new String[followUpIds.length];
                    for (int j = 0; j < defaultTags.length; j++) {
                        defaultTags[j] = "defaultVal";
                    }
                    message.setOptionTags(defaultTags);

                    // remember which chips of the answered message were clicked
                    String[] chipTags = new String[ints.length];
                    for (int j = 0; j < ints.length; j++) {
                        // Each chip's tag is copied into the answered message's option tags, which
                        // keeps "clicked" on the chosen chip.
                        chipTags[j] = (String) holder.chipGroup.getChildAt(j).getTag();
                    }
                    // Messages at position - 1 and position are updated, so position must be at
                    // least 1 here.
                    owner.messages.get(position - 1).setShowHeader(owner.showHeader);
                    owner.messages.get(position).setOptionTags(chipTags);
                    owner.notifyDataSetChanged();
                    // The message is appended last, which makes it the size - 1 target that
                    // ScrollToLastItemRunnable scrolls to.
                    owner.messages.add(message);

                    // record the user's choice and the reply in the chat history
                    boolean[] incoming = {false, true};
                    // Two history entries are written: the user's chip text with admin false, then
                    // the reply with admin true, each stamped by owner.dateFormat at that moment.
                    String[] texts = {chipText, owner.questionList.get(index - 1).getMessage()};
                    for (int j = 0; j < 2; j++) {
                        owner.currentMessage = new ChatMessage();
                        owner.currentMessage.setAdmin(Boolean.valueOf(incoming[j]));
                        owner.currentMessage.setMessage(texts[j]);
                        owner.currentMessage.setTimestamp(owner.dateFormat.format(new Date()));
                        ChatAdapter.chatMessages.add(owner.currentMessage);
                    }
                    // The scroll is posted 200 ms later on the current thread's looper, so it runs
                    // only after this click handler has returned.
                    new Handler().postDelayed(new ScrollToLastItemRunnable(owner), 200L);
                }
            }
        }
        // Only the two navigation branches set intent; the current activity is finished after
        // starting the new one.
        if (intent != null) {
            owner.activity.startActivity(intent);
            owner.activity.finish();
        }
    }

    public ChipClickListener(ChatAdapter chatAdapter, int i, int[] iArr, ChatAdapter.ChatViewHolder chatViewHolder, Chip chip, int i2) {
        owner = chatAdapter;
        position = i;
        ints = iArr;
        holder = chatViewHolder;
        this.chip = chip;
        index = i2;
    }
}
