package app.di5;

import com.rennevo.base.CustomPromptActivity;

import qu.b_2;

/**
 * The CustomPromptActivity type argument must match in this interface and its nested factory.
 */
public interface CustomPromptActivityInjector extends b_2<CustomPromptActivity> {

    public interface CustomPromptActivityInjectorFactory extends b_2.a_2<CustomPromptActivity> {
    }
}
