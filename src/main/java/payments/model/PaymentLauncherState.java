package payments.model;

import payments.callback.LauncherCallback;
import payments.launcher.Launcher;
import payments.source.LauncherSource;

/**
 * Holds a source, a callback and a launcher. The nested Builder exposes a setter only for the
 * source.
 */
public abstract class PaymentLauncherState {

    public abstract LauncherSource getSource();

    public abstract LauncherCallback getCallback();

    public abstract Launcher getLauncher();

    /**
     * {@link PaymentLauncherState} builder.
     */
    public interface Builder {

        /**
         * Sets the {@link LauncherSource} for the {@link PaymentLauncherState#getSource() source}
         * attribute.
         *
         * @param source The source to set
         *
         * @return       Builder for performing mutations
         */
        Builder setSource(LauncherSource source);

        /**
         * Builds the {@link PaymentLauncherState}.
         *
         * @return Built {@link PaymentLauncherState} object
         */
        PaymentLauncherState build();
    }
}
