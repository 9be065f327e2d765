package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc04;

/**
 * An interface to be implemented by the class to add custom logic onScrollChanged() method
 * of the CustomScrollView class.
 */
public interface ScrollViewListener {
	
	/**
	 * Method to add custom logic onScrollChanged() method of the CustomScrollView class.
	 */
	void onScrollChanged(CustomScrollView scrollView,
	int x, int y, int oldx, int oldy);
}
