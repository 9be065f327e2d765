/*
 * A single operation with no arguments and no result, which a caller can hand around and invoke.
 */
package app.core;

public interface Action
{
	void call();
}
