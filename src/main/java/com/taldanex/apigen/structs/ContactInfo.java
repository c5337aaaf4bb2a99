package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.ContactInfoStatus;

import java.util.ArrayList;

public final class ContactInfo {
    public final long contactId;
    public final ArrayList<Credential> knownCredentials;
    public final String name;
    public final String displayName;
    public final String company;
    public final ContactInfoStatus status;
    public final boolean blocked;

    public ContactInfo(long contactId, ArrayList<Credential> knownCredentials, String name, String displayName, String company, ContactInfoStatus status, boolean blocked) {
        this.contactId = contactId;
        this.knownCredentials = knownCredentials;
        this.name = name;
        this.displayName = displayName;
        this.company = company;
        this.status = status;
        this.blocked = blocked;
    }
    public long getContactId() {
        return this.contactId;
    }
    public ArrayList<Credential> getKnownCredentials() {
        return this.knownCredentials;
    }
    public String getName() {
        return this.name;
    }
    public String getDisplayName() {
        return this.displayName;
    }
    public String getCompany() {
        return this.company;
    }
    public ContactInfoStatus getStatus() {
        return this.status;
    }
    public boolean getBlocked() {
        return this.blocked;
    }

    @Override
    public String toString() {
        return "ContactInfo" + "{" +  "contactId=" + contactId + ",knownCredentials=" + knownCredentials + ",name=" + name + ",displayName=" + displayName + ",company=" + company + ",status=" + status + ",blocked=" + blocked + "}";
    }
}
