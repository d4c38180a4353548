/*
 * Adapts the generic Property setter to a float setter: set casts the value to Float and setValue
 * unboxes it into setFloatValue, so a non-Float value throws ClassCastException and a null one
 * throws NullPointerException.
 */
package unnamed;

import com.calldorado.ui.wic.animation.Property;

public abstract class FloatProperty extends Property {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setFloatValue(Object object, float value);

    public final void setValue(Object object, Float value) {
        this.setFloatValue(object, value);
    }

    @Override
    public void set(Object object, Object value) {
        this.setValue(object, (Float)value);
    }
}
