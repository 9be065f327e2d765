package com.lightbean.lightbeanawt;

import lib.geometry.shapes.PolygonIterator;
import lib.geometry.shapes.ShapeIterator;

/**
 * Stand-in for the AWT port's Polygon (not served by Maven Central): a closed outline through
 * vertexCount integer points.
 */
public class Polygon {
    public int vertexCount;
    public int[] xpoints;
    public int[] ypoints;

    public Polygon(int[] xpoints, int[] ypoints, int vertexCount) {
        this.vertexCount = vertexCount;
        this.xpoints = java.util.Arrays.copyOf(xpoints, vertexCount);
        this.ypoints = java.util.Arrays.copyOf(ypoints, vertexCount);
    }

    /** Walks the outline; the transform is not applied (callers pass null). */
    public ShapeIterator getPathIterator(Object transform) {
        return new PolygonIterator(this);
    }
}
