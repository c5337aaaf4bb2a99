package com.taldanex.apigen.enums;

/** Type of network connection */
public enum NetworkBearerType {
    /** Connection is valid but type is not defined */
    BearerUnknown,
    /** Bearer is Wireless LAN. Also note that engine can consider as WLAN any
     * network interface if remote party is not a mobile carrier - it doesn't
     * matter if it is a reliable TCP connection through Ethernet or USB
     * tethering. */
    BearerWLAN,
    /** Implies the older mobile data connection; actually defined as GSM or CDMA */
    Bearer2G,
    /** This is the 3G bearer (UMTS, HSPA, Edge, EVDO, CDMA).*/
    Bearer3G,
    /** Bearer is 4G cellular mobile data connection (LTE)*/
    Bearer4G,
    /**
     * These four undocumented constants follow Bearer4G, so ordinals run from BearerCDMA2000 at 5
     * to BearerEVDO at 8.
     */
    BearerCDMA2000,
    BearerWCDMA,
    BearerHSPA,
    BearerEVDO,
};
