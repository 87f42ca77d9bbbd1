package data.adapter

/**
 * An indexed set of [elements][Element]. Each element has a distinct [Key].
 * [Element] itself can be thought of as a singleton context.
 * Contexts can be combined by ["adding"][plus] them.
 */
public interface CoroutineContext {
  /**
   * Returns the element mapped to the given key, or `null` if no such element is present.
   */
  public operator fun <E : Element> get(key: Key<E>): E?

  /**
   * Accumulates entries of this context starting with [initial] value and applying [operation]
   * from left to right to current accumulator value and each element of this context.
   */
  public fun <R> fold(initial: R, operation: (R, Element) -> R): R

  /**
   * Returns a context containing elements from this context and elements from  other [context].
   * The elements from this context with the same key as in the [context] are removed.
   * This function does not modify the left operand or the right operand.
   */
  public fun plus(context: CoroutineContext): CoroutineContext =
      if (context === EmptyCoroutineContext) this else context.fold(this, ContextPlus)

  /**
   * Returns a context equal to this context with eliminated entry that has specified [key].
   * If there is no such entry in this context, the same context is returned.
   *
   * This function does not modify this context.
   */
  public fun minusKey(key: Key<*>): CoroutineContext

  /**
   * Exposed as a static field so Java callers can reach the empty context directly.
   */
  public companion object {
    @JvmField
    public val Empty: CoroutineContext = EmptyCoroutineContext
  }

  /**
   * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
   */
  public interface Key<E : Element>

  /**
   * An element of the [CoroutineContext]. An element of the coroutine context is a singleton
   * context by itself.
   */
  public interface Element : CoroutineContext {
    /**
     * A key of this coroutine context element.
     */
    public val key: Key<*>

    /**
     * The unchecked cast relies on a key only ever belonging to elements of type E.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : Element> get(key: Key<E>): E? =
        if (this.key == key) this as E else null

    /**
     * An element is a one-entry context, so the operation runs exactly once.
     */
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(initial, this)

    /**
     * Removing its own key leaves the empty context; any other key leaves this element unchanged.
     */
    public override fun minusKey(key: Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this
  }
}
/**
 * Folds each element of the right operand into the accumulated left context. An element with the
 * same key is removed first, so the right operand wins.
 */
private object ContextPlus : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
  override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
    val removed = acc.minusKey(element.key)
    // When nothing else remains, the element is returned alone rather than combined with an empty
    // context.
    return if (removed === EmptyCoroutineContext) element else {
      CancelledBy(removed, element)
    }
  }
}
