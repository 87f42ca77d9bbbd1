package app.di5;

import com.rennevo.renriza.activity.RenriZaActivity;

import qu.b_2;

/**
 * The RenriZaActivity type argument must match in this interface and its nested factory.
 */
public interface RenriZaActivityInjector extends b_2<RenriZaActivity> {
    interface RenriZaActivityInjectorFactory extends b_2.a_2<RenriZaActivity> {
    }
}
