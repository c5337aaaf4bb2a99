package app.audio.share

import android.net.Uri

class ShareMultiFile(val uris: List<Uri>) : ChatShareState()
