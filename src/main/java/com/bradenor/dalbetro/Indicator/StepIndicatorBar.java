package com.bradenor.dalbetro.Indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of steps, one per question. Selecting a step (by tap or by selectTab) tells the
 * OnStepChangeListener which step is selected, with the tab being left and the tab selected.
 */
public class StepIndicatorBar extends LinearLayout {

    public interface OnStepChangeListener {
        void onStepChanged(int position, SITab leftTab, SITab selectedTab);
    }

    /** Told of taps on a step, before the selection moves. */
    public interface OnStepClickListener {
        default void onStepClicked(int position) {
        }
    }

    public final List<SITab> tabs = new ArrayList<SITab>();
    public OnStepChangeListener onStepChangeListener;
    public OnStepClickListener onStepClickListener;
    public int selectedPosition = -1;
    public int animationDuration;

    public StepIndicatorBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StepIndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelected(OnStepChangeListener listener) {
        onStepChangeListener = listener;
    }

    public void setOnTabClick(OnStepClickListener listener) {
        onStepClickListener = listener;
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    /** Replaces the steps by count new ones, none selected. */
    public void setTabCount(int count) {
        removeAllViews();
        tabs.clear();
        selectedPosition = -1;
        for (int i = 0; i < count; i++) {
            final SITab tab = new SITab(getContext(), i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStepClickListener != null) {
                        onStepClickListener.onStepClicked(tab.position);
                    }
                    selectTab(tab.position);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public SITab getTab(int position) {
        return tabs.get(position);
    }

    /** Selects the step at position; positions outside the steps are ignored. */
    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        SITab left = selectedPosition >= 0 ? tabs.get(selectedPosition) : tabs.get(position);
        selectedPosition = position;
        if (onStepChangeListener != null) {
            onStepChangeListener.onStepChanged(position, left, tabs.get(position));
        }
    }
}
