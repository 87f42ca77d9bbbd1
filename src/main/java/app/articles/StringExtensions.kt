package app.articles

/**
 * True when the text is neither null nor empty.
 */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
