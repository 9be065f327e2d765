/*
 * Starts a drag-and-drop gesture when any of five views (polyester, rayon, nylon, acrylic, cotton)
 * is pressed, and records which one was touched in referenceNum as 1 to 5. On ACTION_DOWN it saves
 * the raw screen coordinates in originalX and originalY, then hands the view to the platform drag
 * system. ACTION_MOVE only updates x_move and y_move, capped at windowwidth and windowheight. One
 * instance can serve several views, so every public field holds the values from whichever view was
 * touched last.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc13;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class DragWeight implements View.OnTouchListener {
    /**
     * Last raw screen position seen on ACTION_MOVE, truncated to whole pixels and capped at
     * windowwidth and windowheight.
     */
    public int x_move, y_move;
    /**
     * Upper bounds for the move cap; they start at 0 and this class never assigns them, so with
     * the defaults any positive raw coordinate is capped to 0.
     */
    public int windowwidth, windowheight;
    /**
     * Raw screen position of the most recent ACTION_DOWN, saved before the drag starts.
     */
    public float originalX = 0;
    public float originalY = 0;
    /**
     * 1 polyester, 2 rayon, 3 nylon, 4 acrylic, 5 cotton; stays 0 until a listed view is touched,
     * and touches on other ids leave it unchanged.
     */
    public int referenceNum = 0;
    /**
     * Returns true only for ACTION_DOWN on one of the five views, which starts the drag; moves,
     * ups and other ids all end in a false return.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        int switchControl = view.getId();
        ClipData data;
        switch (switchControl) {

            case R.id.polyester:
                // Set before the action is checked, so moves and ups on this view also mark it as
                // the current one.
                referenceNum = 1;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        x_move = (int) motionEvent.getRawX();
                        y_move = (int) motionEvent.getRawY();
                        // Example: with windowwidth 720 and a raw x of 800, x_move becomes 720;
                        // smaller values pass unchanged.
                        if (x_move > windowwidth)
                            x_move = windowwidth;
                        // Only vertical overflow returns early, yet the result is false either
                        // way, because a normal move breaks out to the false return below.
                        if (y_move > windowheight) {
                            y_move = windowheight;
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_DOWN:

                        originalX = motionEvent.getRawX();
                        originalY = motionEvent.getRawY();
                        // The clip carries empty text; the dragged view travels as the drag's
                        // local state instead.
                        data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder builder = new View.DragShadowBuilder(
                                view);
                        // The view passed as local state lets a drag listener get the source view
                        // back from the drag event; flags 0 keep the drag inside this app.
                        view.startDrag(data, builder, view, 0);
                        ResourceUtil.getRelativeTouchPoint(motionEvent, view);
                        // Returning true claims the gesture, so this view keeps receiving the rest
                        // of the touch.
                        return true;
                }

                return false;

            // The remaining cases repeat the polyester handling with referenceNum 2 to 5, so a
            // change to one branch has to be copied to all five.
            case R.id.rayon:
                referenceNum = 2;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        x_move = (int) motionEvent.getRawX();
                        y_move = (int) motionEvent.getRawY();
                        if (x_move > windowwidth)
                            x_move = windowwidth;
                        if (y_move > windowheight) {
                            y_move = windowheight;
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    case MotionEvent.ACTION_DOWN:

                        originalX = motionEvent.getRawX();
                        originalY = motionEvent.getRawY();
                        data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder builder = new View.DragShadowBuilder(
                                view);
                        view.startDrag(data, builder, view, 0);
                        ResourceUtil.getRelativeTouchPoint(motionEvent, view);
                        return true;
                }

                return false;
            case R.id.nylon:
                referenceNum = 3;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        x_move = (int) motionEvent.getRawX();
                        y_move = (int) motionEvent.getRawY();
                        if (x_move > windowwidth)
                            x_move = windowwidth;
                        if (y_move > windowheight) {
                            y_move = windowheight;
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    case MotionEvent.ACTION_DOWN:

                        originalX = motionEvent.getRawX();
                        originalY = motionEvent.getRawY();
                        data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder builder = new View.DragShadowBuilder(
                                view);
                        view.startDrag(data, builder, view, 0);
                        ResourceUtil.getRelativeTouchPoint(motionEvent, view);
                        return true;
                }
                return false;

            case R.id.acrylic:
                referenceNum = 4;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        x_move = (int) motionEvent.getRawX();
                        y_move = (int) motionEvent.getRawY();
                        if (x_move > windowwidth)
                            x_move = windowwidth;
                        if (y_move > windowheight) {
                            y_move = windowheight;
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    case MotionEvent.ACTION_DOWN:

                        originalX = motionEvent.getRawX();
                        originalY = motionEvent.getRawY();
                        data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder builder = new View.DragShadowBuilder(
                                view);
                        view.startDrag(data, builder, view, 0);
                        ResourceUtil.getRelativeTouchPoint(motionEvent, view);
                        return true;
                }

                return false;
            case R.id.cotton:
                referenceNum = 5;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        x_move = (int) motionEvent.getRawX();
                        y_move = (int) motionEvent.getRawY();
                        if (x_move > windowwidth)
                            x_move = windowwidth;
                        if (y_move > windowheight) {
                            y_move = windowheight;
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    case MotionEvent.ACTION_DOWN:

                        originalX = motionEvent.getRawX();
                        originalY = motionEvent.getRawY();
                        data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder builder = new View.DragShadowBuilder(
                                view);
                        view.startDrag(data, builder, view, 0);
                        ResourceUtil.getRelativeTouchPoint(motionEvent, view);
                        return true;
                }
                return false;

            // Views with other ids change no field and return false.
            default:
                break;
        }
        return false;
    }

}
