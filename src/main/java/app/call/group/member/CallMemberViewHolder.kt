/*
 * Binds one CallMember into the call_member row layout: it writes the member's name and bitmap
 * into the row's views and clips the image card to its outline on every bind.
 */
package app.call.group.member

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.base.ItemViewHolder
import com.taldanex.R

class CallMemberViewHolder(parent: ViewGroup) : ItemViewHolder<CallMember>(parent, R.layout.call_member, false) {

    fun bind(member: CallMember) {
        itemView.findViewById<FrameLayout>(R.id.image_card).clipToOutline = true
        itemView.findViewById<TextView>(R.id.tv_name).text = member.name
        itemView.findViewById<ImageView>(R.id.iv_image).setImageBitmap(member.image)
    }
}
