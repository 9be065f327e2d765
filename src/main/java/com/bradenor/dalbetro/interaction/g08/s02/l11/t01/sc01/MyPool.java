/*
 * Extends the libGDX pool so each object it hands out is also kept in a public list and, when a
 * TouchListManager is given, registered with it. obtain adds to the list, calls initialize, then
 * registers; free returns the object to the pool, drops it from the list and unregisters it. With
 * a manager set, pooled types must also be ItemInteractionProcessor for both casts to succeed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;

public abstract class MyPool<T extends PoolableItem> extends Pool<T> {
    public ArrayList<T> item = new ArrayList<T>();
    public TouchListManager touchDragListManager = null;

    public MyPool(int initialObjectSize, int max) {
        super(initialObjectSize, max);
    }

    public MyPool(int initialObjectSize, int max, TouchListManager list) {
        super(initialObjectSize, max);
        this.touchDragListManager = list;
    }

    @Override
    public void free(T object) {
        super.free(object);
        item.remove(object);
        if (touchDragListManager != null) {
            touchDragListManager.removeFromList((ItemInteractionProcessor) object);
        }
    }

    /**
     * Returns the live list itself, so callers see and can change the pool's record of active
     * objects.
     */
    public ArrayList<T> getList() {
        return item;
    }

    @Override
    public T obtain() {
        T object = super.obtain();
        item.add(object);
        object.initialize();
        if (touchDragListManager != null) {
            touchDragListManager.addToList((ItemInteractionProcessor) object);
        }
        return object;
    }

}
