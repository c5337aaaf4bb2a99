package app.audio.share

class ShareFileMessage(val fileIds: LongArray) : ChatShareState()
