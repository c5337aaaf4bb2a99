/*
 * Bundles an original url with its processed form and two enum classifications, IVUrlType and
 * InternalUrlType. All four are stored as given and read back unchanged.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.IVUrlType;
import com.taldanex.apigen.enums.InternalUrlType;

/**
 * IV data fields
 */
public final class ProcessUrlInfo {
    public final String originalUrl;
    public final String processedUrl;
    public final IVUrlType type;
    /**
     * hint. Specified in IVUrlType::mobile_data
     */
    public final InternalUrlType internalType;

    /**
     * originalUrl and processedUrl are adjacent Strings, so passing them in swapped order compiles
     * without warning.
     */
    public ProcessUrlInfo(String originalUrl, String processedUrl, IVUrlType type, InternalUrlType internalType) {
        this.originalUrl = originalUrl;
        this.processedUrl = processedUrl;
        this.type = type;
        this.internalType = internalType;
    }
    public InternalUrlType getInternalType() {
        return this.internalType;
    }
    public String getOriginalUrl() {
        return this.originalUrl;
    }
    public String getProcessedUrl() {
        return this.processedUrl;
    }
    public IVUrlType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Both urls print unquoted, and each enum prints through its own toString.
        return "ProcessUrlInfo" + "{" +  "originalUrl=" + originalUrl + ",processedUrl=" + processedUrl + ",type=" + type + ",internalType=" + internalType + "}";
    }
}
