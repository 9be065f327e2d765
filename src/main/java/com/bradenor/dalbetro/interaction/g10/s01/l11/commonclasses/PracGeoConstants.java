/*
 * Holds shared integer constants: pixel sizes converted from dp by ResourceUtil.getDpAsPixelX,
 * starting ID values for several kinds of drawn element, direction and arc-state codes, fixed view
 * IDs, and starting tool positions. Every field is static final, so each dp conversion runs once,
 * when the class first loads, and later changes in what ResourceUtil reports are not picked up.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l11.commonclasses;

import app.core.ResourceUtil;

/**
 * @PracGeoConstants........this class holds the global constants
 * used by various classes
 * **/

public  class PracGeoConstants
{  
    
    public static final int BLOCK_SIZE=ResourceUtil.getDpAsPixelX(24);
    
    /**
     * IDs of different element kinds stay distinct only while each kind's count stays below the
     * next base.
     */
    public static final int INIT_LINEID=1000;
    public static final int INIT_VERTEXID=2000;
    public static final int INIT_ARCID=3000;
    public static final int INIT_PROLINEID=4001;
    public static final int INIT_SELECTIONID=5000;
    public static final int INIT_RAYID=6000;
    public static final int INIT_ROUGHVIEWID=10000;
    
    public static final int VERTEX_RADIUS=ResourceUtil.getDpAsPixelX(6);
    
    public static final int LINE_WIDTH=ResourceUtil.getDpAsPixelX(2);
    
    public static final int RLINE_WIDTH=ResourceUtil.getDpAsPixelX(3);
    
    public static final int HLLINE_WIDTH=ResourceUtil.getDpAsPixelX(4);
    
    public static final int VERTEX_TXTOFFSET=500;
    public static final int LINELENGTH_TXTOFFSET=500;
    
    public static final int CLOCKWISE_DIR=1001;
    public static final int  ANITCLOCKWISE_DIR=1002;
    
    public static final int ARCSTATE_MOVT=0;
    public static final int ARCSTATE_ANGLE=1;
    public static final int ARCSTATE_ARC=2;
    
    public static final int COMPASS_LINE_VERTEX_ID=102;
    public static final int COMPASS_PENCIL_ID=104;
    public static final int COMPASS_LOCK_TOOL_ID=105;
    public static final int COMPASS_ARC_TOOL_ID=106;
    
    public static final int DASH_LINE_ID=201;
    public static final int DRAW_SHAPE_ID=202;
    
    public static final int IMG_VW_PENCIL_ID=203;
    public static final int IMG_VW_PRO_ROTICON_ID=204;
    
    public static final int INIT_COMPASSX1=ResourceUtil.getDpAsPixelX(96);
    public static final int INIT_COMPASSX2=ResourceUtil.getDpAsPixelX(168);
    /**
     * The Y position is four blocks, not a fresh dp value; if 24dp converts to 36px, this is 144.
     */
    public static final int INIT_COMPASSY=BLOCK_SIZE*4;
    
    /**
     * Matches INIT_COMPASSY, so both tools start at the same vertical block offset.
     */
    public static final int INIT_PROTECTORX=BLOCK_SIZE*4;
    public static final int INIT_PROTECTORY=ResourceUtil.getDpAsPixelX(240);
}
