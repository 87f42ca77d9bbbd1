/*
 * Dagger Android injector for CustomPromptActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.base.CustomPromptActivity;

import dagger.android.AndroidInjector;

public interface CustomPromptActivityInjector extends AndroidInjector<CustomPromptActivity> {

    public interface CustomPromptActivityInjectorFactory extends AndroidInjector.Factory<CustomPromptActivity> {
    }
}
