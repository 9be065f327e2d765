package lib.geometry.shapes;

/**
 * Stand-in for the AWT-geometry port's line classes (not served by Maven Central): a Curve is a
 * straight line between two points, a Segment one held in doubles.
 */
public abstract class LineShape {

    public abstract static class Curve {
        public abstract double getX1();

        public abstract double getY1();

        public abstract double getX2();

        public abstract double getY2();

        /** True when the two segments share at least one point, touching ends included. */
        public boolean intersects(Curve other) {
            int d1 = orientation(other.getX1(), other.getY1(), other.getX2(), other.getY2(), getX1(), getY1());
            int d2 = orientation(other.getX1(), other.getY1(), other.getX2(), other.getY2(), getX2(), getY2());
            int d3 = orientation(getX1(), getY1(), getX2(), getY2(), other.getX1(), other.getY1());
            int d4 = orientation(getX1(), getY1(), getX2(), getY2(), other.getX2(), other.getY2());
            if (d1 * d2 < 0 && d3 * d4 < 0) {
                return true;
            }
            return (d1 == 0 && onSegment(other, getX1(), getY1()))
                    || (d2 == 0 && onSegment(other, getX2(), getY2()))
                    || (d3 == 0 && onSegment(this, other.getX1(), other.getY1()))
                    || (d4 == 0 && onSegment(this, other.getX2(), other.getY2()));
        }

        static int orientation(double ax, double ay, double bx, double by, double px, double py) {
            double cross = (bx - ax) * (py - ay) - (by - ay) * (px - ax);
            return cross > 0 ? 1 : cross < 0 ? -1 : 0;
        }

        static boolean onSegment(Curve line, double px, double py) {
            return Math.min(line.getX1(), line.getX2()) <= px && px <= Math.max(line.getX1(), line.getX2())
                    && Math.min(line.getY1(), line.getY2()) <= py && py <= Math.max(line.getY1(), line.getY2());
        }
    }

    public static class Segment extends Curve {
        public double x1;
        public double y1;
        public double x2;
        public double y2;

        public Segment(double x1, double y1, double x2, double y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        @Override
        public double getX1() {
            return x1;
        }

        @Override
        public double getY1() {
            return y1;
        }

        @Override
        public double getX2() {
            return x2;
        }

        @Override
        public double getY2() {
            return y2;
        }
    }
}
