package app.animation2;

/**
 * Both methods derive their result from the same width and height pair.
 */
public interface SizeResolver {

    int getSize(int width, int height);

    String getKey(int width, int height);
}
