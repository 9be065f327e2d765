package com.dalbetro.seventh.electricity.t1_04_a;

/**
 * The charge a circuit slot carries; crossing a battery flips it.
 */
public enum Charge {
    POSITIVE,
    NEGATIVE
}
