package lib.geometry.shapes;

import com.lightbean.lightbeanawt.Polygon;

/**
 * Stand-in for the AWT-geometry port's polygon outline iterator (not served by Maven Central). The
 * caller moves index itself: vertex 0 is the move-to, each later vertex a line-to, and index ==
 * vertexCount the closing edge.
 */
public class PolygonIterator implements ShapeIterator {
    public final Polygon polygon;
    public int index;

    public PolygonIterator(Polygon polygon) {
        this.polygon = polygon;
    }

    @Override
    public int currentSegment(double[] coords) {
        if (index >= polygon.vertexCount) {
            return SEG_CLOSE;
        }
        coords[0] = polygon.xpoints[index];
        coords[1] = polygon.ypoints[index];
        return index == 0 ? SEG_MOVETO : SEG_LINETO;
    }
}
