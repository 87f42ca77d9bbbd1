/*
 * Dagger factory that supplies the ScreenTracker held by a SessionHolder. Both get and the static
 * provideOperations read holder.getOperations, which casts the router of the Cicerone that the
 * holder creates once at construction.
 */
package app.di5;

import app.util.ScreenTracker;

import dagger.internal.Factory;

public final class OperationsProviderFactory implements Factory<ScreenTracker> {
  private final SessionHolder holder;

  public OperationsProviderFactory(SessionHolder holder) {
    this.holder = holder;
  }

  @Override
  public ScreenTracker get() {
    return provideOperations(holder);
  }

  public static OperationsProviderFactory create(SessionHolder holder) {
    return new OperationsProviderFactory(holder);
  }

  public static ScreenTracker provideOperations(SessionHolder holder) {
    // Relies on the cast in getOperations, and passes the result through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getOperations());
  }
}
