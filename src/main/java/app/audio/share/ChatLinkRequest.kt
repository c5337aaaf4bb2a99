package app.audio.share

class ChatLinkRequest(val text: String) : ChatShareState()
