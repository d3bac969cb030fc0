/*
 * Chooses one ReflectionFactory at class load and exposes it with a shared empty KClass array. The
 * static block tries to create the full implementation by class name and keeps the plain factory
 * if that class is absent, of another type, or cannot be instantiated or accessed.
 * createKotlinClass checks the factory is set and wraps the given Java class in a new
 * ClassReference.
 */
package app.core.sd;

import java.util.Objects;

import reflect.KClass;

public final class ReflectionHolder {
    public static final ReflectionFactory factory;
    public static final KClass[] emptyClasses;

    static {
        ReflectionFactory impl = null;
        // Uses the full reflection implementation when it is on the classpath, else the plain factory.
        try {
            impl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException unused) {
        } catch (ClassNotFoundException unused) {
        } catch (InstantiationException unused) {
        } catch (IllegalAccessException unused) {
        }
        // Any of the four caught exceptions leaves impl null, which selects the plain factory.
        if (impl == null) {
            impl = new ReflectionFactory();
        }
        factory = impl;
        // One zero-length array is created here and shared through this field.
        emptyClasses = new KClass[0];
    }

    public static KClass createKotlinClass(Class jClass) {
        Objects.requireNonNull(factory);
        return new ClassReference(jClass);
    }
}
