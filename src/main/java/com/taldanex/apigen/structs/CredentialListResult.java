package com.taldanex.apigen.structs;

import com.taldanex.apigen.enums.APIResult;

import java.util.ArrayList;

public final class CredentialListResult {
    public final APIResult result;
    public final ArrayList<Credential> value;

    public CredentialListResult(APIResult result, ArrayList<Credential> value) {
        this.result = result;
        this.value = value;
    }
    public APIResult getResult() {
        return this.result;
    }
    public ArrayList<Credential> getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "CredentialListResult" + "{" +  "result=" + result + ",value=" + value + "}";
    }
}
