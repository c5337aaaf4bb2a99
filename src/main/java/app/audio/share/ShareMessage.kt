package app.audio.share

class ShareMessage(val messageIds: LongArray, val isAttachments: Boolean) : ChatShareState()
