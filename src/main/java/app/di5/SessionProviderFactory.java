package app.di5;

/**
 * Reads the session from holder on every get(). This factory caches nothing.
 */
public final class SessionProviderFactory implements su.e_2<s10.e_2> {
  private final SessionHolder holder;

  public SessionProviderFactory(SessionHolder holder) {
    this.holder = holder;
  }

  @Override
  public s10.e_2 get() {
    return provideSession(holder);
  }

  public static SessionProviderFactory create(SessionHolder holder) {
    return new SessionProviderFactory(holder);
  }

  public static s10.e_2 provideSession(SessionHolder holder) {
    // The result of holder.getSession is passed through su.i_2.e.
    return su.i_2.e(holder.getSession());
  }
}
