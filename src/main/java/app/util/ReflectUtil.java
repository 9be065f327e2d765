/*
 * Offers reflection helpers: one finds a declared method by walking up the superclass chain, and
 * one calls a static method with access checks turned off. Two type sets are filled at class load:
 * the boxed primitive wrappers plus Void, and a copy of them with String, BigInteger and
 * BigDecimal added.
 */
package app.util;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ReflectUtil {

    public static final Set<Class<?>> simpleTypes;
    public static final Set<Class<?>> boxedTypes = new HashSet<>();

    static {
        boxedTypes.add(Boolean.class);
        boxedTypes.add(Character.class);
        boxedTypes.add(Byte.class);
        boxedTypes.add(Short.class);
        boxedTypes.add(Integer.class);
        boxedTypes.add(Long.class);
        boxedTypes.add(Float.class);
        boxedTypes.add(Double.class);
        boxedTypes.add(Void.class);
        simpleTypes = new HashSet<>(boxedTypes);
        simpleTypes.add(String.class);
        simpleTypes.add(BigInteger.class);
        simpleTypes.add(BigDecimal.class);
        new HashMap<>();
    }

    /**
     * Gives null both when the method returns nothing and when the call throws, because every
     * Throwable is discarded, so callers cannot tell these apart.
     */
    public static Object invokeStatic(Method method, Object... args) {
        Object ret = null;
        try {
            method.setAccessible(true);
            ret = method.invoke(null, args);
        } catch (Throwable ignore) {
        }
        return ret;
    }

    /**
     * Checks kls, then each superclass, for a method with exactly these parameter types; it
     * returns the first match, or null once the chain ends.
     */
    public static Method findMethod(Class<?> kls, String name, Class<?>... args) {
        while (kls != null) {
            try {
                return kls.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException ignore) {
                kls = kls.getSuperclass();
            }
        }

        return null;
    }
}
