package app.loader;

import java.lang.reflect.Method;

class DefiningClassLoader extends ClassLoader {
    /**
     * The one class name that loadClass answers with the class already loaded here, instead of
     * delegating to the parent.
     */
    private static final String loaderClassName = MapMarker.class.getName();
    private static final Class<?>[] defineClassParamTypes =
            new Class<?>[]{String.class, byte[].class, int.class, int.class};

    /**
     * Create ClassLoader.
     *
     * @param parentClassLoader parentClassLoader.
     */
    DefiningClassLoader(ClassLoader parentClassLoader) {
        super(parentClassLoader);
    }

    /**
     * Defines a class from a bytes of array.
     *
     * @param className Name of the class fo define.
     * @param data Array of bytes with data.
     * @return Class object.
     * @throws ClassFormatError if class data errors occurs.
     */

    Class<?> defineClassFromBytes(
            String className, byte[] data) throws ClassFormatError {
        // Tries the parent first. Any failure there, including a name the parent already holds,
        // falls back to defining the class in this loader.
        try {
            final Method defineClass = ClassLoader.class.getDeclaredMethod(
                    "defineClass",
                    defineClassParamTypes);

            // defineClass is protected, so access must be opened before the reflective call.
            defineClass.setAccessible(true);
            // A null parent makes invoke throw, which also takes the fallback. A null data array
            // fails on both paths with NullPointerException.
            return (Class<?>) defineClass.invoke(getParent(),
                    className, data, 0, data.length);
        } catch (Exception e) {
            // The parent could not define it; define it in this loader instead.
            return defineClass(className, data, 0, data.length);
        }
    }

    @Override
    protected synchronized Class<?> loadClass(
            String name, boolean resolve) throws ClassNotFoundException {
        // Hand out the already loaded class instead of loading a second copy.
        if (name.equals(loaderClassName)) {
            return MapMarker.class;
        }

        return super.loadClass(name, resolve);
    }
}
