package com.dalbetro.seventh.electricity.t1_04_a;

/**
 * The kind of part a circuit slot takes (app.circuit.Slot).
 */
public enum ElementType {
    BATTERY,
    BULB,
    SWITCH
}
