/*
 * Holds shared integer constants. Pixel sizes and starting positions are converted from dp, while
 * the bases, offsets, direction codes and arc-state codes are plain fixed numbers.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l11.commonclasses;

import app.core.ResourceUtil;

/**
 * Pixel sizes are computed once when the class loads, so they keep the dp scale ResourceUtil reports
 * at that moment.
 */
public class PracGeoConstants {

	public final static int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(24);
	public final static int VERTEX_RADIUS = ResourceUtil.getDpAsPixelX(6);
	public final static int LINE_WIDTH = ResourceUtil.getDpAsPixelX(2);
	public final static int RLINE_WIDTH = ResourceUtil.getDpAsPixelX(3);
	public final static int HLLINE_WIDTH = ResourceUtil.getDpAsPixelX(4);
	
	public static final int INIT_COMPASSX1 = ResourceUtil.getDpAsPixelX(96);
	public static final int INIT_COMPASSX2 = ResourceUtil.getDpAsPixelX(168);
	/**
	 * This is four times BLOCK_SIZE, not a separate dp conversion, so a BLOCK_SIZE of 36 pixels
	 * gives 144, and INIT_PROTECTORX uses the same product.
	 */
	public static final int INIT_COMPASSY = BLOCK_SIZE*4;
	public static final int INIT_PROTECTORX = BLOCK_SIZE*4;
	public static final int INIT_PROTECTORY = ResourceUtil.getDpAsPixelX(240);
	
	public static final int LINELENGTH_TXTOFFSET = 500;
	public static final int VERTEX_TXTOFFSET = 500;
	
	/**
	 * These id starting values are all distinct, so values counted from different bases start
	 * apart.
	 */
	public static final int INIT_VERTEXID = 2000;
	public static final int INIT_ROUGHVIEWID = 10000;
	public final static int INIT_LINEID = 1000;
	public final static int INIT_ARCID = 3000;
	public final static int INIT_RAYID = 6000;
	public static final int INIT_SELECTIONID = 5000;
	public static final int INIT_PROLINEID = 4001;
	
	/**
	 * The two direction codes differ, so code should compare against these names rather than
	 * literal numbers.
	 */
	public static final int CLOCKWISE_DIR = 1001;
	public static final int ANITCLOCKWISE_DIR = 1002;
	
	/**
	 * The arc states are the consecutive values 0, 1 and 2.
	 */
	public final static int ARCSTATE_MOVT = 0;
	public final static int ARCSTATE_ANGLE = 1;
	public final static int ARCSTATE_ARC = 2;
	
}
