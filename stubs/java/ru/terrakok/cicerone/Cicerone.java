// Stand-in for Cicerone 5's Cicerone (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone;

/**
 * Pairs a router with the holder its commands go to.
 */
public class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends Router> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getNavigatorHolder();
    }

    public T getRouter() {
        return router;
    }
}
