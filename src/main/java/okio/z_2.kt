/*
 * Ties an AsyncTimeout to a socket: a timeout closes the socket, and timeout failures surface as
 * SocketTimeoutException with any cause attached.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class z_2(socket: Socket) : AsyncTimeout() {
  private val a: Socket

  init {
    this.a = socket
  }

  protected override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  /**
   * Close failures are logged at WARNING; an AssertionError is logged only when n_2.e accepts it
   * and is rethrown otherwise.
   */
  protected override fun timedOut() {
    try {
      a.close()
    } catch (e: Exception) {
      o_2.a().log(Level.WARNING, "Failed to close timed out socket $a", e)
    } catch (e: AssertionError) {
      if (!n_2.e(e)) throw e
      o_2.a().log(Level.WARNING, "Failed to close timed out socket $a", e)
    }
  }
}
