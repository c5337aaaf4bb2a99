package app.chat.model

import com.taldanex.apigen.structs.IVUrlInfo

data class IVForCommentsChat(val result: IVForCommentsChatResult, val ivUrlInfo: IVUrlInfo?)
