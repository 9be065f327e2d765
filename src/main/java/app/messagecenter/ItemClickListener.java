/*
 * Row click handler that opens the item's actionUrl through the owning adapter's dialog, except
 * for items titled Push Notification in any letter case.
 */
package app.messagecenter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final MessageItem item;
    public final MessageAdapter owner;

    public ItemClickListener(MessageAdapter owner,MessageItem item) {
        this.owner=owner;
        this.item=item;
    }

    @Override
    public void onClick(View v) {

        if (!item.title.equalsIgnoreCase("Push Notification")) {
            owner.showUrlDialog(item.actionUrl);
        }
    }
}
