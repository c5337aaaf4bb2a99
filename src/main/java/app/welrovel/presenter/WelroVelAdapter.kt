/*
 * Shows a list of call records as rows with a name, thumbnail, direction arrow, start time and
 * duration. Lists given to setCallList are diffed off the main thread by AsyncListDiffer, and the
 * rows are bound from its current list. Taps from every row go into one adapter-wide
 * PublishSubject. A single throttled subscription reports each tap to
 * coreAdapter.onCallActionSelected with the item's index in the current list. Long presses skip
 * the throttle and go straight to coreAdapter.onCallLongPressed.
 */
package app.welrovel.presenter

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.WelroVelItem
import app.chat.model.CallType
import app.util.ViewUtils
import app.util.formatMinutes
import app.util.formatSeconds
import app.util.getDrawableOrEmpty
import com.taldanex.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class WelroVelAdapter(
    private val coreAdapter: CallAdapterListener
) : RecyclerView.Adapter<WelroVelAdapter.CallViewHolder>() {

    /**
     * Holds at most one subscription at a time, because each throttleListClicks call clears it
     * before subscribing again.
     */
    private val disposable = CompositeDisposable()
    /**
     * Shared by all view holders, so the throttle window applies to taps on any row, not per row.
     */
    private val onClickSubject = PublishSubject.create<WelroVelItem>()
    /**
     * Sends diff results to this adapter, so getItemCount, onBindViewHolder and getItemId must all
     * read differ.currentList rather than a separate list.
     */
    private val differ = AsyncListDiffer(this, WelroVelItemDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallViewHolder {
        val context = parent.context
        // The throwaway FrameLayout root gives the row FrameLayout layout params, and attachToRoot
        // is false so the RecyclerView can attach the view itself.
        val view =
            LayoutInflater.from(context).inflate(R.layout.calls_item, FrameLayout(context), false)
        return CallViewHolder(view)
    }

    override fun onBindViewHolder(holder: CallViewHolder, position: Int) =
        holder.bind(differ.currentList[position])

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Uses the record's localId as the row id, so two items that share a localId get the same id.
     */
    override fun getItemId(position: Int): Long = differ.currentList[position].callRecordEntity.localId


    /**
     * The diff runs asynchronously, so the displayed rows can lag behind this call until the
     * differ applies the result.
     */
    fun setCallList(callList: List<WelroVelItem>) {
        differ.submitList(callList)
    }

    inner class CallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val avatar: ImageView = itemView.findViewById(R.id.imageContactAvaCallsItem)
        private val name: TextView = itemView.findViewById(R.id.textNameCallsItem)
        private val dateTime: TextView = itemView.findViewById(R.id.textCallDataTimeCallsItem)
        private val duration: TextView = itemView.findViewById(R.id.textCallDurationCallsItem)
        private val callTypeIcon: ImageView = itemView.findViewById(R.id.imageCallTypeCallsItem)

        fun bind(item: WelroVelItem) {

            // Clips the avatar image to the view's outline, so a shaped background also crops the
            // bitmap.
            avatar.clipToOutline = true

            with(item) {
                setCallName(name)
                setThumbnail(thumbnail)
                setCallArrowStatus(this)
                setCallType()
                setDataAndTime(this)
                setDuration(this)
                addOnClickListener(this)
            }
        }

        private fun setCallName(text: String) {
            name.text = text
        }

        private fun setThumbnail(bitmap: Bitmap) {
            ViewUtils.visibleOrInvisible(avatar, true)
            avatar.setImageBitmap(bitmap)
        }

        private fun setCallArrowStatus(
            welroVelItem: WelroVelItem
        ) {

            val callResultIcon = getDrawableByCallResult(
                isIncoming = welroVelItem.callRecordEntity.isIncoming,
                callResult = welroVelItem.callRecordEntity.callType
            )

            // A null drawable leaves the name with no leading icon.
            name.setCompoundDrawablesWithIntrinsicBounds(callResultIcon, null, null, null)
        }

        private fun setCallType() {

            callTypeIcon.setImageDrawable(
                itemView.context.getDrawableOrEmpty(R.drawable.phone_24_light
                )
            )
            // Mutating keeps the tint on this row's drawable from changing the shared resource
            // state other rows use.
            callTypeIcon.drawable.mutate()
            callTypeIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_3
                )
            )
        }

        private fun setDataAndTime(
            welroVelItem: WelroVelItem
        ) {
            // Uses a 24-hour clock with two spaces between the date and the time.
            dateTime.text = DateFormat.format(
                "MM/dd/yyyy  HH:mm",
                welroVelItem.callRecordEntity.callStartDate
            )
        }

        private fun setDuration(welroVelItem: WelroVelItem) {

            val seconds = welroVelItem.callRecordEntity.callDurationSec.toLong()

            val textMinDuration = itemView.context.getString(R.string.n_min).formatMinutes(seconds)
            val textSecDuration = itemView.context.getString(R.string.n_sec).formatSeconds(seconds)

            duration.text =
                when {
                    // Joins both parts with one space when both are present; otherwise shows
                    // whichever part is non-empty, or an empty string.
                    textMinDuration.isNotEmpty() && textSecDuration.isNotEmpty() -> "$textMinDuration $textSecDuration"
                    textMinDuration.isNotEmpty() && textSecDuration.isEmpty() -> textMinDuration
                    textMinDuration.isEmpty() && textSecDuration.isNotEmpty() -> textSecDuration
                    else -> ""
                }
        }

        private fun addOnClickListener(welroVelItem: WelroVelItem?) {

            // Rebinding a recycled holder replaces its click and long-click listeners, so each row
            // reports only its current item.
            welroVelItem?.let { item ->
                throttleListClicks()

                ViewUtils.onClick(itemView) {
                    onClickSubject.onNext(item)
                }

                itemView.setOnLongClickListener {
                    // Passes adapterPosition, while a normal tap reports the index found by
                    // indexOf in the current list.
                    coreAdapter.onCallLongPressed(item, adapterPosition)
                    true
                }
            }
        }

        // Drops the previous subscription and ignores repeated clicks within the throttle window
        private fun throttleListClicks() {
            // Every bind tears down the shared subscription and builds a new one, so only the
            // subscription from the latest bind is active.
            disposable.clear()

            onClickSubject
                .throttleFirst(THROTTLE_LIST_CLICKS_DURATION, TimeUnit.MILLISECONDS)
                .subscribe({
                    // indexOf matches by equals, so it returns -1 if the item is no longer in the
                    // current list when the tap arrives.
                    coreAdapter.onCallActionSelected(it.callRecordEntity, differ.currentList.indexOf(it))
                }, {
                    // Logs errors instead of crashing; an error still ends this subscription until
                    // the next bind subscribes again.
                    Timber.e(it)
                })
                .addTo(disposable)
        }


        /**
         * Incoming, Outgoing and Missed ignore isIncoming. Canceled, Declined, Busy and Error pick
         * the down or up arrow from isIncoming and are all tinted color_3. For example, an
         * outgoing Busy call gets the up arrow in color_3.
         */
        private fun getDrawableByCallResult(isIncoming: Boolean, callResult: CallType): Drawable? =
            when (callResult) {
                CallType.Incoming ->
                    ContextCompat.getDrawable(itemView.context, R.drawable.arrowleftdown_16_light)
                        ?.apply {
                            // Each branch mutates its drawable before tinting, so the tint stays
                            // on this instance and does not reach other users of the resource.
                            mutate()
                            setTint(ContextCompat.getColor(itemView.context, R.color.color_14))
                        }

                CallType.Outgoing ->
                    ContextCompat.getDrawable(itemView.context, R.drawable.arrowleftup_16_light)
                        ?.apply {
                            mutate()
                            setTint(ContextCompat.getColor(itemView.context, R.color.color_14))
                        }

                CallType.Missed ->
                    ContextCompat.getDrawable(itemView.context, R.drawable.arrowleftdown_16_light)
                        ?.apply {
                            mutate()
                            setTint(ContextCompat.getColor(itemView.context, R.color.color_13))
                        }

                CallType.Canceled, CallType.Declined, CallType.Busy, CallType.Error ->
                    if (isIncoming) {
                        ContextCompat.getDrawable(itemView.context, R.drawable.arrowleftdown_16_light)
                            ?.apply {
                                mutate()
                                setTint(ContextCompat.getColor(itemView.context, R.color.color_3))
                            }
                    } else {
                        ContextCompat.getDrawable(itemView.context, R.drawable.arrowleftup_16_light)
                            ?.apply {
                                mutate()
                                setTint(ContextCompat.getColor(itemView.context, R.color.color_3))
                            }
                    }
            }
    }

    companion object {
        /**
         * Throttle window in milliseconds: after a tap is passed on, further taps within the next
         * 300 ms are dropped.
         */
        private const val THROTTLE_LIST_CLICKS_DURATION = 300L
    }
}
