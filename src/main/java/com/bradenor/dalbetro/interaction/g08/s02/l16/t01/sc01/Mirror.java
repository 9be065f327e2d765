package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

/**
 * Mirror for light reflection 
 *
 */
public class Mirror extends TextureRegion{
		/**
		 * Mirror extends TextureRegion but takes its size from mirrTextureRegion; mMirrorX and
		 * mMirrorY are its bottom-left corner, and the texture centre is the pivot for rotation
		 * and hit tests.
		 */
		public TextureRegion mirrTextureRegion;
		
		public float mMirrorX;
		public float mMirrorY;
		public int associatedRay = 99;
		
		public float mAngle = 0f;
		public float mRemainAngle;
		/**
		 * Starts at -π/4 (-45° in radians) and is stored as a double even though setmPrevAngle
		 * takes a float.
		 */
		public double mPrevAngle = -Math.PI / 4;
		public final float[] vertices = new float[8];
		public float[] pos = new float[8];
		public float[] polypos = new float[8];
		
		public float originX;
		public float originY;
		public float x1AxisArea;
		public float x2AxisArea;
		public float y1AxisArea;
		public float y2AxisArea;
		
		public boolean ROTATE_FLAG;
		public Intersector intersector;
		public Polygon polygon;
		public boolean DRAG_FLAG;
		public double radianTemp;
		
		public Point2D rayMirrorHitPoint;
		public Vector2 mirrorInterscP = new Vector2();
		public Vector2 mirrorInterscPTemp = new Vector2();
		
		
		public Mirror( TextureRegion region, float x, float y ){
			mirrTextureRegion = region;
			mMirrorX = x;
			mMirrorY = y;
		}
		
		
		/**
		 * Corners of the mirror rotated about its origin by zero degrees; the results are not used
		 */
		public void boundingRectForRect(){
			double angle = 0f;
			float x0 = (float) ((mMirrorX - originX) * Math.cos(angle) - (mMirrorY - originX) * Math.sin(angle));
			float y0 = (float) ((mMirrorX - originX) * Math.sin(angle) + (mMirrorY - originX) * Math.cos(angle));
			float x1 = (float) ((mMirrorX - originX) * Math.cos(angle) - (mirrTextureRegion.getRegionHeight() - originX) * Math.sin(angle));
			float y1 = (float) ((mMirrorX - originX) * Math.sin(angle) + (mirrTextureRegion.getRegionHeight() - originX) * Math.cos(angle));
			float x2 = (float) ((mirrTextureRegion.getRegionWidth() - originX) * Math.cos(angle) - (mirrTextureRegion.getRegionHeight() - originX) * Math.sin(angle));
			float y2 = (float) ((mirrTextureRegion.getRegionWidth() - originX) * Math.sin(angle) + (mirrTextureRegion.getRegionHeight() - originX) * Math.cos(angle));
			float x3 = (float) ((mirrTextureRegion.getRegionWidth() - originX) * Math.cos(angle) - (mMirrorY - originX) * Math.sin(angle));
			float y3 = (float) ((mirrTextureRegion.getRegionWidth() - originX) * Math.sin(angle) + (mMirrorY - originX) * Math.cos(angle));
		}
		
		
		public float rotateGap = 59f;
		public float draggableGap = 20f;

