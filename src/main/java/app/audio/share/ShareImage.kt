package app.audio.share

class ShareImage : ChatShareState()
