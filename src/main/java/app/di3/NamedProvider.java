package app.di3;

import java.lang.reflect.Method;

/**
 * A provider that the graph names by class instead of by type: each get() calls a static provides
 * method of the named factory with a new instance of the named module, and hands the result to
 * the caller as the type it asks for. DaggerRenneVoInjector uses it for what only the screens
 * use, so that the application and the graph do not depend on the screens compiling (as with
 * AREA_CLASSES).
 */
public final class NamedProvider {

    private final String factoryClass;
    private final String providesMethod;
    private final String moduleClass;

    NamedProvider(String factoryClass, String providesMethod, String moduleClass) {
        this.factoryClass = factoryClass;
        this.providesMethod = providesMethod;
        this.moduleClass = moduleClass;
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        try {
            Class<?> module = Class.forName(moduleClass);
            Method provides = Class.forName(factoryClass).getMethod(providesMethod, module);
            return (T) provides.invoke(null, module.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot provide through " + factoryClass + "." + providesMethod, e);
        }
    }
}
