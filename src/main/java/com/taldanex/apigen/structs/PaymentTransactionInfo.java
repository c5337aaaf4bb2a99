/*
 * Holds parsed transfer data: a service message id, sender and receiver contact ids, sender and
 * receiver bank accounts, an amount and a description. All seven values are stored as given and
 * read back unchanged; no field is computed or checked.
 */
package com.taldanex.apigen.structs;

public final class PaymentTransactionInfo {
    public final long serviceMessageId;
    public final long moneySenderContactId;
    public final long moneyRecieverContactId;
    public final String moneySenderBankAccount;
    public final String moneyRecieverBankAccount;
    /**
     * The amount stays a String, unparsed and unvalidated here.
     */
    public final String moneyAmount;
    public final String descr;

    /**
     * Sender always comes before receiver, first for the two contact ids and then for the two
     * accounts. Each pair shares a type, so a swap compiles and reverses the transfer's direction
     * in the data.
     */
    public PaymentTransactionInfo(long serviceMessageId, long moneySenderContactId, long moneyRecieverContactId,
            String moneySenderBankAccount, String moneyRecieverBankAccount, String moneyAmount, String descr) {
        this.serviceMessageId = serviceMessageId;
        this.moneySenderContactId = moneySenderContactId;
        this.moneyRecieverContactId = moneyRecieverContactId;
        this.moneySenderBankAccount = moneySenderBankAccount;
        this.moneyRecieverBankAccount = moneyRecieverBankAccount;
        this.moneyAmount = moneyAmount;
        this.descr = descr;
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
     * @return Usually it is contact public id.
     */
    public long getMoneyRecieverContactId() {
        return this.moneyRecieverContactId;
    }
    public String getMoneySenderBankAccount() {
        return this.moneySenderBankAccount;
    }
    /**
     * @return Usually it is contact public id. If it is 0, then account bound.
     */
    public long getMoneySenderContactId() {
        return this.moneySenderContactId;
    }
    /**
     * @return id of service message (id of message updated after this action would called)
     */
    public long getServiceMessageId() {
        return this.serviceMessageId;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order with strings unquoted, so the output suits logs
        // rather than parsing.
        return "PaymentTransactionInfo" + "{" +  "serviceMessageId=" + serviceMessageId + ",moneySenderContactId=" + moneySenderContactId + ",moneyRecieverContactId=" + moneyRecieverContactId + ",moneySenderBankAccount=" + moneySenderBankAccount + ",moneyRecieverBankAccount=" + moneyRecieverBankAccount + ",moneyAmount=" + moneyAmount + ",descr=" + descr + "}";
    }
}
