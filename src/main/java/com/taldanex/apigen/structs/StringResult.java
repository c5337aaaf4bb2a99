/*
 * Pairs an APIResult status with a String value. Both are stored as given and read back by the
 * getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/**
 * Result with optional string
 */
public final class StringResult {
    public final APIResult result;
    public final String value;

    public StringResult(APIResult result, String value) {
        this.result = result;
        this.value = value;
    }
    /**
     * @return operation status
     */
    public APIResult getResult() {
        return this.result;
    }
    /**
     * @return result value
     */
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // The string is inserted without quotes or escaping, so commas or braces inside it blend
        // into the surrounding format.
        return "StringResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
