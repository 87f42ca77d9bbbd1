/*
 * Dagger factory that supplies the Cicerone NavigatorHolder from a SessionHolder. Both get and the
 * static provideSession call holder.getSession, which reads it from the Cicerone the holder
 * creates once, the same Cicerone whose router OperationsProviderFactory supplies.
 */
package app.di5;

public final class SessionProviderFactory implements dagger.internal.Factory<ru.terrakok.cicerone.NavigatorHolder> {
  private final SessionHolder holder;

  public SessionProviderFactory(SessionHolder holder) {
    this.holder = holder;
  }

  @Override
  public ru.terrakok.cicerone.NavigatorHolder get() {
    return provideSession(holder);
  }

  public static SessionProviderFactory create(SessionHolder holder) {
    return new SessionProviderFactory(holder);
  }

  public static ru.terrakok.cicerone.NavigatorHolder provideSession(SessionHolder holder) {
    // The result of holder.getSession is passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getSession());
  }
}
