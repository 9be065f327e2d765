package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc03;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Bitmap with a position, drawn with bitmap filtering and anti-aliasing.
 */
public class Sprite {
    
    public int x, y;

    /**
     * Set from the bitmap only at construction and by the setters; getWidth and getHeight read the
     * current bitmap instead.
     */
    public int width, height;

    public Matrix mat;

    public Bitmap bmp;

    public Paint paint;

    public Sprite(int x, int y, Bitmap bmp) {

        this.x = x;

        this.y = y;

        this.bmp = bmp;

        width = bmp.getWidth();

        height = bmp.getHeight();
        
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

    }
    
    public void draw(Canvas canvas){
        canvas.drawBitmap(bmp, x, y, paint);
    }
    
    /**
     * Uses only the matrix for placement; x and y are ignored.
     */
    public void draw(Canvas canvas,Matrix mat){
        canvas.drawBitmap(bmp, mat, paint);
    }

    /**
     * Mirrors the bitmap horizontally into a new ARGB_8888 copy that replaces bmp. The width and
     * height fields are left unchanged.
     */
    public void flip()
    {
        int scaleFactor;
        scaleFactor = -1;
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),  Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         Matrix flip=new Matrix();
         flip.setScale(scaleFactor, 1);

         // Scale -1 maps x to -x, and translating by the width brings it back into range, e.g.
         // width 100: 10 maps to -10, then to 90.
         flip.postTranslate(bmp.getWidth(), 0);
         canvas.drawBitmap(bmp,flip,  null);
         bmp=bitmap;

        
    }

    /**
     * @return the bmp
     */
    public Bitmap getBmp() {
        return bmp;
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return bmp.getHeight();
    }

    /**
     * @return the paint
     */
    public Paint getPaint() {
        return paint;
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return bmp.getWidth();
    }

    /**
     * @return the x
     */
    public int getX() {
        return x;
    }

    /**
     * @return the y
     */
    public int getY() {
        return y;
    }

    /**
     * @param bmp the bmp to set
     */
    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @param paint the paint to set
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @param x the x to set
     */
    public void setX(int x) {
        this.x = x;
    }

    /**
     * @param y the y to set
     */
    public void setY(int y) {
        this.y = y;
    }    
}
