package app.audio.share

object ReadyShareState : ChatShareState()
