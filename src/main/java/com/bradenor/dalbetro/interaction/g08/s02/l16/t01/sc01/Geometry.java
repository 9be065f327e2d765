/*
 * Finds where a line segment, such as one running from a light position to an end point, meets a
 * four-vertex polygon, and adds distance and angle helpers. getIntersection,
 * getIntersectionLineBoundry and isPolyLineIntersect each truncate a flat x,y array into the
 * shared verticesX and verticesY arrays and rebuild the polygon and line fields. Each then calls
 * getIntersections, which walks the polygon edges and uses the Segment overload of getIntersection
 * for every edge the segment touches. When two points come back, actualIntersectPoint keeps the
 * one nearer the segment start. Every call overwrites those fields, so concurrent calls on one
 * instance interfere.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import lib.geometry.shapes.LineShape.Curve;
import lib.geometry.shapes.LineShape.Segment;
import lib.geometry.shapes.PolygonIterator;
import lib.geometry.shapes.ShapeIterator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.lightbean.lightbeanawt.Polygon;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Geometry {
	/**
	 * Scratch coordinates for the current quad; there are only four slots, so any vertices past
	 * the fourth are ignored.
	 */
	public final int[] verticesX = new int[4];
	public final int[] verticesY = new int[4];
	public Polygon polygon;
	public Segment line;

	/**
	 * Zero counts as positive, so (0,-1) gives quadrant 4 and (-1,0) gives quadrant 2; getAngle
	 * picks its formula from this split.
	 */
	public static int getQuadrant(double dx, double dy) {
		if (dx >= 0) {
			return dy >= 0 ? 1 : 4;
		} else {
			return dy >= 0 ? 2 : 3;
		}
	}

	/**
	 * ua and ub are the numerators of the two parametric positions; instead of dividing, each is
	 * checked to lie between 0 and denom, with the sign of denom taken into account. Example:
	 * (0,0)-(2,2) against (0,2)-(2,0) gives denom -8 and ua = ub = -4, which lies within [-8,0],
	 * so the result is true (parameter 0.5).
	 */
	public static boolean linesIntersect(double x1, double y1, double x2,
			double y2, double x3, double y3, double x4, double y4) {

		// A zero-length segment never counts as intersecting, even if its point lies on the other
		// segment.
		if (((x1 == x2) && (y1 == y2)) || ((x3 == x4) && (y3 == y4))) {
			return false;
		}

		double denom = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);

		double ua = (x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3);
		double ub = (x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3);

		if (denom > 0) { // denominator is positive
			if (ua < 0 || ua > denom)
				return false;
		} else if (denom < 0) {
			// denominator is negative
			if (ua > 0 || ua < denom)
				return false;
		}

		if (denom > 0) {
			if (ub < 0 || ub > denom)
				return false;
		} else if (denom < 0) {
			if (ub > 0 || ub < denom)
				return false;
		}

		// lines are parallel
		if (denom == 0) {
			// When denom is 0 the range checks above were skipped, so overlap is tested on each
			// axis first.
			boolean mycase1 = ((x1 >= x3 && x1 <= x4) || (x1 <= x3 && x1 >= x4))
					|| ((x2 >= x3 && x2 <= x4) || (x2 <= x3 && x2 >= x4))
					|| ((x3 >= x1 && x3 <= x2) || (x3 <= x1 && x3 >= x2));
			if (!mycase1)
				return false;

			boolean mycase2 = ((y1 >= y3 && y1 <= y4) || (y1 <= y3 && y1 >= y4))
					|| ((y2 >= y3 && y2 <= y4) || (y2 <= y3 && y2 >= y4))
					|| ((y3 >= y1 && y3 <= y2) || (y3 <= y1 && y3 >= y2));
			if (!mycase2)
				return false;

			// the parallel lines must also be collinear
			double area = (y1 - y2) * x3 + ((y3 - y1) * x2 + (y2 - y3) * x1);
			// area is twice the signed area of the triangle (x1,y1),(x2,y2),(x3,y3), and the
			// comparison with zero is exact.
			return (area == 0);
		}

		return true;
	}

	// collision point
	public Point2D actualIntersectPoint(float pointX, float pointY, double gpX,
			double gpY, double spX, double spY) {
		// A tie returns gp. Example: from (0,0), gp (3,4) is 5 away and sp (1,0) is 1 away, so sp
		// is returned.
		float dist1 = distanceBetwTwoPoint(pointX, pointY, gpX, gpY);
		float dist2 = distanceBetwTwoPoint(pointX, pointY, spX, spY);

		if (dist1 > dist2)
			return new Point2D.Double(spX, spY);

		return new Point2D.Double(gpX, gpY);
	}

	/**
	 * Needs at least eight floats as x,y pairs; each cast to int truncates toward zero (2.9
	 * becomes 2, -2.9 becomes -2). Two hits give the one nearer the light position, one hit gives
	 * that point, and zero or more than two hits give null.
	 */
	public Point2D getIntersection(float[] vertices, float light_xpos,
			float light_ypos, float endX, float endY)
			throws Exception {

		int i = 0;
		verticesX[i] = (int) vertices[0];
		verticesX[i + 1] = (int) vertices[1 * 2];
		verticesX[i + 2] = (int) vertices[2 * 2];
		verticesX[i + 3] = (int) vertices[3 * 2];

		verticesY[i] = (int) vertices[1];
		verticesY[i + 1] = (int) vertices[1 * 2 + 1];
		verticesY[i + 2] = (int) vertices[2 * 2 + 1];
		verticesY[i + 3] = (int) vertices[3 * 2 + 1];

		polygon = new Polygon(verticesX, verticesY, 4);
		line = new Segment(light_xpos, light_ypos, endX, endY);
		// The set keeps edge order and stores equal points once, so the counts below are counts of
		// distinct points.
		Set<Point2D> intersection1 = getIntersections(polygon, line);
		List<Point2D> points = new ArrayList<Point2D>();
		points.addAll(intersection1);
		if (points.size() == 2)
			return actualIntersectPoint(light_xpos, light_ypos, points.get(0)
					.getX(), points.get(0).getY(), points.get(1).getX(), points
					.get(1).getY());
		else if (points.size() == 1)
			return points.get(0);
		else
			return null;

	}

	public Point2D.Float getIntersectionPointLine(Curve line1, Curve line2) {
		throw null;
	}

	/**
	 * Writes the chosen point into collisionPoint and returns true; with zero or more than two
	 * hits it returns false and leaves collisionPoint unchanged.
	 */
	public boolean getIntersectionLineBoundry(float[] vertices,
			float light_xpos, float light_ypos, float endX, float endY,
			Vector2 collisionPoint) throws Exception {

		int i = 0;
		verticesX[i] = (int) vertices[0];
		verticesX[i + 1] = (int) vertices[1 * 2];
		verticesX[i + 2] = (int) vertices[2 * 2];
		verticesX[i + 3] = (int) vertices[3 * 2];

		verticesY[i] = (int) vertices[1];
		verticesY[i + 1] = (int) vertices[1 * 2 + 1];
		verticesY[i + 2] = (int) vertices[2 * 2 + 1];
		verticesY[i + 3] = (int) vertices[3 * 2 + 1];

		polygon = new Polygon(verticesX, verticesY, 4);
		line = new Segment(light_xpos, light_ypos, endX, endY);
		Set<Point2D> intersection1 = getIntersections(polygon, line);
		List<Point2D> points = new ArrayList<Point2D>();
		points.addAll(intersection1);

		if (points.size() == 2) {
			Point2D point = actualIntersectPoint(light_xpos, light_ypos,
					points.get(0).getX(), points.get(0).getY(), points.get(1)
							.getX(), points.get(1).getY());
			collisionPoint.x = (float) point.getX();
			collisionPoint.y = (float) point.getY();
			return true;
		} else if (points.size() == 1) {
			Point2D point = points.get(0);
			collisionPoint.x = (float) point.getX();
			collisionPoint.y = (float) point.getY();
			return true;
		} else {
			return false;
		}

	}

	/**
	 * The iterator is cast to PolygonIterator and its index and polygon fields are read directly,
	 * so any other iterator type throws ClassCastException.
	 */
	public static LinkedHashSet<Point2D> getIntersections(Polygon polygon,
			Segment segment) throws Exception {

		ShapeIterator iterator = polygon.getPathIterator(null);
		double segment_point[] = new double[6];
		double moveTo[] = new double[2];
		double lastPoint[] = new double[2];

		LinkedHashSet<Point2D> intersectionPointsList = new LinkedHashSet<Point2D>();
		PolygonIterator pathIter = (PolygonIterator) iterator;
		int segType;
		// Index 0 yields the first vertex, which is kept in moveTo for the closing edge and starts
		// lastPoint for the first edge.
		pathIter.currentSegment(moveTo);
		lastPoint[0] = moveTo[0];
		lastPoint[1] = moveTo[1];

		while (true) {
			// advance to the next segment; finished after the closing one
			pathIter.index++;
			if (pathIter.index > pathIter.polygon.vertexCount) {
				return intersectionPointsList;
			}
			segType = pathIter.currentSegment(segment_point);
			Segment s;
			Point2D intersectionPoint;
			switch (segType) {
			case 1: // line to the next vertex
				s = new Segment(lastPoint[0], lastPoint[1], segment_point[0],
						segment_point[1]);
				// The crossing point is computed on the infinite lines, so it is only taken after
				// intersects confirms that the segments touch.
				if (s.intersects(segment)) {
					intersectionPoint = getIntersection(s, segment);
					intersectionPointsList.add(intersectionPoint);
				}
				lastPoint[0] = segment_point[0];
				lastPoint[1] = segment_point[1];
				break;
			case 4: // closing line back to the first vertex
				s = new Segment(segment_point[0], segment_point[1], moveTo[0],
						moveTo[1]);
				if (s.intersects(segment)) {
					intersectionPoint = getIntersection(s, segment);
					intersectionPointsList.add(intersectionPoint);
				}
				break;
			default:
				// Any other segment type aborts the whole search.
				throw new Exception("Unsupported PathIterator segment type.");
			}
		}
	}

	/**
	 * Determinant of the rows (a,b) and (c,d); for example det(1,2,3,4) = 4 - 6 = -2.
	 */
	public static double det(double a, double b, double c, double d) {
		return a * d - b * c;
	}

	/**
	 * Cramer's rule on the infinite lines through the two segments. Example: (0,0)-(2,2) and
	 * (0,2)-(2,0) give a = -4, b = 0 and a divisor of -8, so x = -8/-8 = 1 and y = 1. For parallel
	 * lines the divisor is 0, and the double division yields infinite or NaN coordinates instead
	 * of an exception.
	 */
	public static Point2D getIntersection(Segment segment1, Segment segment2) {
		double x1, y1, x2, y2;
		double x3, y3, x4, y4;
		double a, b;
		double x, y;
		x1 = segment1.x1;
		y1 = segment1.y1;
		x2 = segment1.x2;
		y2 = segment1.y2;
		x3 = segment2.x1;
		y3 = segment2.y1;
		x4 = segment2.x2;
		y4 = segment2.y2;
		a = det(x3, y3, x4, y4);
		b = det(x1, y1, x2, y2);
		x = det(b, x1 - x2, a, x3 - x4) / det(x1 - x2, y1 - y2, x3 - x4, y3
				- y4);
		y = det(b, y1 - y2, a, y3 - y4) / det(x1 - x2, y1 - y2, x3 - x4, y3
				- y4);
		return new Point2D.Double(x, y);

	}

	/**
	 * You can ignore this function - this functions returns the distance from one
	 * Vector2 to the next Vector2
	 */
	public float distance(Vector2 currentPosition, Vector2 destinationPosition) {

		double deltaX = destinationPosition.x - currentPosition.x;
		double deltaY = destinationPosition.y - currentPosition.y;
		double distance = Math.hypot(deltaX, deltaY);
		return (float) distance;
	}

	/**
	 * For example, (0,0) to (3,4) gives 5; actualIntersectPoint compares its candidates with this.
	 */
	public float distanceBetwTwoPoint(double px, double py, double epx,
			double epy) {
		double deltaX = epx - px;
		double deltaY = epy - py;
		double distance = Math.hypot(deltaX, deltaY);
		return (float) distance;
	}

	/**
	 * @return the angle from startPoint to the end point in degrees (0 to 360)
	 */

	public double getAngle(double endpointX, double endpointY, Vector3 startPoint) {

		double dx = endpointX - startPoint.x;
		double dy = endpointY - startPoint.y;
		double angle = 0;
		// asin alone only spans -90 to 90 degrees, so the quadrant decides how that value maps
		// onto 0 to 360; z of startPoint is ignored.
		int quadrant = getQuadrant(dx, dy);

		switch (quadrant) {
		case 1:
			angle = ((180 * Math.asin(dy / Math.hypot(dx, dy))) / Math.PI);
			break;
		case 2:
			// In quadrant 2 asin is 0 to 90, so 180 minus it gives 90 to 180.
			angle = 180 - ((180 * Math.asin(dy / Math.hypot(dx, dy))) / Math.PI);
			break;
		case 3:
			// In quadrant 3 asin is negative, so 180 minus it gives 180 to 270; dx = dy = -1 gives
			// asin -45 and an angle of 225.
			angle = 180 - ((180 * Math.asin(dy / Math.hypot(dx, dy))) / Math.PI);
			break;
		case 4:
			// Adding the negative asin to 360 gives 270 to 360; straight down (dx 0, dy -1) gives
			// 270.
			angle = 360 + (180 * Math.asin(dy / Math.hypot(dx, dy))) / Math.PI;
			break;
		}
		// If the endpoint equals startPoint, dy / hypot is 0/0 and the angle is NaN.
		return angle;
	}

	public boolean isPolyLineIntersect(float[] vertices, float light_xpos,
			float light_ypos, float endX, float endY)
			throws Exception {

		int i = 0;
		verticesX[i] = (int) vertices[0];
		verticesX[i + 1] = (int) vertices[1 * 2];
		verticesX[i + 2] = (int) vertices[2 * 2];
		verticesX[i + 3] = (int) vertices[3 * 2];

		verticesY[i] = (int) vertices[1];
		verticesY[i + 1] = (int) vertices[1 * 2 + 1];
		verticesY[i + 2] = (int) vertices[2 * 2 + 1];
		verticesY[i + 3] = (int) vertices[3 * 2 + 1];

		polygon = new Polygon(verticesX, verticesY, 4);
		line = new Segment(light_xpos, light_ypos, endX, endY);
		Set<Point2D> intersection1 = getIntersections(polygon, line);
		// True when the segment touches any edge at least once.
		return intersection1.size() != 0;
	}

	/**
	 * Each outer pass starts from the next vertex (wrapping around) and switches only to a
	 * strictly closer vertex, but point is reset on every pass, so the result is the vertex
	 * nearest the last vertex. Example: for (0,0),(5,0),(1,0), the vertex (0,0) is 1 away from
	 * (1,0) and (5,0) is 4 away, so (0,0) is returned. An empty list gives null and a single
	 * vertex returns itself.
	 */
	public Vector2 getIntersectionVector2(List<Vector2> vertices) {
		double minDistance = 0;
		Vector2 point = null;
		for (int i = 0; i < vertices.size(); i++) {
			minDistance = Math.hypot(vertices.get((i + 1) % vertices.size()).x
					- vertices.get(i).x,
					vertices.get((i + 1) % vertices.size()).y
							- vertices.get(i).y);
			point = vertices.get((i + 1) % vertices.size());
			for (int j = 0; j < vertices.size(); j++) {
				if (i != j) {
					Vector2 shortestPoint = vertices.get(j);
					double d1 = ((Math.hypot(vertices.get(i).x
							- shortestPoint.x, vertices.get(i).y
							- shortestPoint.y)));
					if (d1 < minDistance) {
						minDistance = d1;
						point = shortestPoint;
					}
				}
			}
		}
		return point;
	}

	/**
	 * Line formed by (x1,y1) and (x2,y2) -> Another formed by (x3,y3) and
	 * (x4,y4)
	 * 
	 * @return Point2D.Double if point exists and Null if it doesn't
	 */
	public Point2D getLineLineIntersection(double x1, double y1, double x2,
			double y2, double x3, double y3, double x4, double y4) {
		double detL1 = det(x1, y1, x2, y2);
		double detL2 = det(x3, y3, x4, y4);
		double x1mx2 = x1 - x2;
		double y1my2 = y1 - y2;
		double x3mx4 = x3 - x4;
		double y3my4 = y3 - y4;

		double xnom = det(detL1, x1mx2, detL2, x3mx4);
		double ynom = det(detL1, y1my2, detL2, y3my4);
		double denom = det(x1mx2, y1my2, x3mx4, y3my4);
		// A zero divisor means parallel or coincident lines; returning here avoids the infinite or
		// NaN results of dividing by it.
		if (denom == 0.0)// Lines don't seem to cross
		{
			return null;
		}
		double ix = xnom / denom;
		double iy = ynom / denom;
		// The point lies on both infinite lines but not necessarily on the segments: (0,0)-(1,0)
		// and (5,-1)-(5,1) give (5,0).
		return new Point2D.Double(ix, iy); // Success, lines intersect
	}

}
