/*
 * Inflates layoutId against parent and passes attachToRoot on; subclasses fill the row in bind
 * from an item and its checked and multiselect flags.
 */
package app.forward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<I>(
    parent: ViewGroup, @LayoutRes layoutId: Int,
    attachToRoot: Boolean
) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)) {

    abstract fun bind(item: I, isChecked: Boolean, isMultiselect: Boolean)
}
