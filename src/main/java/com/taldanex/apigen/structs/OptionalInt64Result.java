package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/**
 * returns optional int64 number parameter
 */
public final class OptionalInt64Result {
    public final APIResult result;
    public final boolean valueExists;
    /**
     * Primitive, so it always holds some number; toString prints it even when valueExists is
     * false, so a printed value proves nothing by itself.
     */
    public final long value;

    public OptionalInt64Result(APIResult result, boolean valueExists, long value) {
        this.result = result;
        this.valueExists = valueExists;
        this.value = value;
    }
    /**
     * return operation status
     */
    public APIResult getResult() {
        return this.result;
    }
    /**
     * contains requested value. Has effect only if value_exists is true
     */
    public long getValue() {
        return this.value;
    }
    /**
     * @return true if method captured value
     */
    public boolean getValueExists() {
        return this.valueExists;
    }

    @Override
    public String toString() {
        return "OptionalInt64Result" + "{" +  "result=" + result + ",valueExists=" + valueExists + ",value=" + value + "}";
    }
}
