/*
 * Empty class; QuestionNumberViewHolder's constructor takes one as an extra parameter, and the
 * adapter passes null.
 */
package app.ui.adapters;

public class Sentinel {}
