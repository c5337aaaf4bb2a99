package com.taldanex.apigen.structs;

/** Properties of a group chat or channel. The callers set eleven flags; only the first seven are read back, so the meaning of flag8..flag11 is not known */
public final class ChatTypeProperties {
    public final boolean callsDisabled;
    public final boolean onlyAdminCanWrite;
    public final boolean dontShowNotAdmins;
    public final boolean dontSendServiceMessageToNotAdmins;
    public final boolean forceMaxUsersTo500;
    public final boolean unencrypted;
    public final boolean freeToJoin;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;

    public ChatTypeProperties(boolean callsDisabled, boolean onlyAdminCanWrite, boolean dontShowNotAdmins, boolean dontSendServiceMessageToNotAdmins, boolean forceMaxUsersTo500, boolean unencrypted, boolean freeToJoin, boolean flag8, boolean flag9, boolean flag10, boolean flag11) {
        this.callsDisabled = callsDisabled;
        this.onlyAdminCanWrite = onlyAdminCanWrite;
        this.dontShowNotAdmins = dontShowNotAdmins;
        this.dontSendServiceMessageToNotAdmins = dontSendServiceMessageToNotAdmins;
        this.forceMaxUsersTo500 = forceMaxUsersTo500;
        this.unencrypted = unencrypted;
        this.freeToJoin = freeToJoin;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
    }
    public boolean getCallsDisabled() {
        return this.callsDisabled;
    }
    public boolean getOnlyAdminCanWrite() {
        return this.onlyAdminCanWrite;
    }
    public boolean getDontShowNotAdmins() {
        return this.dontShowNotAdmins;
    }
    public boolean getDontSendServiceMessageToNotAdmins() {
        return this.dontSendServiceMessageToNotAdmins;
    }
    public boolean getForceMaxUsersTo500() {
        return this.forceMaxUsersTo500;
    }
    public boolean getUnencrypted() {
        return this.unencrypted;
    }
    public boolean getFreeToJoin() {
        return this.freeToJoin;
    }
    public boolean getFlag8() {
        return this.flag8;
    }
    public boolean getFlag9() {
        return this.flag9;
    }
    public boolean getFlag10() {
        return this.flag10;
    }
    public boolean getFlag11() {
        return this.flag11;
    }

    @Override
    public String toString() {
        return "ChatTypeProperties" + "{" +  "callsDisabled=" + callsDisabled + ",onlyAdminCanWrite=" + onlyAdminCanWrite + ",dontShowNotAdmins=" + dontShowNotAdmins + ",dontSendServiceMessageToNotAdmins=" + dontSendServiceMessageToNotAdmins + ",forceMaxUsersTo500=" + forceMaxUsersTo500 + ",unencrypted=" + unencrypted + ",freeToJoin=" + freeToJoin + ",flag8=" + flag8 + ",flag9=" + flag9 + ",flag10=" + flag10 + ",flag11=" + flag11 + "}";
    }
}
