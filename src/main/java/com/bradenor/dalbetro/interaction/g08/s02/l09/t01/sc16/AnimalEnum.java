/*
 * Declares two constants, Ovi and Vivi, with no fields or methods.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc16;

public  enum AnimalEnum {
	Ovi,Vivi
}
