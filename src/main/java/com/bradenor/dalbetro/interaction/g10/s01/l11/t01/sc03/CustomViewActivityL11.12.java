package com.bradenor.dalbetro.interaction.g10.s01.l11.t01.sc03;

import android.util.SparseArray;
import app.quiz.assessment.DisposableRelativeLayout;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the expected answers and the needed point labels for one screen, chosen by screenNo.
 */
public class CustomViewActivityL11 extends DisposableRelativeLayout {
	/**
	 * Maps an answer number (from 1, no gaps within a screen) to {value, label, label}. Values are
	 * kept as text exactly as written, so "7", "7.0" and "5.60" are distinct strings.
	 */
	public SparseArray<String[]> ansMap;
	public ArrayList<String> requiredLabelListForAnswer;
	/**
	 * Selects the case in initAnsMap. A number with no case leaves both collections as they were.
	 */
	public int screenNo;

	// Fills the expected answers (value, first label, second label) and the labels needed for the current screen
	private void initAnsMap() {
		// Both collections must exist before this runs. SparseArray.put replaces an entry with the
		// same key, but addAll appends, so running this twice for one screen repeats every label
		// in the list.
		switch (screenNo) {
		// Screens 202 to 205: A-C and A-D always carry the same value.
		case 202:
			ansMap.put(1, new String[] { "8.0", "O", "A" });
			ansMap.put(2, new String[] { "6.3", "A", "C" });
			ansMap.put(3, new String[] { "6.3", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		case 203:
			ansMap.put(1, new String[] { "6.0", "O", "A" });
			ansMap.put(2, new String[] { "4.5", "A", "C" });
			ansMap.put(3, new String[] { "4.5", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		case 204:
			ansMap.put(1, new String[] { "5.0", "O", "A" });
			ansMap.put(2, new String[] { "4.0", "A", "C" });
			ansMap.put(3, new String[] { "4.0", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		case 205:
			ansMap.put(1, new String[] { "8.0", "O", "A" });
			ansMap.put(2, new String[] { "5.3", "A", "C" });
			ansMap.put(3, new String[] { "5.3", "A", "D" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "C", "D"));
			break;

		// Screens 206 and 207: O-C equals O-D, and the four lengths from C and D are all equal.
		case 206:
			ansMap.put(1, new String[] { "5.0", "O", "C" });
			ansMap.put(2, new String[] { "5.0", "O", "D" });

			ansMap.put(3, new String[] { "4.0", "C", "A'" });
			ansMap.put(4, new String[] { "4.0", "C", "E'" });
			ansMap.put(5, new String[] { "4.0", "D", "B'" });
			ansMap.put(6, new String[] { "4.0", "D", "F'" });

			requiredLabelListForAnswer
					.addAll(Arrays.asList("O", "C", "D", "A'", "E'", "B'", "F'"));
			break;

		case 207:
			ansMap.put(1, new String[] { "6.0", "O", "C" });
			ansMap.put(2, new String[] { "6.0", "O", "D" });

			ansMap.put(3, new String[] { "5.65", "C", "A'" });
			ansMap.put(4, new String[] { "5.65", "C", "E'" });
			ansMap.put(5, new String[] { "5.65", "D", "B'" });
			ansMap.put(6, new String[] { "5.65", "D", "F'" });

			requiredLabelListForAnswer
					.addAll(Arrays.asList("O", "C", "D", "A'", "E'", "B'", "F'"));
			break;

		// Screens 208 and 209: O-A equals O-B, and A-C equals B-C.
		case 208:
			ansMap.put(1, new String[] { "4.0", "O", "A" });
			ansMap.put(2, new String[] { "4.0", "O", "B" });

			ansMap.put(3, new String[] { "7.04", "A", "C" });
			ansMap.put(4, new String[] { "7.04", "B", "C" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "B", "C"));
			break;

		case 209:
			ansMap.put(1, new String[] { "5.0", "O", "A" });
			ansMap.put(2, new String[] { "5.0", "O", "B" });

			ansMap.put(3, new String[] { "12.96", "A", "C" });
			ansMap.put(4, new String[] { "12.96", "B", "C" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A", "B", "C"));

			break;

		// Screens 210 and 211: A-B is always key 1. The remaining lengths come in equal pairs, one
		// pair from A and one from B.
		case 210:
			ansMap.put(1, new String[] { "6.0", "A", "B" });
			ansMap.put(2, new String[] { "5.60", "A", "D'" });
			ansMap.put(3, new String[] { "5.60", "A", "C'" });
			ansMap.put(4, new String[] { "5.30", "B", "B'" });
			ansMap.put(5, new String[] { "5.30", "B", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D'", "C'", "B'", "A'"));

			break;

		case 211:
			ansMap.put(1, new String[] { "7", "A", "B" });
			ansMap.put(2, new String[] { "6.30", "B", "A'" });
			ansMap.put(3, new String[] { "6.30", "B", "B'" });
			ansMap.put(4, new String[] { "6.71", "A", "C'" });
			ansMap.put(5, new String[] { "6.71", "A", "D'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D'", "C'", "B'", "A'"));

			break;

		case 212:
			ansMap.put(1, new String[] { "6.0", "O", "A'" });
			ansMap.put(2, new String[] { "90", "O", "B'" });
			ansMap.put(3, new String[] { "90", "A'", "B'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A'", "B'", "C'"));

			break;

		case 213:
			ansMap.put(1, new String[] { "9.0", "O", "A'" });
			ansMap.put(2, new String[] { "90", "O", "B'" });
			ansMap.put(3, new String[] { "90", "A'", "B'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("O", "A'", "B'", "C'"));

			break;

		// Screens 108 to 119: each primed length is the matching unprimed one times one common
		// factor, up to rounding. Here the factor is 1.6: 4.0 x 1.6 = 6.4, 6.0 x 1.6 = 9.6, 5.0 x
		// 1.6 = 8.0. Keep that factor when changing a value.
		case 108:
			ansMap.put(1, new String[] { "4.0", "A", "B" });
			ansMap.put(2, new String[] { "6.0", "B", "C" });
			ansMap.put(3, new String[] { "5.0", "C", "A" });
			ansMap.put(4, new String[] { "6.4", "A'", "B" });
			ansMap.put(5, new String[] { "9.6", "B", "C'" });
			ansMap.put(6, new String[] { "8.0", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 109:
			ansMap.put(1, new String[] { "5.0", "A", "B" });
			ansMap.put(2, new String[] { "6.0", "B", "C" });
			ansMap.put(3, new String[] { "7.0", "C", "A" });
			ansMap.put(4, new String[] { "3.75", "A'", "B" });
			ansMap.put(5, new String[] { "4.50", "B", "C'" });
			ansMap.put(6, new String[] { "5.25", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 110:
			ansMap.put(1, new String[] { "10.0", "B", "C" });
			ansMap.put(2, new String[] { "7.8", "B", "A" });
			ansMap.put(3, new String[] { "7.8", "C", "A" });
			ansMap.put(4, new String[] { "13.1", "B", "C'" });
			ansMap.put(5, new String[] { "10.2", "B", "A'" });
			ansMap.put(6, new String[] { "10.2", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 111:
			ansMap.put(1, new String[] { "7.0", "B", "C" });
			ansMap.put(2, new String[] { "4.6", "B", "A" });
			ansMap.put(3, new String[] { "4.6", "C", "A" });
			ansMap.put(4, new String[] { "4.2", "B", "C'" });
			ansMap.put(5, new String[] { "2.76", "B", "A'" });
			ansMap.put(6, new String[] { "2.76", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 112:
			ansMap.put(1, new String[] { "6.0", "A", "B" });
			ansMap.put(2, new String[] { "7.0", "B", "C" });
			ansMap.put(3, new String[] { "5.1", "C", "A" });
			ansMap.put(4, new String[] { "4.8", "A'", "B" });
			ansMap.put(5, new String[] { "5.6", "B", "C'" });
			ansMap.put(6, new String[] { "4.08", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 113:
			ansMap.put(1, new String[] { "7.0", "A", "B" });
			ansMap.put(2, new String[] { "8.0", "B", "C" });
			ansMap.put(3, new String[] { "4.0", "C", "A" });
			ansMap.put(4, new String[] { "8.75", "A'", "B" });
			ansMap.put(5, new String[] { "10.0", "B", "C'" });
			ansMap.put(6, new String[] { "5.0", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		// The key order differs from screen 108, since B-C comes first here. Key 1 is not always
		// A-B. The factor is rounded: 8.0 to 13.33, 5.9 to 9.8, 7.2 to 12.0.
		case 114:
			ansMap.put(1, new String[] { "8.0", "B", "C" });
			ansMap.put(2, new String[] { "5.9", "A", "B" });
			ansMap.put(3, new String[] { "7.2", "C", "A" });
			ansMap.put(4, new String[] { "13.33", "B", "C'" });
			ansMap.put(5, new String[] { "9.8", "A'", "B" });
			ansMap.put(6, new String[] { "12.0", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 115:
			ansMap.put(1, new String[] { "8.5", "B", "C" });
			ansMap.put(2, new String[] { "6.2", "A", "B" });
			ansMap.put(3, new String[] { "4.4", "C", "A" });
			ansMap.put(4, new String[] { "4.9", "B", "C'" });
			ansMap.put(5, new String[] { "3.6", "A'", "B" });
			ansMap.put(6, new String[] { "2.6", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 116:
			ansMap.put(1, new String[] { "6.0", "B", "C" });
			ansMap.put(2, new String[] { "2.5", "A", "B" });
			ansMap.put(3, new String[] { "6.5", "C", "A" });
			ansMap.put(4, new String[] { "10.5", "B", "C'" });
			ansMap.put(5, new String[] { "4.4", "A'", "B" });
			ansMap.put(6, new String[] { "11.4", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 117:
			ansMap.put(1, new String[] { "4.0", "B", "C" });
			ansMap.put(2, new String[] { "3.0", "A", "B" });
			ansMap.put(3, new String[] { "5.0", "C", "A" });
			ansMap.put(4, new String[] { "2.4", "B", "C'" });
			ansMap.put(5, new String[] { "1.8", "A'", "B" });
			ansMap.put(6, new String[] { "3.0", "C'", "A'" });
			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 118:
			ansMap.put(1, new String[] { "6.0", "B", "C" });
			ansMap.put(2, new String[] { "6.0", "A", "B" });
			ansMap.put(3, new String[] { "6.0", "C", "A" });
			ansMap.put(4, new String[] { "4", "B", "C'" });
			ansMap.put(5, new String[] { "4", "A'", "B" });
			ansMap.put(6, new String[] { "4", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		case 119:
			ansMap.put(1, new String[] { "7.0", "B", "C" });
			ansMap.put(2, new String[] { "7.0", "A", "B" });
			ansMap.put(3, new String[] { "7.0", "C", "A" });
			ansMap.put(4, new String[] { "8.75", "B", "C'" });
			ansMap.put(5, new String[] { "8.75", "A'", "B" });
			ansMap.put(6, new String[] { "8.75", "C'", "A'" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "C", "A'", "C'"));

			break;

		// Screens 103 to 106: the two parts meet at D or O and add up to the first length, for
		// example 3.33 + 4.17 = 7.5.
		case 103:
			ansMap.put(1, new String[] { "7.5", "A", "B" });
			ansMap.put(2, new String[] { "3.33", "A", "D" });
			ansMap.put(3, new String[] { "4.17", "D", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D"));
			break;

		case 104:
			ansMap.put(1, new String[] { "9.0", "A", "B" });
			ansMap.put(2, new String[] { "4.09", "A", "D" });
			ansMap.put(3, new String[] { "4.91", "D", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "D"));
			break;

		case 105:
			ansMap.put(1, new String[] { "6.5", "A", "B" });
			ansMap.put(2, new String[] { "2.6", "A", "O" });
			ansMap.put(3, new String[] { "3.9", "O", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "O"));
			break;

		case 106:
			ansMap.put(1, new String[] { "10.5", "A", "B" });
			ansMap.put(2, new String[] { "4.37", "A", "O" });
			ansMap.put(3, new String[] { "6.13", "O", "B" });

			requiredLabelListForAnswer.addAll(Arrays.asList("A", "B", "O"));
			break;
		}

	}
}
