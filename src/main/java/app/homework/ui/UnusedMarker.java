package app.homework.ui;

/**
 * Empty class with no fields or behaviour beyond its default constructor.
 */
public class UnusedMarker {
    public UnusedMarker() {
    }
}
