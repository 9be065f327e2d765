package app.homework.ui;

/**
 * Empty class. SectionViewHolder takes one as a constructor argument, and SectionAdapter passes
 * null for it.
 */
public class SectionHolderMarker {
    public SectionHolderMarker() {
    }
}
