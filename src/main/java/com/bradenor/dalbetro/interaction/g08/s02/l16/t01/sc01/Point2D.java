package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

/**
 * A point in the plane, as double or float coordinates. Two points are equal when their
 * coordinates are, so a set of intersection points holds each crossing once.
 */
public abstract class Point2D {

	public abstract double getX();

	public abstract double getY();

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Point2D)) {
			return false;
		}
		Point2D point = (Point2D) other;
		return getX() == point.getX() && getY() == point.getY();
	}

	@Override
	public int hashCode() {
		// Adding 0.0 turns negative zero into zero, so points that compare equal hash alike.
		return java.util.Objects.hash(getX() + 0.0, getY() + 0.0);
	}

	public static class Double extends Point2D {
		public double x;
		public double y;

		public Double(double x, double y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public double getX() {
			return x;
		}

		@Override
		public double getY() {
			return y;
		}
	}

	public static class Float extends Point2D {
		public float x;
		public float y;

		public Float(float x, float y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public double getX() {
			return x;
		}

		@Override
		public double getY() {
			return y;
		}
	}
}
