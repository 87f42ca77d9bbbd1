package app.animation;

import com.stripe.android.model.r_2;

import jw.t_2;

import ow.d_2;

import app.tracking.e_2;

import ww.p_2;
import ww.q_2;

/**
 * Every launcher also exposes its state stream and accepts dispatched actions, inherited from
 * PaymentSheetStateHolder.
 */
public interface PaymentSheetLauncher extends PaymentSheetStateHolder {
    void close();

    interface PaymentSheetLauncherFactory {

        /**
         * Each call takes its own starting method, strategies and merchant id, so one factory can
         * build launchers for different methods.
         */
        PaymentSheetLauncher create(
                r_2 startingPaymentMethod,
                p_2<? super r_2, ? super d_2<? super Throwable>, ?> deleteStrategy,
                q_2<? super r_2, ? super e_2, ? super d_2<? super t_2<r_2>>, ?> attachDetachStrategy,
                String merchantId
        );
    }
}
