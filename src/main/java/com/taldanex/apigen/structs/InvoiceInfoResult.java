/*
 * Pairs an APIResult status with a PaymentInvoiceInfo record. Both references are stored as given
 * and read back unchanged by the getters.
 */
package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

/**
 * Result with optional parsed payment invoice information
 */
public final class InvoiceInfoResult {
    public final APIResult result;
    public final PaymentInvoiceInfo value;

    public InvoiceInfoResult(APIResult result, PaymentInvoiceInfo value) {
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
    public PaymentInvoiceInfo getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // String concatenation calls PaymentInvoiceInfo.toString on value, or prints null when
        // value is null.
        return "InvoiceInfoResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
