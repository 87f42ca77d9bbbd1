package app.di5;

import com.rennevo.home.activity.AddPhoneNumberActivity;

import qu.b_2;

/**
 * The AddPhoneNumberActivity type argument must match in this interface and its nested factory.
 */
public interface AddPhoneNumberActivityInjector extends b_2<AddPhoneNumberActivity> {

    public interface AddPhoneNumberActivityInjectorFactory extends b_2.a_2<AddPhoneNumberActivity> {
    }
}
