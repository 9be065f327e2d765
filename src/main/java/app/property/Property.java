/*
 * Named accessor for a value of type V on a T; setValue throws unless a subclass overrides it.
 */
package app.property;

public abstract class Property<T, V> {
    public final String name;

    public void setValue(T object, V value) {
        // For example, name alpha gives the message "Property alpha is read-only".
        throw new UnsupportedOperationException(new StringBuilder("Property ").append(name).append(" is read-only").toString());
    }

    public Property(Class<V> type, String name) {
        this.name = name;
    }

    public abstract V getValue(T object);

}
