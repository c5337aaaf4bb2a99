package app.audio.share

import android.net.Uri

class ShareMultiFile(var uris: List<Uri>) : ChatShareState()
