/*
 * RecyclerView holder base that inflates the given layout into the parent and then binds the
 * subclass's ButterKnife-annotated views on construction.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

abstract class ItemViewHolder<I>(parent: ViewGroup, @LayoutRes layoutRes: Int, attachToRoot: Boolean) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, attachToRoot)) {

    init {
        ButterKnife.bind(this, itemView)
    }
}
