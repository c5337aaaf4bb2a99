/*
 * Pairs an APIResult status with a primitive long. Both are stored as given and read back by the
 * getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/**
 * Result with optional int64 number
 */
public final class Int64Result {
    public final APIResult result;
    /**
     * As a primitive, value cannot be null, so it always holds some number whatever the status
     * says.
     */
    public final long value;

    public Int64Result(APIResult result, long value) {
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
    public long getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Int64Result" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
