/*
 * Contract for pooled objects; MyPool calls initialize on every obtain.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

public interface PoolableItem {
    public void initialize();

}
