// Stand-in for the Skeleton placeholder library (com.ethanhua:skeleton), which no registry here
// serves: the same entry points; the placeholder rows are drawn without the shimmer animation.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** A placeholder shown in place of content that is still loading. */
interface SkeletonScreen {
    fun show()
    fun hide()
}

object Skeleton {
    @JvmStatic
    fun bind(recyclerView: RecyclerView) = RecyclerViewSkeletonScreen.Builder(recyclerView)

    @JvmStatic
    fun bind(view: View) = ViewSkeletonScreen.Builder(view)
}

/** Swaps the list's adapter for [count] rows of the placeholder layout while shown. */
class RecyclerViewSkeletonScreen private constructor(private val builder: Builder) : SkeletonScreen {

    private val placeholders = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(builder.layout, parent, false).apply {
                    // color becomes each placeholder row's background here; in the library it sets
                    // the shimmer colour.
                    builder.color?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
                }
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = builder.count
    }

    override fun show() {
        builder.recyclerView.adapter = placeholders
    }

    override fun hide() {
        builder.recyclerView.adapter = builder.adapter
    }

    class Builder(val recyclerView: RecyclerView) {
        var adapter: RecyclerView.Adapter<*>? = null; private set
        /**
         * Defaults to 0, which names no layout, so load must come before show; the library falls
         * back to its own default item layout.
         */
        var layout: Int = 0; private set
        var color: Int? = null; private set
        var count: Int = 10; private set

        fun adapter(adapter: RecyclerView.Adapter<*>) = apply { this.adapter = adapter }
        fun load(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun color(@ColorRes color: Int) = apply { this.color = color }
        fun count(count: Int) = apply { this.count = count }
        /**
         * shimmer, duration, angle and frozen ignore their arguments, which the library uses to
         * drive the shimmer animation.
         */
        fun shimmer(shimmer: Boolean) = this
        fun duration(duration: Int) = this
        fun angle(angle: Int) = this
        fun frozen(frozen: Boolean) = this
        fun show() = RecyclerViewSkeletonScreen(this).also { it.show() }
    }
}

/** Puts the placeholder layout in the view's place in its parent while shown. */
class ViewSkeletonScreen private constructor(private val builder: Builder) : SkeletonScreen {

    private val view get() = builder.view
    private val placeholder: View by lazy {
        LayoutInflater.from(view.context).inflate(builder.layout, view.parent as ViewGroup, false).apply {
            builder.color?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        }
    }

    override fun show() = swap(view, placeholder)

    override fun hide() = swap(placeholder, view)

    private fun swap(from: View, to: View) {
        val parent = from.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(from)
        parent.removeViewAt(index)
        parent.addView(to, index, from.layoutParams)
    }

    class Builder(val view: View) {
        var layout: Int = 0; private set
        var color: Int? = null; private set

        fun load(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun color(@ColorRes color: Int) = apply { this.color = color }
        fun shimmer(shimmer: Boolean) = this
        fun duration(duration: Int) = this
        fun angle(angle: Int) = this
        fun show() = ViewSkeletonScreen(this).also { it.show() }
    }
}
