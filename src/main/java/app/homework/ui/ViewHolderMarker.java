package app.homework.ui;

/**
 * Empty class. SubjectViewHolder takes one as a constructor argument, and SubjectAdapter passes
 * null for it.
 */
public class ViewHolderMarker {
    public ViewHolderMarker() {
    }
}
