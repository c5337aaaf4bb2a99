/*
 * Pairs an APIResult status with a PaymentTransactionInfo record. Both references are stored as
 * given and returned unchanged by the getters.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/**
 * Result with optional parsed payment information
 */
public final class TransactionInfoResult {
    public final APIResult result;
    public final PaymentTransactionInfo value;

    public TransactionInfoResult(APIResult result, PaymentTransactionInfo value) {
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
    public PaymentTransactionInfo getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // value is expanded through PaymentTransactionInfo.toString, giving all seven of its
        // fields, or null when absent.
        return "TransactionInfoResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
