package lib.geometry.shapes;

/**
 * Stand-in for the AWT-geometry port that the light-beam screen uses (not served by Maven Central):
 * walks the outline of a shape one segment at a time.
 */
public interface ShapeIterator {
    /** The outline starts here; coords get the point. */
    int SEG_MOVETO = 0;
    /** A straight edge to the point put in coords. */
    int SEG_LINETO = 1;
    /** The edge back to the first point; coords are left as they were. */
    int SEG_CLOSE = 4;

    int currentSegment(double[] coords);
}
