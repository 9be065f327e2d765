// Stand-in for Firebase's component registry type (com.google.firebase.components.Component),
// not served on Maven Central: a component that provides one value of one type.
package com.google.firebase.components;

public final class Component<T> {
    public final T value;
    public final Class<T> type;

    private Component(T value, Class<T> type) {
        this.value = value;
        this.type = type;
    }

    /** A component contributing value to the set of all values of that type. */
    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return new Component<T>(value, type);
    }
}
