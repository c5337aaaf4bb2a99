package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.CredentialType;

public final class Credential {
    public final CredentialType type;
    public final String value;

    public Credential(CredentialType type, String value) {
        this.type = type;
        this.value = value;
    }
    public CredentialType getType() {
        return this.type;
    }
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Credential" + "{" +  "type=" + type + ",value=" + value + "}";
    }
}
