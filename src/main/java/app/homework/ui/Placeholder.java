/*
 * Empty class. Its one use here is as a view-holder constructor argument that is ignored.
 */
package app.homework.ui;

public class Placeholder {
}
