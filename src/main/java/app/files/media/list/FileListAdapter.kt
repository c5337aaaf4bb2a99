/*
 * Shows ContainerFile rows in a RecyclerView and tracks which rows are selected. Short taps pass
 * through a PublishSubject, where a temporary lock filters them and a debounce thins them before
 * they reach the listener on the main thread. Long taps reach the listener directly. updateFiles
 * replaces the list, diffs it against a copy of the old one and renews the click subscription.
 * Short taps are delivered only after updateFiles or subscribeToClicks has run.
 */
package app.files.media.list

import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.ContainerFile
import app.forward.adapter.BaseViewHolder
import app.forward.adapter.FileItemViewHolder
import app.util.onClick
import app.util.onLongClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FileListAdapter(private val clickListener: FileClickListener) :
    RecyclerView.Adapter<BaseViewHolder<ContainerFile>>() {

    /**
     * Only read when rows are bound, so changing it does not refresh any row by itself.
     */
    private var selectionMode: Boolean = false
    private val selectedFiles: MutableList<ContainerFile> = ArrayList()
    private val files: MutableList<ContainerFile> = ArrayList()
    private val clickSubject: PublishSubject<ContainerFile> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    private var clicksEnabled = true

    fun selectFile(file: ContainerFile) {
        selectedFiles.add(file)
        notifyItemChanged(files.indexOf(file))
    }

    fun clearSelection() {
        selectionMode = false
        selectedFiles.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun getItemId(position: Int) = files[position].fileId

    /**
     * Every distinct fileId becomes its own view type, but onCreateViewHolder ignores the type and
     * always builds a FileItemViewHolder.
     */
    override fun getItemViewType(position: Int) = files[position].fileId.toInt()

    fun getFileCount() = files.size

    fun getSelectedCount() = selectedFiles.size

    /**
     * Returns the live list, so changes the caller makes alter the adapter's selection.
     */
    fun getSelectedFiles() = selectedFiles

    override fun onBindViewHolder(holder: BaseViewHolder<ContainerFile>, position: Int) {
        val file = files[position]
        holder.bind(file, selectedFiles.contains(file), selectionMode)

        // The listeners are set again on every bind so that they capture the file now at this
        // position.
        holder.itemView.apply {
            onClick { clickSubject.onNext(file) }
            onLongClick { clickListener.onFileLongClick(file) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = FileItemViewHolder(parent)

    fun removeFile(file: ContainerFile) {
        val newList = files.toMutableList().apply { remove(file) }
        updateFiles(newList)
    }

    fun deselectFile(file: ContainerFile) {
        selectedFiles.remove(file)
        notifyItemChanged(files.indexOf(file))
    }

    fun setSelectionMode(enabled: Boolean) {
        this.selectionMode = enabled
    }

    fun updateFiles(newFileList: List<ContainerFile>) {
        subscribeToClicks()
        // The old contents are copied before clearing because the diff needs both lists.
        val oldProductList = files.toMutableList()
        files.clear()
        files.addAll(newFileList)
        val diffResult = DiffUtil.calculateDiff(FileDiffCallback(oldProductList, this, newFileList))
        diffResult.dispatchUpdatesTo(this)
    }

    fun disableClicksTemporarily() {
        clicksEnabled = false
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
        // as the main one.
        Handler().postDelayed({
            clicksEnabled = true
        }, 1000)
    }

    fun subscribeToClicks() {
        disposables.clear()
        // The lock filter runs before debounce, so taps made while locked are dropped without
        // restarting the 300 ms window. Debounce keeps only the last tap of a burst: tapping A and
        // then B within 300 ms delivers only B.
        disposables.add(clickSubject
            .filter { clicksEnabled }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(clickListener::onFileClick, Timber::e)
        )
    }

    private class FileDiffCallback(
        private val oldList: List<ContainerFile>,
        private val adapter: FileListAdapter,
        private val newList: List<ContainerFile>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = adapter.files.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
