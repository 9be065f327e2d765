/*
 * Fixed virtual screen size shared by the camera and the background pixmaps.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07;

public class Constant {
    public static int SCREEN_WIDTH = 1024;
    public static int SCREEN_HIGHT = 550;
}
