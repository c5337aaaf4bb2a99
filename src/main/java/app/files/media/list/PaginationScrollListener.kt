/*
 * Asks for the next page when the user scrolls near the end of a long list, then waits for the
 * item count to grow before asking again.
 */
package app.files.media.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = true
    private var currentPage = 0
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // Example: with 100 items and last visible index 61, 61 + 40 > 100, so page 1 is
        // requested. Lists of 40 or fewer items never trigger a load.
        if (!loading && lastVisibleItemIndex + VISIBLE_THRESHHOLD > totalItemCount && totalItemCount > VISIBLE_THRESHHOLD) {
            loadMore(++currentPage, totalItemCount, view)
            loading = true
        }
    }

    /**
     * Restores the starting state so that the next request is page 1 again.
     */
    fun resetState() {
        currentPage = 0
        previousTotal = 0
        loading = true
    }

    protected abstract fun loadMore(
        page: Int,
        totalItemsCount: Int,
        view: RecyclerView?
    )

    companion object {
        private const val VISIBLE_THRESHHOLD = 40
    }
}
