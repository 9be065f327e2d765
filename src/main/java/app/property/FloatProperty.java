/*
 * Float-valued property whose boxed setValue unboxes and delegates, so subclasses implement only
 * setFloatValue and getValue.
 */
package app.property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    @Override
    public void setValue(T object, Float value) {
        setFloatValue(object, value);
    }

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setFloatValue(T object, float value);

}
