/*
 * Pairs an APIResult status with a raw image byte array. Both are stored as given and returned by
 * the getters without copying.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

public final class MessagePreviewImageResult {
    public final APIResult result;
    public final byte[] image;

    public MessagePreviewImageResult(APIResult result, byte[] image) {
        this.result = result;
        this.image = image;
    }
    /**
     * @return byte array encoded with base64 encoding format
     */
    public byte[] getImage() {
        return this.image;
    }
    /**
     * @return operation status
     */
    public APIResult getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        // The array is printed in Java's default form, a type code and hash such as [B@ followed
        // by hex digits, not its bytes.
        return "MessagePreviewImageResult" + "{" +  "result=" + result + ",image=" + image + "}";
    }
}
