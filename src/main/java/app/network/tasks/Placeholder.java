/*
 * Declares an empty public class with no members or behaviour.
 */
package app.network.tasks;

public class Placeholder {
}
