/*
 * Carries a link preview: the source and normalized urls, title and description, a thumbnail byte
 * array with width, height and data size, an image url and a valid flag. Every value is stored
 * exactly as passed; none is derived, checked or compared with another, so valid does not follow
 * from the other fields here.
 */
package com.taldanex.apigen.structs;

public final class MessagePreviewInfo {
    public final String url;
    public final String normalizedUrl;
    public final String title;
    /**
     * The array reference is kept, not copied, and getThumbnail returns it, so writes into that
     * array alter this record.
     */
    public final byte[] thumbnail;
    /**
     * Width, height and data size are plain ints with no range check, so zero or negative values
     * are accepted as given.
     */
    public final int imageWidth;
    public final int imageHeight;
    public final int imageDataSize;
    public final String imageUrl;
    public final String descriptionText;
    public final boolean valid;

    public MessagePreviewInfo(String url, String normalizedUrl, String title, byte[] thumbnail, int imageWidth,
            int imageHeight, int imageDataSize, String imageUrl, String descriptionText, boolean valid) {
        this.url = url;
        this.normalizedUrl = normalizedUrl;
        this.title = title;
        this.thumbnail = thumbnail;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageDataSize = imageDataSize;
        this.imageUrl = imageUrl;
        this.descriptionText = descriptionText;
        this.valid = valid;
    }
    public String getDescriptionText() {
        return this.descriptionText;
    }
    /**
     * @return image content size in bytes
     */
    public int getImageDataSize() {
        return this.imageDataSize;
    }
    /**
     * @return thumbnail image height in px
     */
    public int getImageHeight() {
        return this.imageHeight;
    }
    /**
     * @return thumbnail image url
     */
    public String getImageUrl() {
        return this.imageUrl;
    }
    /**
     * @return thumbnail image width in px
     */
    public int getImageWidth() {
        return this.imageWidth;
    }
    public String getNormalizedUrl() {
        return this.normalizedUrl;
    }
    /**
     * @return thumbnail image here is used only to generate preview for sent. Only in PNG Format 
     */
    public byte[] getThumbnail() {
        return this.thumbnail;
    }
    public String getTitle() {
        return this.title;
    }
    public String getUrl() {
        return this.url;
    }
    public boolean getValid() {
        return this.valid;
    }

    @Override
    public String toString() {
        // thumbnail prints in Java's default array form, a type code and hash, not its bytes.
        return "MessagePreviewInfo" + "{" +  "url=" + url + ",normalizedUrl=" + normalizedUrl + ",title=" + title + ",thumbnail=" + thumbnail + ",imageWidth=" + imageWidth + ",imageHeight=" + imageHeight + ",imageDataSize=" + imageDataSize + ",imageUrl=" + imageUrl + ",descriptionText=" + descriptionText + ",valid=" + valid + "}";
    }
}
