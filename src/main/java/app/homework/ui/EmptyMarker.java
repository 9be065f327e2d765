/*
 * Interface with no methods or constants to implement.
 */
package app.homework.ui;

public interface EmptyMarker {}
