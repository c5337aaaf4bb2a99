/*
 * Holds parsed invoice data: a service message id, the receiver's contact id and bank account, an
 * amount, a description and QR code bytes. All six values are stored as given and exposed
 * unchanged through the getters and toString.
 */
package com.taldanex.apigen.structs;

public final class PaymentInvoiceInfo {
    public final long serviceMessageId;
    public final long moneyRecieverContactId;
    public final String moneyRecieverBankAccount;
    /**
     * The amount is kept as a String with no parsing or validation here, so any arithmetic needs a
     * conversion by the caller.
     */
    public final String moneyAmount;
    public final String descr;
    /**
     * The array reference is kept without copying. getQrCode returns it, and toString prints only
     * its default type-and-hash form.
     */
    public final byte[] qrCode;

    /**
     * Two leading longs are followed by three Strings in a row, so a swapped account, amount or
     * description still compiles.
     */
    public PaymentInvoiceInfo(long serviceMessageId, long moneyRecieverContactId, String moneyRecieverBankAccount,
            String moneyAmount, String descr, byte[] qrCode) {
        this.serviceMessageId = serviceMessageId;
        this.moneyRecieverContactId = moneyRecieverContactId;
        this.moneyRecieverBankAccount = moneyRecieverBankAccount;
        this.moneyAmount = moneyAmount;
        this.descr = descr;
        this.qrCode = qrCode;
    }
    public String getDescr() {
        return this.descr;
    }
    /**
     * @return string in specified decimal format (ASCII set)
     */
    public String getMoneyAmount() {
        return this.moneyAmount;
    }
    public String getMoneyRecieverBankAccount() {
        return this.moneyRecieverBankAccount;
    }
    /**
     * @return money receiver contact id
     */
    public long getMoneyRecieverContactId() {
        return this.moneyRecieverContactId;
    }
    /**
     * @return QR code with invoice data
     */
    public byte[] getQrCode() {
        return this.qrCode;
    }
    /**
     * @return id of service message (id of message updated after this action would called)
     */
    public long getServiceMessageId() {
        return this.serviceMessageId;
    }

    @Override
    public String toString() {
        return "PaymentInvoiceInfo" + "{" +  "serviceMessageId=" + serviceMessageId + ",moneyRecieverContactId=" + moneyRecieverContactId + ",moneyRecieverBankAccount=" + moneyRecieverBankAccount + ",moneyAmount=" + moneyAmount + ",descr=" + descr + ",qrCode=" + qrCode + "}";
    }
}
