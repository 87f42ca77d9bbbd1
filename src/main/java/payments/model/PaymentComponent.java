package payments.model;

import payments.config.ComponentConfig;

/**
 * Component providing a {@link ComponentConfig}.
 */
public interface PaymentComponent {

    /**
     * Exposes the ComponentConfig. The nested Builder produces instances through build().
     */
    ComponentConfig getConfig();

    /**
     * Payment component builder api.
     */
    interface Builder {

        PaymentComponent build();
    }
}
