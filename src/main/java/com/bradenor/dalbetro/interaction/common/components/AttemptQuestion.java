/*
 * Holds one attempt's selected and expanded integer lists, both starting empty, and a nullable
 * correct value.
 */
package com.bradenor.dalbetro.interaction.common.components;

import java.util.ArrayList;
import java.util.List;

public class AttemptQuestion {
	public List<Integer> selected = new ArrayList<Integer>();
	public List<Integer> expand = new ArrayList<Integer>();
	public Integer correct;

}
