/*
 * Holds a text string, a size defaulting to 16 and four margins defaulting to zero.
 */
package com.bradenor.dalbetro.interaction.common.components;

public class TextModel{

	
	public int _size = 16;

	
	public String _text = "";

	
	public int leftMargin = 0;
	public int topMargin = 0;
	public int rightMargin= 0;
	public int bottomMargin= 0;



}
