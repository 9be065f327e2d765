package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bradenor.dalbetro.activity.LessonListActivity;

@lombok.RequiredArgsConstructor
public final class DialogKeyListener3 implements Dialog.OnKeyListener {

    private final Dialog chooser;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        LessonListActivity.handleKeyEvent(chooser, dialog, keyCode, event);
        return false;
    }
}
