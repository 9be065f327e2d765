/*
 * Resolves a width from a width and height, and describes a size.
 */
package app.animation2;

public interface SizeResolver {

    int resolveWidth(int width, int height);

    String describeSize(int width, int height);
}
