package com.taldanex.apigen.structs;

public final class TrackInfo {
    public final String fileName;
    /**
     * isPlaying and isPaused are set independently; no rule here stops both from being true.
     */
    public final boolean isPlaying;
    public final boolean isPaused;
    /**
     * from 0.0 to 1.0
     */
    public final float progress;

    public TrackInfo(String fileName, boolean isPlaying, boolean isPaused, float progress) {
        this.fileName = fileName;
        this.isPlaying = isPlaying;
        this.isPaused = isPaused;
        this.progress = progress;
    }
    public String getFileName() {
        return this.fileName;
    }
    /**
     * @return true, if voice track playing in pause mode
     */
    public boolean getIsPaused() {
        return this.isPaused;
    }
    /**
     * @return true, if voice track is here
     */
    public boolean getIsPlaying() {
        return this.isPlaying;
    }
    /**
     * @return from 0.0 to 1.0
     */
    public float getProgress() {
        return this.progress;
    }

    @Override
    public String toString() {
        return "TrackInfo" + "{" +  "fileName=" + fileName + ",isPlaying=" + isPlaying + ",isPaused=" + isPaused + ",progress=" + progress + "}";
    }
}
