package app.audio.share

class ShareAudio : ChatShareState()
