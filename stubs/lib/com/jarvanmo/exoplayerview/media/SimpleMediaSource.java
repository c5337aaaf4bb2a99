// Stand-in for ExoVideoView's SimpleMediaSource (com.jarvanmo:exoplayerview 2.1), which no registry serves:
// what ExoVideoView plays (a Uri) and the name its controller shows.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

public class SimpleMediaSource {
    private final Uri uri;
    private String displayName;

    public SimpleMediaSource(Uri uri) {
        this.uri = uri;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Uri uri() {
        return uri;
    }

    public String name() {
        return displayName;
    }
}
