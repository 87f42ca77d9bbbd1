package app.json2

import data.adapter.w_2
import w4.e_2
import w4.g_2

/**
 * Forwards every write to the delegate and returns itself so that calls can be chained.
 */
class DelegatingJsonWriter(private val delegate: g_2) : g_2 {
    private val typeAdapters: MutableMap<String, w_2> = LinkedHashMap()

    override fun N(value: String): DelegatingJsonWriter = apply { delegate.N(value) }
    override fun e1(value: e_2): DelegatingJsonWriter = apply { delegate.e1(value) }
    override fun d1(name: String): DelegatingJsonWriter = apply { delegate.d1(name) }
    override fun A(value: Int): DelegatingJsonWriter = apply { delegate.A(value) }
    override fun z(value: Long): DelegatingJsonWriter = apply { delegate.z(value) }
    override fun i0(value: Boolean): DelegatingJsonWriter = apply { delegate.i0(value) }
    override fun n(): DelegatingJsonWriter = apply { delegate.n() }
    /**
     * Not chained: it returns whatever the delegate's close returns.
     */
    override fun close() = delegate.close()
    override fun k(): DelegatingJsonWriter = apply { delegate.k() }
    /**
     * Returns the live map, not a copy.
     */
    fun collectedTypeAdapters(): Map<String, w_2> = typeAdapters
    override fun l(): DelegatingJsonWriter = apply { delegate.l() }
    override fun d(): DelegatingJsonWriter = apply { delegate.d() }
    override fun Z0(): DelegatingJsonWriter = apply { delegate.Z0() }
    override fun G(value: Double): DelegatingJsonWriter = apply { delegate.G(value) }
}
