/*
 * Shows a row of question-number chips and tracks which one is selected. onBindViewHolder tints
 * each chip from the question's total and the mode, then overrides the tint for the selected
 * position. A tap in QuestionNumberViewHolder scrolls to the chip and reports its position to the
 * ProgressCallback. It then calls updateQuestions, which stores the new selection, rebinds all
 * rows and scrolls again.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ProgressCallback;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.ModelQuestionNumbers;

import java.util.ArrayList;

public class QuestionNumberAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ModelQuestionNumbers> questions;
    /**
     * Taken from the context by a cast, so the context must implement ProgressCallback or the
     * constructor throws ClassCastException.
     */
    public ProgressCallback listener;
    /**
     * Set only when the adapter is attached to a RecyclerView. updateQuestions and the click
     * handler dereference it, so the adapter must be attached before either runs.
     */
    public RecyclerView recycler;
    public int selectedPosition = 0;
    /**
     * Picks the tint for totals 1 and 2. With mode 0, both use the same fixed color as the other
     * totals; with any other mode, each uses its own resource color.
     */
    public int mode = 0;

    public QuestionNumberAdapter(Context context, ArrayList<ModelQuestionNumbers> ModelQuestionNumberss, int mode) {
        this.context = context;
        questions = new ArrayList<ModelQuestionNumbers>();
        // The list is copied here, so later changes to the caller's list don't show until
        // updateQuestions is called.
        questions.addAll(ModelQuestionNumberss);
        this.mode = mode;
        listener = (ProgressCallback) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflateLayout(parent, R.layout.row_questionnumbers, parent, false);
        return new QuestionNumberViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _h, int position) {
        QuestionNumberViewHolder h = (QuestionNumberViewHolder) _h;
        try {
            if (position == 0) {
                // the first item has no indicator
                h.getIndicator().setVisibility(View.GONE);
            } else
                h.getIndicator().setVisibility(View.VISIBLE);

            // Tints apply only on API 21 (LOLLIPOP) and newer; on older devices the chip keeps its
            // layout background. Total 0 is light grey, and totals other than 0, 1 and 2 use the
            // fixed color.
            if (questions.get(position).getTotal() == 0) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    h.getRowLayout().setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_grey)));
                }
            } else if (questions.get(position).getTotal() == 1) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mode == 0)
                        h.getRowLayout().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7a0852")));
                    else
                        h.getRowLayout().setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.l03_blanks_green)));
                }
            } else if (questions.get(position).getTotal() == 2) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mode == 0)
                        h.getRowLayout().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7a0852")));
                    else
                        h.getRowLayout().setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_red_shade3)));
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    h.getRowLayout().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7a0852")));
            }

            // Set after the total-based tint, so on API 21 and newer the selected chip shows the
            // primary dark color whatever its total.
            if (position == selectedPosition) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    h.getRowLayout().setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimaryDark)));
            }

            h.getNumberView().setText("" + questions.get(position).getAttempted());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateQuestions(ArrayList<ModelQuestionNumbers> questions, int position, int mode) {
        this.questions = new ArrayList<>();
        // The caller's list is used directly, not copied.
        this.questions = questions;
        this.mode = mode;
        selectedPosition = position;
        // notify the adapter's observers that the data changed
        notifyDataSetChanged();

        // Jumps without animation; the click path has already started a smooth scroll to the same
        // position.
        recycler.scrollToPosition(position);
    }

    @Override
    public int getItemCount() {
        return questions.size() > 0 ? questions.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recycler = recyclerView;
    }

    public class QuestionNumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View indicator;
        public TextView numberView;
        public LinearLayout rowLayout;

        public QuestionNumberViewHolder(View itemView, Sentinel unused) {
            super(itemView);
            indicator = itemView.findViewById(R.id.view_1);
            numberView = (TextView) itemView.findViewById(R.id.txt_questionnumber);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.ll_questionnumber);
            rowLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is not bound to a position, for example while its row
            // is being removed, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            recycler.smoothScrollToPosition(position);
            listener.onProgress(position);
            updateQuestions(questions, position, mode);
        }


        public View getIndicator() {
            return indicator;
        }

        public LinearLayout getRowLayout() {
            return rowLayout;
        }

        public TextView getNumberView() {
            return numberView;
        }



    }
}
