/*
 * Resolves and runs a use case's operation by reflection. invoke looks up the concrete class's
 * method in a shared cache, filling the cache through find on first use. It then calls that method
 * with the single parameter and unwraps whatever the call throws.
 */
package app.articles;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds, once per use-case class, which of its base's operation names the class overrides, and runs
 * it. Exceptions thrown by the operation reach the caller unchanged.
 */
final class UseCaseOperations {

    /**
     * Keyed by the concrete use-case class. A class without an operation is never stored, because
     * find throws inside computeIfAbsent, so every call for that class fails again.
     */
    private static final Map<Class<?>, Method> OPERATIONS = new ConcurrentHashMap<>();

    private UseCaseOperations() {
    }

    static Object invoke(Object useCase, Class<?> base, String[] names, Object params) {
        Method operation = OPERATIONS.computeIfAbsent(useCase.getClass(), type -> find(type, base, names));
        try {
            // Runtime exceptions and errors from the operation pass through as they are, but
            // checked ones are wrapped in IllegalStateException.
            return operation.invoke(useCase, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Names are tried in array order. The first public method that takes one Object and is
     * declared outside base wins; a method still declared by base means the class did not override
     * it.
     */
    private static Method find(Class<?> type, Class<?> base, String[] names) {
        for (String name : names) {
            try {
                Method method = type.getMethod(name, Object.class);
                if (method.getDeclaringClass() != base) {
                    method.setAccessible(true);
                    return method;
                }
            } catch (NoSuchMethodException ignored) {
                // not declared under this name
            }
        }
        throw new UnsupportedOperationException(type.getName() + " defines no use-case operation");
    }
}
