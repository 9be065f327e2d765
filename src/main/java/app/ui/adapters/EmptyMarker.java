/*
 * An empty class with no fields, methods or behaviour.
 */
package app.ui.adapters;

public class EmptyMarker {}
