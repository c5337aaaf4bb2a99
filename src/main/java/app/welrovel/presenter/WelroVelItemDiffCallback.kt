/*
 * Lets RecyclerView's DiffUtil treat two call rows as the same item when their record localIds
 * match, and as unchanged only when the items are fully equal.
 */
package app.welrovel.presenter

import androidx.recyclerview.widget.DiffUtil
import app.chat.message.WelroVelItem

internal class WelroVelItemDiffCallback : DiffUtil.ItemCallback<WelroVelItem>() {
    override fun areItemsTheSame(oldItem: WelroVelItem, newItem: WelroVelItem): Boolean {
        return oldItem.callRecordEntity.localId == newItem.callRecordEntity.localId
    }

    override fun areContentsTheSame(oldItem: WelroVelItem, newItem: WelroVelItem): Boolean {
        return oldItem == newItem
    }
}
