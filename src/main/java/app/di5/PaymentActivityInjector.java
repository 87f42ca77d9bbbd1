/*
 * Dagger Android injector for PaymentActivity, with a matching nested factory type.
 */
package app.di5;

import com.rennevo.payment.activity.PaymentActivity;

import dagger.android.AndroidInjector;

public interface PaymentActivityInjector extends AndroidInjector<PaymentActivity> {

    public interface PaymentActivityInjectorFactory extends AndroidInjector.Factory<PaymentActivity> {
    }
}
