package app.audio.share

typealias SharedData = ChatShareState
