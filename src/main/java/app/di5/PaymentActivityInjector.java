package app.di5;

import com.rennevo.payment.activity.PaymentActivity;

import qu.b_2;

/**
 * The PaymentActivity type argument must match in this interface and its nested factory.
 */
public interface PaymentActivityInjector extends b_2<PaymentActivity> {

    public interface PaymentActivityInjectorFactory extends b_2.a_2<PaymentActivity> {
    }
}
