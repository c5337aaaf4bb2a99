/*
 * Pairs an APIResult status with a list of Long values. Both are stored as given and read back by
 * the getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

import java.util.ArrayList;

/**
 * Result with optional list of int64 numbers
 */
public final class Int64ListResult {
    public final APIResult result;
    /**
     * Final fixes only the reference. The list itself stays mutable, and getValue returns this
     * same instance, so a change made through any holder is seen by all of them.
     */
    public final ArrayList<Long> value;

    public Int64ListResult(APIResult result, ArrayList<Long> value) {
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
    public ArrayList<Long> getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Int64ListResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
