package com.taldanex.apigen.enums;

/** Connection state of current network interface. */
public enum NetworkInterfaceState {
    /** No network interface or configuration present on the host, full offline. */
    Disconnected,
    /** Network is temporary disconnected (e.g. configuring, starting dialing etc.). */
    Connecting,
    /** Network interface is full connected and ready. */
    Connected,
};
