/*
 * Pairs an APIResult status with a ServiceMessageType enum value. Both are stored exactly as
 * passed and exposed through the getters and toString.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;
import com.taldanex.apigen.enums.ServiceMessageType;

/**
 * Result with optional service message action type
 */
public final class ServiceMessageTypeResult {
    public final APIResult result;
    /**
     * Nothing here ties value to result, so the constructor accepts any pairing, including a null
     * value.
     */
    public final ServiceMessageType value;

    public ServiceMessageTypeResult(APIResult result, ServiceMessageType value) {
        this.result = result;
        this.value = value;
    }
    /**
     * return operation status
     */
    public APIResult getResult() {
        return this.result;
    }
    /**
     * @return result value
     */
    public ServiceMessageType getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ServiceMessageTypeResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
