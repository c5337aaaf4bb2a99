package app.audio.share

class ShareVideo : ChatShareState()
