/*
 * Empty class that serves as the type of PersonalViewHolder's second constructor parameter.
 */
package app.homework.ui;

public class HolderMarker {}
