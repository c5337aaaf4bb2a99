/*
 * Static helpers that read Android connectivity state and turn it into NetworkInterfaceInfo
 * records or yes/no answers. getNetworksInfo drives the main path: it lists NetworkInfo entries
 * through getAllNetworkInfos and marks the one that matches the active network. For each entry it
 * picks a bearer type and an IP address, the Wi-Fi address for Wi-Fi and the first non-loopback
 * address otherwise, and maps the connection flags to a state. No state is kept between calls.
 */
package app.network.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import com.taldanex.apigen.enums.NetworkBearerType;
import com.taldanex.apigen.enums.NetworkInterfaceState;
import com.taldanex.apigen.platform.NetworkInterfaceInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import timber.log.Timber;

public class NetworkInfos {

    /**
     * Maps a TelephonyManager network-type code to a coarse bearer class. HSPA gets its own value
     * rather than 3G. Any code not listed, such as NETWORK_TYPE_UNKNOWN or NETWORK_TYPE_NR, falls
     * through to BearerUnknown.
     */
    public static NetworkBearerType toBearerType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkBearerType.Bearer2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkBearerType.Bearer3G;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return NetworkBearerType.BearerHSPA;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkBearerType.Bearer4G;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return NetworkBearerType.BearerEVDO;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return NetworkBearerType.BearerCDMA2000;
            default:
                return NetworkBearerType.BearerUnknown;

        }
    }

    /**
     * From API 21, queries each Network separately and skips any whose NetworkInfo is null, so the
     * result can be shorter than getAllNetworks. Older platforms use the single getAllNetworkInfo
     * call instead.
     */
    public static NetworkInfo[] getAllNetworkInfos(Context context, ConnectivityManager cm) {
        NetworkInfo[] networkArray;

        if (cm == null) {
            Timber.e("ConnectivityManager system service error");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<NetworkInfo> networkInfoList = new ArrayList<>();

            Network[] networkList = cm.getAllNetworks();

            for (Network network : networkList) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null)
                    networkInfoList.add(networkInfo);
            }
            networkArray = networkInfoList.toArray(new NetworkInfo[networkInfoList.size()]);

        } else {
            networkArray = cm.getAllNetworkInfo();
        }

        return networkArray;
    }

    /**
     * Formats the Wi-Fi connection's integer IPv4 address as dotted text with
     * Formatter.formatIpAddress. Returns an empty string only when no WifiManager is available.
     */
    public static String getWifiIpAddress(final Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wm != null) {
            return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        }
        return "";
    }

    /**
     * Walks every network interface and returns the host address of the first non-loopback address
     * found. That address can be IPv6 and can belong to any interface. Returns an empty string if
     * there is none or if listing the interfaces throws a SocketException.
     */
    public static String getLocalIpAddress() {
        String ip = "";

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }

            return ip;
        } catch (SocketException ex) {
            Timber.e("Exception in Get IP Address: %s", ex.toString());
        }

        return "";
    }

    /**
     * Builds one NetworkInterfaceInfo per entry from getAllNetworkInfos, in the same order; an
     * empty array gives an empty list.
     */
    public static ArrayList<NetworkInterfaceInfo> getNetworksInfo(Context context) {
        ArrayList<NetworkInterfaceInfo> list = new ArrayList<>();

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNw = cm.getActiveNetworkInfo();

        NetworkInfo[] networkArray = getAllNetworkInfos(context, cm);

        for (NetworkInfo nw : networkArray) {

            String desription = nw.toString();

            // An entry is matched to the active network by equal toString text rather than by
            // reference. With no active network, no entry is marked active.
            boolean isActive = activeNw != null && activeNw.toString().equals(desription);

            NetworkBearerType bearerType;
            String ipAddress;

            // Every non-Wi-Fi entry calls getLocalIpAddress, which scans all interfaces, so two
            // such entries can report the same IP.
            if (nw.getType() == ConnectivityManager.TYPE_WIFI) {
                bearerType = NetworkBearerType.BearerWLAN;
                ipAddress = getWifiIpAddress(context);
            } else {
                bearerType = toBearerType(nw.getSubtype());
                ipAddress = getLocalIpAddress();
            }

            NetworkInterfaceState status;

            // isConnected is tested first because a connected network also passes
            // isConnectedOrConnecting. For example, a network still connecting fails the first
            // test, passes the second and gets the Connecting state.
            if (nw.isConnected()) {
                status = NetworkInterfaceState.Connected;
            } else if (nw.isConnectedOrConnecting()) {
                status = NetworkInterfaceState.Connecting;
            } else {
                status = NetworkInterfaceState.Disconnected;
            }

            NetworkInterfaceInfo interfaceInfo = new NetworkInterfaceInfo(
                    bearerType,
                    status,
                    isActive,
                    ipAddress,
                    desription
            );
            list.add(interfaceInfo);
        }

        return list;
    }

    /**
     * True when the active network is connected or still connecting; false when there is no
     * ConnectivityManager or no active network.
     */
    public static boolean isNetworkActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        if (cm != null) {
            NetworkInfo activeNw = cm.getActiveNetworkInfo();

            if (activeNw != null)
                isConnected = activeNw.isConnectedOrConnecting();
        }

        return isConnected;
    }

    /**
     * Tries three checks in order, returning true at the first that passes: the active network,
     * then the mobile network, then Wi-Fi. Any exception is logged and gives false.
     */
    public static boolean hasInternetConnection(Context context) {
        try {
            ConnectivityManager connectivityManager;

            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                Timber.e("ConnectivityManager system service error");
            }

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // isAvailable counts as well, so an active network that is available but not yet
                // connected still gives true.
                if (activeNetwork.isConnected() || activeNetwork.isAvailable()) {
                    return true;
                }
            }

            NetworkInfo datac = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (datac != null && datac.isConnected()) {
                return true;
            }


            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null && wifi.isConnected()) {
                return true;
            }

        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }
}
