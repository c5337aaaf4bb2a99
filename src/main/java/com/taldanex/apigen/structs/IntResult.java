/*
 * Pairs an APIResult status with a primitive int. Both are stored as given and read back by the
 * getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/**
 * Result with optional number
 */
public final class IntResult {
    public final APIResult result;
    /**
     * A primitive int cannot be null, so this field always carries a number regardless of result.
     */
    public final int value;

    public IntResult(APIResult result, int value) {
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
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "IntResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
