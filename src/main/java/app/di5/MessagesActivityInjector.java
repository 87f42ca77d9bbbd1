package app.di5;

import com.rennevo.messages.MessagesActivity;

import qu.b_2;

/**
 * The MessagesActivity type argument must match in this interface and its nested factory.
 */
public interface MessagesActivityInjector extends b_2<MessagesActivity> {
  interface MessagesActivityInjectorFactory extends b_2.a_2<MessagesActivity> {
  }
}
