package com.taldanex.apigen.platform;

import com.taldanex.apigen.enums.NetworkBearerType;
import com.taldanex.apigen.enums.NetworkInterfaceState;

public final class NetworkInterfaceInfo {
    public final NetworkBearerType bearerType;
    public final NetworkInterfaceState status;
    public final boolean isActive;
    public final String ipAddress;
    public final String description;

    public NetworkInterfaceInfo(NetworkBearerType bearerType, NetworkInterfaceState status, boolean isActive, String ipAddress, String description) {
        this.bearerType = bearerType;
        this.status = status;
        this.isActive = isActive;
        this.ipAddress = ipAddress;
        this.description = description;
    }
    public NetworkBearerType getBearerType() {
        return this.bearerType;
    }
    public NetworkInterfaceState getStatus() {
        return this.status;
    }
    public boolean getIsActive() {
        return this.isActive;
    }
    public String getIpAddress() {
        return this.ipAddress;
    }
    public String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        return "NetworkInterfaceInfo" + "{" +  "bearerType=" + bearerType + ",status=" + status + ",isActive=" + isActive + ",ipAddress=" + ipAddress + ",description=" + description + "}";
    }
}
