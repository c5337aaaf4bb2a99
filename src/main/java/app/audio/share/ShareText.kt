package app.audio.share

class ShareText(val text: String) : ChatShareState()
