package com.bradenor.dalbetro.interaction.g07.s01.l10.commonclasses;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed polygon through its vertices in order; it tells whether a point lies inside it.
 */
public class Polygon {
    public final List<Point> vertices;

    private Polygon(List<Point> vertices) {
        this.vertices = vertices;
    }

    /** Whether point lies inside (even-odd rule: a ray from it crosses the edges an odd number of times). */
    public boolean contains(Point point) {
        boolean inside = false;
        int n = vertices.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = vertices.get(i);
            Point b = vertices.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static class Builder {
        private final List<Point> vertices = new ArrayList<Point>();

        public Builder addVertex(Point point) {
            vertices.add(point);
            return this;
        }

        public Polygon build() {
            return new Polygon(new ArrayList<Point>(vertices));
        }
    }
}
