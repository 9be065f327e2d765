/*
 * Holds shared sizes, starting tool positions, direction and arc-state codes, and starting ID
 * values as static constants. The pixel sizes come from ResourceUtil.getDpAsPixelX and are
 * computed once, when the class is first initialized.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import app.core.ResourceUtil;

public class PracGeoConstants 
{
	public static final int BLOCK_SIZE						= ResourceUtil.getDpAsPixelX(24);
	public static final int VERTEX_RADIUS					= ResourceUtil.getDpAsPixelX(6);
	public static final int LINE_WIDTH 						= ResourceUtil.getDpAsPixelX(2);
	public static final int RLINE_WIDTH 					= ResourceUtil.getDpAsPixelX(3);
	public static final int HLLINE_WIDTH 					= ResourceUtil.getDpAsPixelX(4);
	
	public static final int VERTEX_TXTOFFSET 				= 500;
	public static final int LINELENGTH_TXTOFFSET 			= 500;
	
	public static final int INIT_COMPASSX1 					= ResourceUtil.getDpAsPixelX(96);
	public static final int INIT_COMPASSX2 					= ResourceUtil.getDpAsPixelX(240);
	/**
	 * BLOCK_SIZE must stay declared above this line, because Java rejects a forward reference in a
	 * static initializer; this value is four blocks.
	 */
	public static final int INIT_COMPASSY	 				= BLOCK_SIZE * 4;
	
	public static final int INIT_PROTECTORX					= BLOCK_SIZE * 4;
	public static final int INIT_PROTECTORY					= ResourceUtil.getDpAsPixelX(240);
	
	public static final int ANITCLOCKWISE_DIR 				= 1002;
	public static final int CLOCKWISE_DIR 					= 1001;
	
	public static final int ARCSTATE_MOVT					= 0;
	public static final int ARCSTATE_ANGLE					= 1;
	public static final int ARCSTATE_ARC					= 2;
	
	/**
	 * Starting values step by 1000 for each kind, except INIT_PROLINEID, which is one above 4000.
	 */
	public static final int INIT_LINEID						= 1000;
	public static final int INIT_VERTEXID					= 2000;
	public static final int INIT_ARCID						= 3000;
	public static final int INIT_PROLINEID					= 4001;
	public static final int INIT_SELECTIONID				= 5000;
	public static final int INIT_RAYID						= 6000;
	
	public static final int INIT_ROUGHVIEWID				= 10000;

}
