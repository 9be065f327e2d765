/*
 * Runnables queued here survive configuration changes because the instance is retained.
 * onActivityCreated posts them in queue order and marks the fragment ready; onDetach clears that
 * mark again.
 */
package app.feed.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

/**
 * Retained fragment that runs its queued tasks on the UI thread once the activity is created.
 */
@SuppressWarnings("ConstantConditions")
public class DeferredTaskFragment extends Fragment implements LessonActionCallback {

    public List<Runnable> pendingTasks;

    /**
     * Guards ready and pendingTasks; the drain in onActivityCreated and the reset in onDetach both
     * hold it.
     */
    public final Object lock = new Object();
    private Boolean ready, attached;

    public DeferredTaskFragment() {
        super();
        ready = attached = false;
        pendingTasks = new LinkedList<Runnable>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        synchronized (lock) {
            ready = true;
            int size = pendingTasks.size();
            // Removes from the head once per task present at entry, so tasks are posted first-in,
            // first-out and the queue ends empty.
            while (size-- > 0) {
                Runnable task = pendingTasks.remove(0);
                getActivity().runOnUiThread(task);
            }
        }
    } 

    @Override
    public void onDetach() {
        super.onDetach();
        synchronized (lock) {
            ready = false;
        }
    } 
}
