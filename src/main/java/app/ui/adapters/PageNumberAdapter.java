/*
 * Lists subtopics in a dialog, each row showing its title and a strip of numbered page badges.
 * titles gives one row per key, in key order, and pageGroups maps each page index to the key of
 * the subtopic it belongs to. Binding collects the pages for a row's key and builds one TextView
 * per page. Tapping a badge reports the topic, the page index, selectedIndex and the row's first
 * and last page to callback, then dismisses dialog.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BoundsCallback;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class PageNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int topicId;
    public int selectedIndex;
    public SparseArray<String> titles;
    /**
     * Keys are zero-based page indices and values are title keys; several pages can share one
     * title key.
     */
    public SparseIntArray pageGroups;
    public BoundsCallback callback;
    public Dialog dialog;
    public int selectedGroup;
    public int selectedPage;

    public PageNumberAdapter(Context context, int topicId, int selectedIndex, SparseArray<String> titles, SparseIntArray pageGroups,
                             BoundsCallback callback, Dialog dialog, int selectedGroup, int selectedPage) {
        this.context = context;
        this.topicId = topicId;
        this.selectedIndex = selectedIndex;
        this.titles = titles;
        this.pageGroups = pageGroups;
        this.callback = callback;
        this.dialog = dialog;
        this.selectedGroup = selectedGroup;
        this.selectedPage = selectedPage;
    }

    @Override
    public int getItemCount() {
        // A null titles array yields no rows.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewHelper.inflateLayout(viewGroup, R.layout.navigation_screen_dialog_subrow, viewGroup, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int i) {
        PageViewHolder holder = (PageViewHolder) viewholder;

        int key = titles.keyAt(holder.getAdapterPosition());

        PageViewHolder.getSubTopicTitle(holder).setText(titles.get(key));
        ArrayList<Integer> pages = new ArrayList<>();
        // SparseIntArray iterates in ascending key order, so pages come out sorted. For pageGroups
        // mapping 0 to 5, 1 to 5 and 2 to 7, with titles keyed 5 and 7, row 0 collects pages 0 and
        // 1 and row 1 collects page 2. A key with no pages leaves the row with a title only.
        for(int index=0; index < pageGroups.size(); index++){
            int pageKey = pageGroups.keyAt(index);
            int pagevalue = pageGroups.valueAt(index);
            if(pagevalue == key){
                pages.add(pageKey);
            }
        }

        // Recycled rows still hold the badges from their last binding, so these are cleared first;
        // without this step, badges would pile up on each rebind.
        PageViewHolder.getNodesLayout(holder).removeAllViews();
        DrawUtils.getInstance().setBorderBackground(PageViewHolder.getParentLayout(holder), Color.TRANSPARENT, Color.DKGRAY,
                ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(4));

        int titleTextColor = ContextCompat.getColor(context, R.color.text_color);

        for (int index = 0; index < pages.size(); index++) {
            final int itemPos = pages.get(index);
            // Badges show one-based numbers, so page index 2 is labelled 3, and the selection
            // check compares this one-based value with selectedPage.
            final int pageNumber = pages.get(index) + 1;

            TextView textView = new TextView(context);
            textView.setText(String.valueOf(pageNumber));
            textView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(titleTextColor);

            int imgResourceId = R.mipmap.ic_pagination;

            // selectedIndex and selectedGroup are fixed for the whole adapter, so either every row
            // may show a highlight or none does. Within that, only the badge numbered selectedPage
            // gets the selected image.
            if(selectedIndex == selectedGroup && pageNumber == selectedPage)
                imgResourceId = R.mipmap.ic_pagination_selected;

            textView.setBackgroundResource(imgResourceId);
            LinearLayout.LayoutParams lories = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lories.setMarginStart(ResourceUtil.getDpAsPixelX(16));
            PageViewHolder.getNodesLayout(holder).addView(textView, lories);

            textView.setOnClickListener(v -> {
                ViewHelper.appendTopicAndPosition(ViewHelper.newBuilderWithString("topicId : "), topicId, " - itemPos : ", itemPos);
                // A badge exists only when pages has at least one entry, so the first and last
                // lookups always find a page. They give the row's lowest and highest page index as
                // the bounds.
                callback.onBoundsSet(topicId, itemPos, selectedIndex, pages.get(0), pages.get(pages.size() - 1));
                dialog.dismiss();
            });
        }
    }

    class PageViewHolder extends RecyclerView.ViewHolder {

        public TextView subTopicTitle;
        public LinearLayout nodesLayout, parentLayout;

        public PageViewHolder(View view) {
            super(view);

            this.nodesLayout = (LinearLayout) view.findViewById(R.id.nodesLayout);
            this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);

            this.subTopicTitle = (TextView) view.findViewById(R.id.txtVwSubTopicTitle);
        }

        public static TextView getSubTopicTitle(PageViewHolder holder) {
            return holder.subTopicTitle;
        }

        public static LinearLayout getNodesLayout(PageViewHolder holder) {
            return holder.nodesLayout;
        }

        public static LinearLayout getParentLayout(PageViewHolder holder) {
            return holder.parentLayout;
        }
    }
}
