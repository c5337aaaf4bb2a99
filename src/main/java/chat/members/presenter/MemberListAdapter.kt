/*
 * Renders chat members in a RecyclerView, one member_item row per Member, and lets the inherited
 * ListAdapter diff rows through MemberDiffCallback. onCreateViewHolder inflates a row and gives it
 * the listener. onBindViewHolder passes the current item to the holder's bind, which fills the
 * avatar, the name and a status line chosen by the member's role. Tapping a row reports that
 * member's id back through the listener given to the adapter.
 */
package chat.members.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.chat.model.ChatMemberRole
import app.chat.model.Member
import app.util.setVisible
import com.taldanex.R

class MemberListAdapter(val onMemberClick: MemberActionListener):ListAdapter<Member, MemberListAdapter.MemberViewHolder>(MemberDiffCallback()) {

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params resolve against it.
        val  view = LayoutInflater.from(parent.context).inflate(R.layout.member_item, parent, false)
        return MemberViewHolder(view,onMemberClick)
    }

    inner class MemberViewHolder(itemView: View,
    private val onMemberClick: MemberActionListener): RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(ResourceIds.imageAva)
        val nameView: TextView = itemView.findViewById((ResourceIds.textName))
        val statusView: TextView = itemView.findViewById(ResourceIds.textStatus)
        /**
         * The three labels are read once, when the holder is created, and are reused on every
         * later bind of that holder.
         */
        val adminLabel: String = itemView.context.getString(R.string.admin)
        val excludedLabel: String = itemView.context.getString(R.string.excluded)
        val invitedLabel = itemView.context.getString(R.string.invited)

        fun bind(item: Member){
            // Clipping to the outline makes the bitmap follow the view's outline shape, such as a
            // rounded background.
            avatarView.setClipToOutline(true)
            avatarView.setImageBitmap(item.image)
            nameView.text = item.name
            // Every branch that shows the status sets visibility back to true. A recycled holder
            // may last have been bound to an InvalidId or null member, which hides the status.
            when(item.role){
                ChatMemberRole.Admin -> {
                    // A blank description gives the bare label. Otherwise group_member_desc2 gets
                    // the label as its first argument and the description as its second.
                    var status = when{
                        item.description.isBlank() -> adminLabel
                        else  -> {
                            String.format(
                                itemView.context.getString(R.string.group_member_desc2),
                                adminLabel,
                                item.description
                            )
                        }
                    }
                    statusView.text = status
                    statusView.setVisible(true)
                }
                ChatMemberRole.User -> {
                    // Users get the description as it is, even when blank, with no role label.
                    statusView.text = item.description
                    statusView.setVisible(true)
                }
                ChatMemberRole.Excluded -> {
                    var status = when {
                        item.description.isBlank() -> excludedLabel
                        else -> String.format(
                            itemView.context.getString(R.string.group_member_desc2),
                            excludedLabel,
                            item.description
                        )
                    }
                    statusView.text = status
                    statusView.setVisible(true)
                }
                ChatMemberRole.PendingUser -> {
                    var status = when{
                        item.description.isBlank() -> invitedLabel
                        else -> String.format(
                            itemView.context.getString(R.string.group_member_desc2),
                            invitedLabel,
                            item.description
                        )
                    }
                    statusView.text = status
                    statusView.setVisible(true)
                }
                // Handling null here makes the when cover every case. The old text stays in the
                // view but is hidden.
                ChatMemberRole.InvalidId, null -> {
                    statusView.setVisible(false)
                }
                ChatMemberRole.NotJoinedUser -> {
                    statusView.text = item.description
                    statusView.setVisible(true)
                }
            }
            // The listener is set again on every bind so it captures this row's current item id,
            // not the id of an earlier member the holder showed.
            itemView.setOnClickListener {
               onMemberClick.onRemoveMember(item.id)
            }

        }
    }
}
