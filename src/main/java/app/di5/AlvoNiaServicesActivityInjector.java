package app.di5;

import com.rennevo.alvonia.activity.AlvoNiaServicesActivity;

import qu.b_2;

/**
 * The AlvoNiaServicesActivity type argument must match in this interface and its nested
 * factory.
 */
public interface AlvoNiaServicesActivityInjector extends b_2<AlvoNiaServicesActivity> {

    public interface AlvoNiaServicesActivityInjectorFactory extends b_2.a_2<AlvoNiaServicesActivity> {
    }
}
