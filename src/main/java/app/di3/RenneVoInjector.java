/*
 * Injector contract: the Builder takes the Application, build() returns the injector, and inject()
 * receives the RenneVo application.
 */
package app.di3;

import android.app.Application;

import com.rennevo.RenneVo;

public interface RenneVoInjector {

    interface Builder {

        Builder application(Application application);

        RenneVoInjector build();

    }

    void inject(RenneVo application);

}
