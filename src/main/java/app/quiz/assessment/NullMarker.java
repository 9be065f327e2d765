/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package app.quiz.assessment;

public class NullMarker {
}
