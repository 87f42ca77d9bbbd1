/*
 * Dagger Android injector for NhsPromptActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.nhs.activity.NhsPromptActivity;

import dagger.android.AndroidInjector;

public interface NhsPromptActivityInjector extends AndroidInjector<NhsPromptActivity> {

    public interface NhsPromptActivityInjectorFactory extends AndroidInjector.Factory<NhsPromptActivity> {
    }
}
