package app.context

import Eg.D_2
import Eg.w_2
import android.content.Context

/**
 * Passes the chain's value straight to chain.b without changing it; the builder's context is never
 * read.
 */
class ContextInterceptor private constructor(builder: Builder) : w_2 {
    override fun intercept(chain: w_2.a_2): D_2 {

        return chain.b(chain.F())
    }

    class Builder(
        private val context: Context
    ) {
        fun build() = ContextInterceptor(this)
    }
}
