/*
 * Shows a pack's stickers in a five-column vertical grid backed by an injected StickerPackAdapter.
 * The adapter must be assigned before setStickers or onCreateView runs, as
 * StickerModule.createFragment does.
 */
package app.di.cache

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.FragmentView
import app.base.Presenter
import sticker.ui.StickerPackAdapter

class StickerFragment : BaseFragment<Presenter>(), FragmentView {
    lateinit var adapter: StickerPackAdapter

    /**
     * Notifying the whole data set makes every visible cell rebind, since the array may be
     * entirely new.
     */
    fun setStickers(stickerArray: Array<Sticker>) {
        adapter.setStickerPacks(stickerArray)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view creation builds a fresh RecyclerView but attaches the same adapter instance.
        val rView = RecyclerView(requireContext())
        with(rView) {
            adapter = this@StickerFragment.adapter
            layoutManager = GridLayoutManager(this@StickerFragment.context, 5, RecyclerView.VERTICAL, false)
        }
        return rView
    }
}
