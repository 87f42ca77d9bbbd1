/*
 * Dagger Android injector for AddPhoneNumberActivity, with a nested factory bound to the same
 * activity type.
 */
package app.di5;

import com.rennevo.home.activity.AddPhoneNumberActivity;

import dagger.android.AndroidInjector;

public interface AddPhoneNumberActivityInjector extends AndroidInjector<AddPhoneNumberActivity> {

    public interface AddPhoneNumberActivityInjectorFactory extends AndroidInjector.Factory<AddPhoneNumberActivity> {
    }
}
