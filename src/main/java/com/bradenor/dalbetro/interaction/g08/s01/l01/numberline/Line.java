/*
 * Line is a plain holder for one segment's label, spacing, highlight flag, colors and upper-line
 * flag; its constructor takes deviderColor before horColor and x2 second to last, so callers must
 * follow that order, not the field order.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l01.numberline;

public class Line {
	public String lebal;
	public int interval;
	public int x2;
	public int size;
	public boolean heighlight;
	public int horColor;
	public int deviderColor;
	public int upperLineColor;
	public boolean drawUpperLine;

	public Line(String lebal, int interval, int size, boolean heighlight, int deviderColor,
	            int horColor, int upperLineColor, int x2, boolean drawUpperLine) {
		this.lebal = lebal;
		this.interval = interval;
		this.x2 = x2;
		this.size = size;
		this.heighlight = heighlight;
		this.horColor = horColor;
		this.deviderColor = deviderColor;
		this.upperLineColor = upperLineColor;
		this.drawUpperLine = drawUpperLine;
	}
}