		/**
		 * To determine whether selected position is within mirror area to rotate or not
		 */
		public boolean isMirrorRotatable( float reflecX, float reflecY ){
			// The box fields and origin are shared, so this call overwrites whatever box the last
			// drag test or setter left behind.
			calculateMirrorArea( rotateGap );
			
			if( (reflecX > x1AxisArea) && (reflecX < x2AxisArea) && (reflecY > y1AxisArea) && (reflecY < y2AxisArea) )
				return true;
			else 
				return false;
		}
		
		
		/**
		 * To determine whether selected position is within mirror area to drag or not
		 */
		public boolean isMirrorDraggable( float reflecX, float reflecY ){
			calculateMirrorArea( draggableGap );
			System.out.println("x1AxisArea:"+x1AxisArea+" x2AxisArea:"+x2AxisArea+" ");
			System.out.println("y1AxisArea:"+y1AxisArea+" xy2AxisArea:"+y2AxisArea+" ");
			System.out.println("x:"+reflecX+" y:"+reflecY+" ");
			
			// The bounds are strict, so a touch exactly on the box edge does not count as a hit.
			if( (reflecX > x1AxisArea) && (reflecX < x2AxisArea) && (reflecY > y1AxisArea) && (reflecY < y2AxisArea) )
				return true;
			else 
				return false;
		}
		
		
		/**
		 * To calculate mirror area
		 */
		public void calculateMirrorArea( float diffGap ){
			// The hit box is a square of side 2*diffGap centred on the texture; e.g. mirror at
			// (100,200), region 40x120, gap 20 gives x 100..140 and y 240..280.
			x1AxisArea = mMirrorX+mirrTextureRegion.getRegionWidth()/2  -  diffGap;
			x2AxisArea = mMirrorX+mirrTextureRegion.getRegionWidth()/2  +  diffGap;  
			y1AxisArea = mMirrorY+mirrTextureRegion.getRegionHeight()/2  -  diffGap;
			y2AxisArea = mMirrorY+mirrTextureRegion.getRegionHeight()/2  +  diffGap;
			
			// Integer division truncates odd sizes: a region width of 41 puts the origin 20 px
			// right of mMirrorX.
			originX = mMirrorX+mirrTextureRegion.getRegionWidth()/2 ;
			originY= mMirrorY+mirrTextureRegion.getRegionHeight()/2 ;
		}
		
		
		/**
		 * To calculate angle for rotation of mirror
		 */
		public float getAngle1( float x , float y ){
			float disForX = x - originX;
			disForX = Math.abs(disForX);
			
			float disForY = y - originY;
			disForY = Math.abs(disForY);
			
			// If dy is 0 the float division gives Infinity and atan gives π/2. A point equal to
			// the origin has no direction, so the last angle is kept.
			if( disForX == 0 && disForY == 0 ){
				return (float) -( radianTemp* 180/Math.PI );
			}
			double angle = Math.atan(disForX/disForY);
			
			if( x>= originX && y >= originY ){
				// 3rd quadrant
				angle = Math.PI + angle;
			}else if( x< originX && y > originY ){
				// 2nd quadrant
				angle = Math.PI - angle;
			}else if( x< originX && y <= originY ){
				// 1st quadrant keeps the angle
			}else{
				// 4th quadrant
				angle = 2*Math.PI - angle;
			}
			
			// Keeps the positive radian value from before the sign flip and conversion; e.g. dx =
			// dy up and left gives π/4 here and -45 as the return value.
			radianTemp = angle;
			angle = -( angle* 180/Math.PI );
			return (float)angle;
		}


