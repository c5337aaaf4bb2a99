package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.CredentialType;

public final class ConfirmationParams {
    public final CredentialType typeOfLogin;
    public final String credentialOriginal;
    public final long elapsedTime;

    public ConfirmationParams(CredentialType typeOfLogin, String credentialOriginal, long elapsedTime) {
        this.typeOfLogin = typeOfLogin;
        this.credentialOriginal = credentialOriginal;
        this.elapsedTime = elapsedTime;
    }
    public CredentialType getTypeOfLogin() {
        return this.typeOfLogin;
    }
    public String getCredentialOriginal() {
        return this.credentialOriginal;
    }
    public long getElapsedTime() {
        return this.elapsedTime;
    }

    @Override
    public String toString() {
        return "ConfirmationParams" + "{" +  "typeOfLogin=" + typeOfLogin + ",credentialOriginal=" + credentialOriginal + ",elapsedTime=" + elapsedTime + "}";
    }
}
