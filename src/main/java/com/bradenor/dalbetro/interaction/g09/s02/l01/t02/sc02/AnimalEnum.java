/*
 * Lists three states of matter as enum constants: solid, liquid and gas.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc02;

public enum AnimalEnum {

	solid,
	
	liquid,
	
	gas;
}