		/**
		 * To set the rectangular area for arbitrary angle after rotation
		 */
		public void setRectBound( float mirrTextRegionWidth , float mirrTextRegionHeight , double rotationAngle ,float mirrorRegionHeight ){
			
			// The degrees are negated before use. For a 40x120 region at 0° the corners relative
			// to the origin are LF(-20,60), RF(20,60), RB(20,-60) and LB(-20,-60).
			rotationAngle = Math.toRadians( rotationAngle );
			rotationAngle *= -1;
			
			// LF
			float x_leftfir = (float) (   ((-mirrTextRegionWidth/2) * Math.cos(rotationAngle))   +  ((mirrTextRegionHeight/2)  * Math.sin(rotationAngle))   );
			float y_leftfir = (float) (   -((-mirrTextRegionWidth/2) * Math.sin(rotationAngle ))   +  ((mirrTextRegionHeight/2  ) * Math.cos(rotationAngle))   );
			
			// RF
			float x_rightfir = (float) (   ((mirrTextRegionWidth/2) * Math.cos(rotationAngle))   +  ((mirrTextRegionHeight/2 * Math.sin(rotationAngle)))   );
			float y_rightfir = (float) (   -((mirrTextRegionWidth/2) * Math.sin(rotationAngle )) +  (mirrTextRegionHeight/2 * Math.cos(rotationAngle))   );
			
			
			
			// LB
			float x_leftlst = -x_rightfir;
			float y_leftlst = -y_rightfir;
			// RB
			float x_rightlst = -x_leftfir;
			float y_rightlst = -y_leftfir;
			
			pos[0] = x_leftfir + originX;     					//LF
			// pos measures y as mirrorRegionHeight - originY + offset, which flips the axis, while
			// polypos below keeps originY.
			pos[1] = mirrorRegionHeight - originY + y_leftfir ;//LF
			
			pos[2] = x_rightfir + originX;						//RF
			pos[3] = mirrorRegionHeight - originY +  y_rightfir;//RF
			
			pos[4] = x_rightlst + originX;				//RB
			pos[5] = mirrorRegionHeight - originY + y_rightlst ;//RB
			
			pos[6] = x_leftlst + originX;						//LB
			pos[7] = mirrorRegionHeight - originY +  y_leftlst;//LB
			
			/* Polygon corners around the origin, without the height offset */
			
			polypos[0]=x_leftfir+originX;   //x1 
			polypos[2]=x_rightfir+originX; 	 //x2
			polypos[4]=x_rightlst+originX; //x3
			polypos[6]=x_leftlst+originX; //x4
			polypos[1]=y_leftfir+originY;//y1
			polypos[3]=y_rightfir+originY; //y2
			polypos[5]=y_rightlst+originY; //y3
			polypos[7]=y_leftlst+originY; //y4
			
			// The order is LF, RF, RB, LB, so the polygon winds around the rectangle. A new
			// Polygon replaces the old one on every call.
			setPolygon( polypos );
			
		}


		/**
		 * To get the rectangular area after rotation
		 */
		public float[] getRectaBounds(){
			
			// This returns the internal array itself, and the next setRectBound overwrites it.
			return pos;
		}
		
		
		/**
		 * To set the polygon for mirror
		 */
		public void setPolygon( float[] rectBounds){
			polygon = new Polygon( rectBounds );
			
		}
		
		/**
		 * To get the polygon for mirror
		 */
		public Polygon getPolygon(){
			
			// This is null until setRectBound has run once.
			return  polygon;
		}
		
		public void resetOrigin(){
		}
		
		
		/**
		 * To get four vertices of rectangle for making quadrilateral
		 */
		public float[] getVertices() {
			final float x0 = mMirrorX;
			final float y0 = mMirrorY;
			final float x1= mMirrorX+mirrTextureRegion.getRegionWidth();
			final float y1 = mMirrorY+mirrTextureRegion.getRegionHeight();
			final float originTempX = originX;
			final float originTempY = originY;
			// A 90° turn maps (x, y) to about (-y, x). It is applied to corners relative to the
			// origin, then the origin is added back. The results land in the shared vertices array.
			float x = ((x0 - originTempX) * MathUtils.cosDeg(90) - (y0 - originTempY) * MathUtils.sinDeg(90)) + originTempX;  
			float y = ((x0 - originTempX) * MathUtils.sinDeg(90) + (y0 - originTempY) * MathUtils.cosDeg(90)) + originTempY; 
			vertices[0] = x;
			vertices[1] = y;
			x = ((x0 - originTempX) * MathUtils.cosDeg(90) - (y1 - originTempY) * MathUtils.sinDeg(90)) + originTempX;
			y = ((x0 - originTempX) * MathUtils.sinDeg(90)+ (y1 - originTempY) * MathUtils.cosDeg(90))  + originTempY;
			vertices[2] = x;
			vertices[3] = y;		
			x = ((x1 - originTempX) * MathUtils.cosDeg(90) - (y1 - originTempY) * MathUtils.sinDeg(90)) + originTempX;
			y = ((x1 - originTempX) * MathUtils.sinDeg(90) + (y1 - originTempY) * MathUtils.cosDeg(90)) + originTempY;
			vertices[4] = x;
			vertices[5] = y;	
			// fourth vertex completes the parallelogram
			vertices[6] = vertices[4] - vertices[2] + vertices[0];
			vertices[7] = vertices[5] - (vertices[3] - vertices[1]);
			return vertices;
		}
		
		
		/**
		 * Remaining angle from rotated angle
		 */
		public void calculatePropotationOfRotation(){
			
			// The arithmetic works out like this: prev 30, angle 10 gives remain 20 and angle 30.
			// Prev 30, angle 50 gives remain -20, flipped to 20, so the angle becomes 70.
			setmRemainAngle((float)getmPrevAngle() - getmAngle());
			
			if( getmAngle() >=0 && getmRemainAngle() < 0 ){
				setmRemainAngle( getmRemainAngle()* -1 );
			}
			
			setmAngle( getmAngle() + getmRemainAngle() );
			
		}
		
		
		/**
		 * To get Old angle
		 */
		public double getmPrevAngle() {
			return mPrevAngle;
		}


