package app.di3;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * The fragment injector helper the areas' Bindings share. The home shell's own screens are bound in
 * HomeShellBindings.
 */
final class HomeBindings implements AreaBindings {

    @Override
    public void bindInjectors(DaggerRenneVoInjector graph,
                              Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
    }

    /**
     * A fragment's injector: the fragment has no *Injector interface of its own, so the factory and
     * the injector are AndroidInjector's.
     */
    interface FragmentMembers<T> {
        void inject(DaggerRenneVoInjector graph, T instance);
    }

    static <T> AndroidInjector.Factory<T> fragment(FragmentMembers<T> members, DaggerRenneVoInjector graph) {
        return arg0 -> {
            Preconditions.checkNotNull(arg0);
            return instance -> members.inject(graph, instance);
        };
    }
}
