/*
 * Shows a bottom sheet of actions for one chat. The caller fills the public fields and then calls
 * show. onViewCreated reads those fields to wire the mark-as-read and clear-history rows, then
 * picks one setup method by chatType, and the group and channel menus branch further on
 * currentRole. Each visible row's click passes the stored chat fields to one ChatEventListener
 * method and then dismisses the dialog. Which rows appear is decided once, at view creation, while
 * the listener arguments are read from the fields at click time.
 */
package app.chats.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.chat.model.ChatMemberRole2
import app.chat.model.ChatType2
import app.resources.ResourceIds
import app.util.ViewUtils.setVisible
import com.taldanex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class ChatOptionsSheet : BottomSheetDialogFragment() {
    var chatId: Long = 0
    var memberCount = 0
    var muted = false
    var markAsReadAvailable = false
    var canClearHistory = false
    /**
     * Only the click lambdas read this, so it must be set before any row is tapped; an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: ChatEventListener
    /**
     * Read only by setupGroupMenu and setupChannelMenu, so it must be set before the view is
     * created for Group and Channel chats; Single and Private chats never touch it.
     */
    lateinit var currentRole: ChatMemberRole2
    var chatName = ""
    /**
     * If left at InvalidId, onViewCreated wires only the mark-as-read and clear-history rows and
     * then logs an error.
     */
    var chatType = ChatType2.InvalidId

    /**
     * Used by single, group and channel menus but not by private ones. The label follows the
     * current state: muted false shows menu_mute, and muted true shows menu_unmute.
     */
    private fun setupMuteOption() {
        setVisible(requireView().findViewById(ResourceIds.tvMute), true)
        requireView().findViewById<TextView>(ResourceIds.tvMute).setOnClickListener {
            // Passes the value of muted at click time; the sheet itself never changes muted.
            onClickListener.onFavoriteChanged(chatId, muted)
            dialog?.dismiss()
        }
        requireView().findViewById<TextView>(ResourceIds.tvMute).text =
            getString(if (!muted) R.string.menu_mute else R.string.menu_unmute)
    }

    /**
     * Same structure as setupGroupMenu, branch for branch, but with channel strings.
     */
    private fun setupChannelMenu() {
        setupMuteOption()


        when (currentRole) {
            // For Admin, the close, leave and delete-and-close rows all get text and listeners,
            // but setVisible receives true only for the leave row and false for the other two.
            ChatMemberRole2.Admin -> {
                requireView().findViewById<TextView>(ResourceIds.tvCloseGroup).text =
                    getString(R.string.channel_menu_close_channel)
                setVisible(requireView().findViewById(ResourceIds.tvCloseGroup), false)
                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).text =
                    getString(R.string.channel_menu_leave_channel)
                setVisible(requireView().findViewById(ResourceIds.tvLeaveGroup), true)

                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).setOnClickListener {
                    onClickListener.onChatRenamed(chatId, chatName, chatType)
                    dialog?.dismiss()
                }
                requireView().findViewById<TextView>(ResourceIds.tvCloseGroup).setOnClickListener {
                    onClickListener.onChatCreated(chatId, chatName, chatType)
                    dialog?.dismiss()
                }
                requireView().findViewById<TextView>(ResourceIds.tvDeleteAndCloseGroup).text =
                    getString(R.string.channel_menu_delete_and_close)
                setVisible(requireView().findViewById(ResourceIds.tvDeleteAndCloseGroup), false)
                requireView().findViewById<TextView>(ResourceIds.tvDeleteAndCloseGroup)
                    .setOnClickListener {
                        onClickListener.onChatUpdated(chatId, memberCount, chatName, chatType)
                        dialog?.dismiss()
                    }
            }

            // A plain member gets only the leave row.
            ChatMemberRole2.User -> {
                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).text =
                    getString(R.string.channel_menu_leave_channel)
                setVisible(requireView().findViewById(ResourceIds.tvLeaveGroup), true)

                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).setOnClickListener {
                    onClickListener.onChatRenamed(chatId, chatName, chatType)
                    dialog?.dismiss()
                }
            }

            // An excluded member gets only the delete row, which reports to onMemberChanged.
            ChatMemberRole2.Excluded -> {
                setVisible(requireView().findViewById(ResourceIds.tvDelete), true)
                requireView().findViewById<TextView>(ResourceIds.tvDelete).setOnClickListener {
                    onClickListener.onMemberChanged(chatId, memberCount, chatName)
                    dialog?.dismiss()
                }
            }

            // Pending, not-joined and invalid roles get no role-specific rows; only the mute
            // option set up above remains, and the role is logged.
            ChatMemberRole2.PendingUser -> {
                Timber.d("ChatMemberRole PendingUser")
            }

            ChatMemberRole2.InvalidId -> {
                Timber.e("ChatMemberRole InvalidId")
            }

            ChatMemberRole2.NotJoinedUser -> {
                Timber.d("ChatMemberRole NotJoinedUser")
            }
        }
    }

    /**
     * Mirrors setupChannelMenu with group strings such as menu_close_group and leave_group.
     */
    private fun setupGroupMenu() {
        setupMuteOption()

        when (currentRole) {
            ChatMemberRole2.Admin -> {
                requireView().findViewById<TextView>(ResourceIds.tvCloseGroup).text =
                    getString(R.string.menu_close_group)
                setVisible(requireView().findViewById(ResourceIds.tvCloseGroup), false)
                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).text =
                    getString(R.string.leave_group)
                setVisible(requireView().findViewById(ResourceIds.tvLeaveGroup), true)

                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).setOnClickListener {
                    onClickListener.onChatRenamed(chatId, chatName, chatType)
                    dialog?.dismiss()
                }
                requireView().findViewById<TextView>(ResourceIds.tvCloseGroup).setOnClickListener {
                    onClickListener.onChatCreated(chatId, chatName, chatType)
                    dialog?.dismiss()
                }
                requireView().findViewById<TextView>(ResourceIds.tvDeleteAndCloseGroup).text =
                    getString(R.string.menu_delete_and_close)
                setVisible(requireView().findViewById(ResourceIds.tvDeleteAndCloseGroup), false)
                requireView().findViewById<TextView>(ResourceIds.tvDeleteAndCloseGroup)
                    .setOnClickListener {
                        onClickListener.onChatUpdated(chatId, memberCount, chatName, chatType)
                        dialog?.dismiss()
                    }
            }

            ChatMemberRole2.User -> {
                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).text =
                    getString(R.string.leave_group)
                setVisible(requireView().findViewById(ResourceIds.tvLeaveGroup), true)

                requireView().findViewById<TextView>(ResourceIds.tvLeaveGroup).setOnClickListener {
                    onClickListener.onChatRenamed(chatId, chatName, chatType)
                    dialog?.dismiss()
                }
            }

            ChatMemberRole2.Excluded -> {
                setVisible(requireView().findViewById(ResourceIds.tvDelete), true)
                requireView().findViewById<TextView>(ResourceIds.tvDelete).setOnClickListener {
                    onClickListener.onMemberChanged(chatId, memberCount, chatName)
                    dialog?.dismiss()
                }
            }

            ChatMemberRole2.PendingUser -> {
                Timber.d("ChatMemberRole PendingUser")
            }

            ChatMemberRole2.InvalidId -> {
                Timber.e("ChatMemberRole InvalidId")
            }

            ChatMemberRole2.NotJoinedUser -> {
                Timber.d("ChatMemberRole NotJoinedUser")
            }
        }
    }

    /**
     * Private chats get only the delete row, with no mute option.
     */
    private fun setupPrivateMenu() {
        setVisible(requireView().findViewById(ResourceIds.tvDelete), true)
        requireView().findViewById<TextView>(ResourceIds.tvDelete).setOnClickListener {
            onClickListener.onMemberChanged(chatId, memberCount, chatName)
            dialog?.dismiss()
        }
    }

    /**
     * Single chats get the mute option plus the delete row.
     */
    private fun setupSingleMenu() {
        setupMuteOption()
        setVisible(requireView().findViewById(ResourceIds.tvDelete), true)
        requireView().findViewById<TextView>(ResourceIds.tvDelete).setOnClickListener {
            onClickListener.onMemberChanged(chatId, memberCount, chatName)
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.chatlist_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mark-as-read row is wired and shown only when markAsReadAvailable is true; otherwise
        // its visibility is set straight to GONE.
        if (markAsReadAvailable) {
            requireView().findViewById<TextView>(ResourceIds.tvMarkAsRead).setOnClickListener {
                onClickListener.onChatOpened(chatId)
                dialog?.dismiss()
            }
            setVisible(requireView().findViewById(ResourceIds.tvMarkAsRead), true)
        } else {
            requireView().findViewById<TextView>(ResourceIds.tvMarkAsRead).visibility = View.GONE
        }

        // The listener is attached in every case, but the row's visibility follows
        // canClearHistory.
        requireView().findViewById<TextView>(ResourceIds.tvClearHistory).setOnClickListener {
            onClickListener.onChatClosed(chatId)
            dialog?.dismiss()
        }
        setVisible(requireView().findViewById(ResourceIds.tvClearHistory), canClearHistory)

        // The when covers every ChatType2 value, so each type runs exactly one setup path.
        when (chatType) {
            ChatType2.Single -> {
                setupSingleMenu()
            }

            ChatType2.Private -> {
                setupPrivateMenu()
            }

            ChatType2.Group -> {
                setupGroupMenu()
            }

            ChatType2.Channel -> {
                setupChannelMenu()
            }

            ChatType2.InvalidId -> {
                Timber.e("chatType InvalidId")
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Commits a removal of this fragment before super.show adds it again, so an instance
            // already held by the manager is taken out first.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            // Any exception from either transaction is printed and swallowed, so a failed show
            // leaves no sheet instead of propagating to the caller.
            e.printStackTrace()
        }
    }
}
