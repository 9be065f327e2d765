/*
 * Defines numeric question type codes and maps a type number to the string resource id for its
 * label.
 */
package com.bradenor.dalbetro.interaction.common;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public enum QuestionType {
    MCQ(0),
    MMCQ(1),
    DND(3), TF(4), CLS(5);

    public int value;

    private QuestionType(int value){
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.value);
        builder.append("");
        return builder.toString();
    }

    /**
     * Logs the number, then maps it. 8 shares the mmcq label, 9 shares the mcq label, and 5 (CLS)
     * uses the dnd label. Any other number, such as 2, gives null.
     */
    public static Integer getLabelResId(int typeNum) {
    	ViewHelper.logStringInt("typetype:",typeNum);
    	switch (typeNum) {
		case 0:{
			return R.string.mcq;
		}
		case 1:{
			return R.string.mmcq;
		}
		case 8:{
			return R.string.mmcq;
		}
		case 3:{
			return R.string.dnd;
		}
		case 4:{
			return R.string.tf;
		}
		case 5:{
			return R.string.dnd;
		}
		case 9:{
			return R.string.mcq;
		}
		default:{
			return null;
		}
			
		}
    	
	}
}
