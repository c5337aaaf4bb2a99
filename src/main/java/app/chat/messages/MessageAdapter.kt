/*
 * Shows chat messages in a RecyclerView, keeping the list in an AsyncListDiffer so each submitted
 * list is diffed in the background by messageId and equality. BubbleTypeMapper turns each message
 * into an integer view type, and onCreateViewHolder maps that integer to a holder class. Selection
 * and a one-shot highlight are applied on every bind. Image thumbnail taps go through a
 * PublishSubject that reaches the listener only after submitMessages has subscribed it.
 */
package app.chat.messages

import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.messages.webpage.ImageMessage
import app.messages.webpage.Message2
import app.chat.holder.BaseMessageViewHolder
import app.chat.holder.ContactInHolder
import app.chat.holder.ContactOutHolder
import app.chat.holder.FileHolder
import app.chat.holder.FileMessageHolder
import app.chat.holder.ImageMessageHolder
import app.chat.holder.ImageOutMessageHolder
import app.chat.holder.IncomingCallViewHolder
import app.chat.holder.MessageServiceViewHolder
import app.chat.holder.MessageTextInHolder
import app.chat.holder.MessageTextOutHolder
import app.chat.holder.MiniBubbleInMessageHolder
import app.chat.holder.MiniBubbleOutMessageHolder
import app.chat.holder.OutgoingCallViewHolder
import app.chat.holder.ProgressMessageViewHolder
import app.chat.holder.RemovedInMessageViewHolder
import app.chat.holder.RemovedOutMessageViewHolder
import app.chat.holder.StickerInViewHolder
import app.chat.holder.StickerOutViewHolder
import app.chat.holder.UnknownMessageHolder
import app.chat.holder.VoiceInViewHolder
import app.chat.holder.VoiceOutMessageViewHolder
import app.chat.holder.WebPageInViewHolder
import app.chat.holder.WebPageOutViewHolder
import app.chat.presenter.ChatListener
import app.util.setOnClick
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class MessageAdapter constructor(private val onMessageClickListener: ChatListener,
                                 private val viewTypeSwitcher: BubbleTypeMapper,
                                 private val bubbleMaxWidth: Float) :
    RecyclerView.Adapter<BaseMessageViewHolder<Message2>>() {

  /**
   * Checked on each bind to draw the selected background. Because this is a list, an id added
   * twice is stored twice, and direct edits here are not redrawn until a notify.
   */
  val selectedIds = mutableListOf<Long>()
  /**
   * A PublishSubject keeps no events, so taps made before subscribeClicks runs are lost.
   */
  private val clickSubject: PublishSubject<ImageMessage> = PublishSubject.create()
  private val disposables = CompositeDisposable()
  /**
   * currentList may still show the previous list right after a submit, because it changes only
   * once the diff has been dispatched.
   */
  private val differ: AsyncListDiffer<Message2> = AsyncListDiffer(this, MessageDiffCallback())
  /**
   * The position whose next bind plays the color animation; INVALID_POSITION means none is
   * pending.
   */
  private var highlightPosition = ListView.INVALID_POSITION
  private var clicksEnabled = true

  fun addSelectedId(id: Long) {
    selectedIds.add(id)
    this.notifyDataSetChanged()
  }

  /**
   * RecyclerView answers a notifyItemChanged with no payload by calling the payload
   * onBindViewHolder with an empty list, and that bind starts the animation.
   */
  fun highlightItem(position: Int) {
    highlightPosition = position
    notifyItemChanged(position)
  }

  /**
   * Returns null instead of throwing for a position outside the current list.
   */
  fun getMessage(position: Int) = differ.currentList.getOrNull(position)

  override fun getItemCount() = differ.currentList.size

  override fun getItemId(position: Int) = differ.currentList[position].messageId

  /**
   * The number returned needs a case in onCreateViewHolder, or the row gets UnknownMessageHolder.
   */
  override fun getItemViewType(position: Int): Int {
    val message = differ.currentList[position]
    return viewTypeSwitcher.getBubbleType(message.contentType, message.status, message.incoming, message.serviceType)
  }

  override fun onBindViewHolder(holder: BaseMessageViewHolder<Message2>, position: Int) {
    val message = differ.currentList[position]
    val isSelected = selectedIds.contains(message.messageId)
    // Holders are reused for other messages, so the listener is set again on every bind to capture
    // the message now at this position.
    if (holder is ImageMessageHolder) {
      holder.thumbnailView.setOnClick {
        clickSubject.onNext(message as ImageMessage)
      }
    }
    if (holder is ImageOutMessageHolder) {
      holder.thumbnailView.setOnClick {
        clickSubject.onNext(message as ImageMessage)
      }
    }
    holder.bind(message)
    holder.setSelectedBackground(isSelected)
  }

  /**
   * RecyclerView calls this overload for every bind, whether or not there is a payload.
   */
  override fun onBindViewHolder(holder: BaseMessageViewHolder<Message2>, position: Int, payloads: MutableList<Any>) {
    val message = differ.currentList[position]
    val isSelected = selectedIds.contains(message.messageId)
    if (holder is ImageMessageHolder) {
      holder.thumbnailView.setOnClick {
        clickSubject.onNext(message as ImageMessage)
      }
    }
    if (holder is ImageOutMessageHolder) {
      holder.thumbnailView.setOnClick {
        clickSubject.onNext(message as ImageMessage)
      }
    }
    holder.bind(message, payloads)
    holder.setSelectedBackground(isSelected)
    // The first bind of that position consumes the highlight, so later rebinds do not replay it.
    // Example: highlightItem(4) animates row 4 once and resets the position to INVALID_POSITION.
    if (highlightPosition == position) {
      holder.startColorAnimation()
      highlightPosition = ListView.INVALID_POSITION
    }
  }

  // view types are the values returned by viewTypeSwitcher.getBubbleType
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder<Message2> {
    val parentView = FrameLayout(parent.context, null)
    parentView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    // Numbers with no case, such as 12, 13 or anything above 22, produce UnknownMessageHolder.
    return when (viewType) {
      -1 -> MessageServiceViewHolder(parentView, onMessageClickListener)
      0 -> MessageTextInHolder(parentView, onMessageClickListener, bubbleMaxWidth)
      1 -> MessageTextOutHolder(parentView, onMessageClickListener, bubbleMaxWidth)
      2 -> VoiceInViewHolder(parentView, onMessageClickListener)
      3 -> VoiceOutMessageViewHolder(parentView, onMessageClickListener)
      4 -> FileHolder(parentView, onMessageClickListener)
      5 -> FileMessageHolder(parentView, onMessageClickListener)
      6 -> IncomingCallViewHolder(parentView, onMessageClickListener)
      7 -> OutgoingCallViewHolder(parentView, onMessageClickListener)
      8 -> ImageMessageHolder(parentView, onMessageClickListener)
      9 -> ImageOutMessageHolder(parentView, onMessageClickListener)
      10 -> StickerInViewHolder(parentView, onMessageClickListener)
      11 -> StickerOutViewHolder(parentView, onMessageClickListener)
      14 -> ContactInHolder(parentView, onMessageClickListener)
      15 -> ContactOutHolder(parentView, onMessageClickListener)
      16 -> WebPageInViewHolder(parentView, onMessageClickListener)
      17 -> WebPageOutViewHolder(parentView, onMessageClickListener)
      18 -> ProgressMessageViewHolder(parentView, onMessageClickListener)
      19 -> MiniBubbleInMessageHolder(parentView, onMessageClickListener)
      20 -> MiniBubbleOutMessageHolder(parentView, onMessageClickListener)
      21 -> RemovedInMessageViewHolder(parentView, onMessageClickListener)
      22 -> RemovedOutMessageViewHolder(parentView, onMessageClickListener)
      else -> UnknownMessageHolder(parentView, onMessageClickListener)
    }
  }

  /**
   * Returning true makes RecyclerView recycle the holder even while its view has transient state,
   * instead of discarding it.
   */
  override fun onFailedToRecycleView(holder: BaseMessageViewHolder<Message2>): Boolean {
    return true
  }

  /**
   * Removes only one occurrence of the id, then rebinds every row.
   */
  fun removeSelectedId(id: Long) {
    selectedIds.remove(id)
    this.notifyDataSetChanged()
  }

  fun clearSelection() {
    selectedIds.clear()
    this.notifyDataSetChanged()
  }

  /**
   * Subscribing before the submit means thumbnails bound from this list already reach the
   * listener. Each call replaces the earlier subscription rather than adding another one.
   */
  fun submitMessages(messages: List<Message2>) {
    subscribeClicks()
    differ.submitList(messages)
  }

  /**
   * Submits a copy without any message that has this id. If the id is absent, the list is equal
   * and the diff changes nothing.
   */
  fun removeMessage(messageId: Long) {
    differ.submitList(differ.currentList.filter { it.messageId != messageId })
  }

  /**
   * Only the first matching row is rebound; if the id is absent, indexOfFirst gives -1 and nothing
   * happens.
   */
  fun refreshMessage(messageId: Long) {
    val position = differ.currentList.indexOfFirst { it.messageId == messageId }
    if (position >= 0) notifyItemChanged(position)
  }

  fun resetOpening() {
    clicksEnabled = true
  }

  fun getSelectedCount(): Int {
    return selectedIds.size
  }

  /**
   * Handler() uses the calling thread's Looper, so this needs a Looper thread. Clicks reopen after
   * 1000 ms, or sooner if resetOpening is called.
   */
  fun disableClicksBriefly() {
    clicksEnabled = false
    Handler().postDelayed({ clicksEnabled = true }, 1000)
  }

  private fun subscribeClicks() {
    disposables.clear()
    // The clicksEnabled filter runs first, so taps made while disabled never open a throttle
    // window. Example: taps at 0, 400 and 1200 ms deliver the ones at 0 and 1200.
    val imageClickSubscription = clickSubject.filter { clicksEnabled }.throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(Consumer<ImageMessage> { onMessageClickListener.onLinkClick(it) }, Consumer<Throwable> { Timber.e(it) })

    disposables.add(imageClickSubscription)
  }

}
