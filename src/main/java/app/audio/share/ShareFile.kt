package app.audio.share

import android.net.Uri

class ShareFile(var uri: Uri) : ChatShareState()