		/**
		 * To set Old angle
		 */
		public void setmPrevAngle(float mPrevAngle) {
			this.mPrevAngle = mPrevAngle;
		}

		
		/**
		 * To set X-position of mirror
		 */
		public void setmMirrorX(float mMirrorX) {
			this.mMirrorX = mMirrorX;
			// This recomputes the box and origin so hit tests and rotation follow the move.
			calculateMirrorArea( draggableGap );
		}


		/**
		 * To set Y-position of mirror
		 */
		public void setmMirrorY(float mMirrorY) {
			this.mMirrorY = mMirrorY;
			calculateMirrorArea( draggableGap );
		}


		/**
		 * To get X-position of mirror
		 */
		public float getmMirrorX() {
			return mMirrorX;
		}


		/**
		 * To get Y-position of mirror
		 */
		public float getmMirrorY() {
			return mMirrorY;
		}


		/**
		 * To get Current Rotation angle of mirror
		 */
		public float getmAngle() {
			return mAngle;
		}


		/**
		 * To set current rotation angle of mirror
		 */
		public void setmAngle(float mAngle) {
			this.mAngle = mAngle;
		}

		
/*		MIRROR DRAG  */

		/**
		 * To get DRAG_FLAG
		 */
		public boolean isDRAG_FLAG() {
			return DRAG_FLAG;
		}

		
		/**
		 * To set DRAG_FLAG
		 */
		public void setDRAG_FLAG(boolean dRAG_FLAG) {
			DRAG_FLAG = dRAG_FLAG;
		}

		
		/**
		 * To get Propotated remaining angle 
		 */
		public float getmRemainAngle() {
			return mRemainAngle;
		}


		/**
		 * To set propotated remaining angle
		 */
		public void setmRemainAngle(float mRemainAngle) {
			this.mRemainAngle = mRemainAngle;
		}


		/**
		 *  To get Interscetion POINt of mirror
		 */
		public Vector2 getMirrorInterscP() {
			return mirrorInterscP;
		}

		
		/**
		 *  To set Interscetion POINt of mirror
		 */
		public void setMirrorInterscP(Vector2 mirrorInterscP) {
			// This stores the given vector by reference, with no copy.
			this.mirrorInterscP = mirrorInterscP;
		}

		
		/**
		 *  To get Temporary Intersection Point of mirror
		 */
		public Vector2 getMirrorInterscPTemp() {
			return mirrorInterscPTemp;
		}


		/**
		 *  To set Temporary Intersection Point of mirror
		 */
		public void setMirrorInterscPTemp(Vector2 mirrorInterscPTemp) {
			this.mirrorInterscPTemp = mirrorInterscPTemp;
		}
}
