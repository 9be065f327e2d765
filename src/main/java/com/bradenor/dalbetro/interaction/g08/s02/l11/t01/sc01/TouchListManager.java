package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import java.util.List;

/**
 * MyPool adds each obtained object here and removes it on free.
 */
public interface TouchListManager {
    /**
     * add an item to the list
     */
    public boolean addToList(ItemInteractionProcessor item);

    /**
     * remove an item from the list
     */
    public boolean removeFromList(ItemInteractionProcessor item);

    /**
     * get the list of all the draggable objects
     */
    public List<Draggable> getDraggableList();

    /**
     * get the list of clickable items
     */
    public List<Clickable> getClickableList();

    public List<FlingableObject> getFlingableList();
}
