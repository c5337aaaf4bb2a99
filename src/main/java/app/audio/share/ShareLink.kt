package app.audio.share

class ShareLink : ChatShareState()
