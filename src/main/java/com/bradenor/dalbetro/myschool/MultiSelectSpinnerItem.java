/*
 * Turns a Spinner into a multi-choice picker. Tapping it opens an AlertDialog with one checkbox
 * per entry in items, using selected as the starting ticks. Each tick updates selected in place
 * and rewrites the spinner's single adapter row to the comma-joined checked labels. items and
 * selected are parallel arrays that setItems creates together, so it must run before any
 * selection, click or query method, because all of those index both arrays.
 */
package com.bradenor.dalbetro.myschool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectSpinnerItem extends Spinner implements
        DialogInterface.OnMultiChoiceClickListener {

    /**
     * Labels shown in the dialog; index i here pairs with selected[i].
     */
    public String[] items = null;
    /**
     * Check state for each item, the same length as items, and handed to the dialog as its
     * starting ticks.
     */
    public boolean[] selected = null;
    /**
     * After setItems, holds one row: the text the closed spinner shows.
     */
    public ArrayAdapter<String> adapter;

    public MultiSelectSpinnerItem(Context context) {
        super(context);
        adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item);
        // Calls super.setAdapter because this class's own setAdapter override throws.
        super.setAdapter(adapter);
    }

    public MultiSelectSpinnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);

    }

    /**
     * Joins checked labels with ", " in item order, and isFirst keeps the separator off the front.
     * For example, items {A,B,C} with selected {true,false,true} gives "A, C", and no ticks give
     * "".
     */
    public final String joinSelectedItems(){
        StringBuilder buff = new StringBuilder();
        boolean isFirst = true;
        for (int idx = 0; idx < items.length; idx++) {
            if (selected[idx]) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buff.append(", ");
                }
                buff.append(items[idx]);
            }
        }

        return buff.toString();
    }

    /**
     * Collects checked positions in ascending order, so {false,true,true} gives [1, 2]; the list
     * is empty when nothing is checked.
     */
    public List<Integer> getSelectedIndicies() {
        List<Integer> indicies = new LinkedList<Integer>();
        for (int i = 0; i < items.length; ++i) {
            if (selected[i]) {
                indicies.add(i);
            }
        }
        return indicies;
    }

    /**
     * Builds the same text as joinSelectedItems.
     */
    public String getSelectedItemsAsString() {
        StringBuilder buff = new StringBuilder();
        boolean isFirst = true;
        for (int idx = 0; idx < items.length; idx++) {
            if (selected[idx]) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buff.append(", ");
                }
                buff.append(items[idx]);
            }
        }
        return buff.toString();
    }

    /**
     * Checked labels in item order, for example [A, C] for the case traced above.
     */
    public List<String> getSelectedStrings() {
        List<String> selection = new LinkedList<String>();
        for (int i = 0; i < items.length; ++i) {
            if (selected[i]) {
                selection.add(items[i]);
            }
        }
        return selection;
    }

    /**
     * Dialog callback for each tick: stores the new state, then swaps the summary row so the
     * closed spinner matches. A null selected or a which past its length throws.
     */
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (selected != null && which < selected.length) {
            selected[which] = isChecked;
            adapter.clear();
            adapter.add(joinSelectedItems());
        } else {
            throw new IllegalArgumentException(
                    "Argument 'which' is out of bounds.");
        }
    }

    @Override
    public boolean performClick() {
        // Shows a multi-choice dialog in place of the dropdown and passes this object as the tick
        // listener; returning true marks the click as handled.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMultiChoiceItems(items, selected, this);
        builder.show();
        return true;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        throw new RuntimeException("setAdapter is not supported by MultiSelectSpinner.");
    }

    public void setItems(List<String> items) {
        // Copies the list into a new array and resets every flag to false. The summary starts as
        // the first label, so an empty list throws on items[0].
        this.items = items.toArray(new String[items.size()]);
        selected = new boolean[this.items.length];
        adapter.clear();
        adapter.add(this.items[0]);
        Arrays.fill(selected, false);
    }

    public void setItems(String[] items) {
        // Keeps the caller's array itself rather than a copy, then resets the same way as the list
        // version.
        this.items = items;
        selected = new boolean[this.items.length];
        adapter.clear();
        adapter.add(this.items[0]);
        Arrays.fill(selected, false);
    }

    @Override
    public void setSelection(int index) {
        // Clears every tick first, so at most one item ends up checked; an out-of-range index
        // throws after the clearing has already happened.
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        if (index >= 0 && index < selected.length) {
            selected[index] = true;
        } else {
            throw new IllegalArgumentException("Index " + index
                    + " is out of bounds.");
        }
        adapter.clear();
        adapter.add(joinSelectedItems());
    }

    public void setSelection(List<String> selection) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        // Each string is compared with every label, so duplicate labels are all checked, and
        // strings that match no label are ignored.
        for (String sel : selection) {
            for (int j = 0; j < items.length; ++j) {
                if (items[j].equals(sel)) {
                    selected[j] = true;
                }
            }
        }
        adapter.clear();
        adapter.add(joinSelectedItems());
    }

    public void setSelection(int[] selectedIndicies) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        // Indices are applied in order, so a bad index throws with the earlier ones already
        // checked and the summary row not rewritten.
        for (int index : selectedIndicies) {
            if (index >= 0 && index < selected.length) {
                selected[index] = true;
            } else {
                throw new IllegalArgumentException("Index " + index
                        + " is out of bounds.");
            }
        }
        adapter.clear();
        adapter.add(joinSelectedItems());
    }

    public void setSelection(String[] selection) {
        // Checks the matching labels on top of the current ticks, without clearing them first.
        for (String cell : selection) {
            for (int j = 0; j < items.length; ++j) {
                if (items[j].equals(cell)) {
                    selected[j] = true;
                }
            }
        }
    }
}
