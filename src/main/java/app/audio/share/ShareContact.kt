package app.audio.share

class ShareContact(val sharedContactId: Long) : ChatShareState()
