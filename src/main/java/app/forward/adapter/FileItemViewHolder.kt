/*
 * Fills one file-list row from a ContainerFile: icon, selection checkbox, name, a line with size,
 * date and time, sender, and an extension badge. bind sets the shared fields and then calls
 * bindExtension, which colours the badge by looking up the file type in a series of string-array
 * resources. The first array that contains the type decides the colour. Image types that have a
 * thumbnail show the thumbnail and hide the badge, and types found in no array get a fallback
 * colour and placeholder text.
 */
package app.forward.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.chat.message.ContainerFile
import app.resources.ResourceIds
import app.util.DeviceUtils
import app.util.ViewUtils
import app.util.resolveColor
import com.taldanex.R

/**
 * parent is kept so bindExtension can read the string arrays from its resources; the layout is
 * inflated with attachToRoot false.
 */
class FileItemViewHolder(private val parent: ViewGroup) :
    BaseViewHolder<ContainerFile>(
        parent, R.layout.file_list_item,
        false
    ) {
    override fun bind(item: ContainerFile, isChecked: Boolean, isMultiselect: Boolean) = itemView.run {
        findViewById<ImageView>(ResourceIds.imageIconFileListItem).apply {
            // Clipping to the outline makes a thumbnail drawn here follow the shape of the icon's
            // background.
            clipToOutline = true
        }

        // The checkbox is visible only in multiselect mode, but its checked state is written on
        // every bind.
        findViewById<CheckBox>(ResourceIds.checkBoxSelectFileListItem).apply {
            ViewUtils.setVisible(this, isMultiselect)
        }.isChecked = isChecked
        findViewById<TextView>(ResourceIds.textFileNameFileListItem).text = item.fileName

        // The format string receives three values in order: the formatted size, then the date and
        // the time, both taken from item.date.time.
        val date = String.format(
            context.getString(R.string.files_and_media_list_time),
            DeviceUtils.formatFileSize(item.size),
            DeviceUtils.formatDate(item.date.time),
            DeviceUtils.formatTime(item.date.time)
        )
        findViewById<TextView>(ResourceIds.textFileDateFileListItem).text = date
        findViewById<TextView>(ResourceIds.textFileSenderFileListItem).text = item.sender
        bindExtension(item)
    }


    /**
     * Writes the raw file type into the badge, then tests it against the arrays in the order
     * below. when stops at the first match, so a type listed in both the red and the green arrays
     * gets color_other_1. Each check reads its array from resources again.
     */
    fun bindExtension(file: ContainerFile) {
        itemView.findViewById<TextView>(ResourceIds.textExtensionFileListItem).text = file.fileType
        parent.context.resources.run {
            when {
                getStringArray(R.array.files_and_media_array_img_extension).contains(file.fileType) -> {
                    // Image types with a thumbnail show the bitmap centre-cropped and hide the
                    // badge frame; without a thumbnail, the badge only gets color_other_6, the
                    // same colour as the blue branch.
                    if (file.hasThumbnail) {
                        itemView.findViewById<ImageView>(ResourceIds.imageIconFileListItem).apply {
                            setImageBitmap(file.thumbnail)
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem).apply {
                            ViewUtils.setVisible(this, false)
                        }
                    } else {
                        itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                            .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_6))
                    }
                }

                getStringArray(R.array.files_and_media_array_red_extension).contains(file.fileType) -> {
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_1))
                }

                getStringArray(R.array.files_and_media_array_yellow_extension).contains(file.fileType) -> {
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_2))
                }

                getStringArray(R.array.files_and_media_array_green_extension).contains(file.fileType) -> {
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_4))
                }

                getStringArray(R.array.files_and_media_array_blue_extension).contains(file.fileType) -> {
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_6))
                }

                getStringArray(R.array.files_and_media_array_pink_extension).contains(file.fileType) -> {
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_5))
                }

                getStringArray(R.array.files_and_media_array_light_blue_extension).contains(file.fileType) -> {
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_3))
                }

                getStringArray(R.array.files_and_media_array_violet_extension).contains(file.fileType) -> {
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_7))
                }

                else -> {
                    // Types found in none of the arrays get color_other_8, and the type text
                    // written at the top of this method is replaced by a fixed placeholder.
                    itemView.findViewById<FrameLayout>(ResourceIds.frameExtensionFileListItem)
                        .setBackgroundColor(itemView.context.resolveColor(R.color.color_other_8))

                    itemView.findViewById<TextView>(ResourceIds.textExtensionFileListItem).text =
                        "\u2022\u2022\u2022"

                }
            }
        }
    }
}
