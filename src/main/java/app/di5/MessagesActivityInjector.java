/*
 * Dagger Android injector for MessagesActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.messages.MessagesActivity;

import dagger.android.AndroidInjector;

public interface MessagesActivityInjector extends AndroidInjector<MessagesActivity> {
  interface MessagesActivityInjectorFactory extends AndroidInjector.Factory<MessagesActivity> {
  }
}
