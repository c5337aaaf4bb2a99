package com.taldanex.apigen.platform;

import java.util.ArrayList;

/** Services of the device the core relies on, implemented by the application */
public abstract class PlatformInterface {
    public abstract void addNetworkListener(NetworkListenerInterface listener);

    public abstract void clearListeners();

    public abstract void showPopup(String msg);

    public abstract String getAppVersion();

    public abstract String getApplicationDirectory();

    public abstract int getBuildVersion();

    public abstract byte[] getContactBigAvatar(String contactId);

    public abstract byte[] getContactSmallAvatar(String contactId);

    public abstract String getDeviceName();

    public abstract String getDeviceOsVersionString();

    public abstract ArrayList<NetworkInterfaceInfo> getNetworksInfo();

    public abstract String getUniqueDeviceIdentifier();

    public abstract boolean networkReachable();

    public abstract String pathForContainer();

    public abstract String pathForLogFile();

    public abstract String pathForSettings();

    public abstract String pathForUnencryptedDatabase();

    public abstract String getPlatformName();
}
