/*
 * Contract for a callback that receives a CustomScrollView's new and previous scroll positions.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc03;

public interface ScrollViewListener { 

void onScrollChanged(CustomScrollView scrollView,

int x, int y, int oldx, int oldy);

}
