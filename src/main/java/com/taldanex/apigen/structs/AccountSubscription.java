package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.SubscriptionType;

import java.util.Date;

public final class AccountSubscription {
    public final boolean active;
    public final boolean trial;
    public final Date until;
    public final SubscriptionType type;

    public AccountSubscription(boolean active, boolean trial, Date until, SubscriptionType type) {
        this.active = active;
        this.trial = trial;
        this.until = until;
        this.type = type;
    }
    public boolean getActive() {
        return this.active;
    }
    public boolean getTrial() {
        return this.trial;
    }
    public Date getUntil() {
        return this.until;
    }
    public SubscriptionType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "AccountSubscription" + "{" +  "active=" + active + ",trial=" + trial + ",until=" + until + ",type=" + type + "}";
    }
}
