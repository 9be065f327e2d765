/*
 * Holds a reference screen size of 1024 by 550 as static fields that can be changed.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc06;

public class Constant {


    public static int SCREEN_WIDTH = 1024;
    public static int SCREEN_HIGHT=550;


}
