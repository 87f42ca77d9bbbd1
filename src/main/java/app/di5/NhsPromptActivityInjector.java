package app.di5;

import com.rennevo.nhs.activity.NhsPromptActivity;

import qu.b_2;

/**
 * The NhsPromptActivity type argument must match in this interface and its nested factory.
 */
public interface NhsPromptActivityInjector extends b_2<NhsPromptActivity> {

    public interface NhsPromptActivityInjectorFactory extends b_2.a_2<NhsPromptActivity> {
    }
}
