/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package app.ui.adapters;

public class EmptyHolder {
}
