package ir.tapsell.sdk.f.j;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

/**
 * Stand-in for the Tapsell SDK's cell record (the SDK is not to be had here), written from
 * CellInfoScanner: radio b, MCC c, MNC/SID d, CID e, LAC/TAC/NID f, dBm g, ASU h, timing advance i,
 * PSC/PCI j; -1 is unavailable.
 */
public class a_2 {
    public String b;
    public int c = -1, d = -1, e = -1, f = -1, g = -1, h = -1, i = -1, j = -1;

    public void k(CellLocation location, int networkType, String operator, Integer asu) {
        b = null;
        c = d = e = f = g = h = i = j = -1;
        if (operator != null && operator.length() > 3) {
            try {
                c = Integer.parseInt(operator.substring(0, 3));
                d = Integer.parseInt(operator.substring(3));
            } catch (NumberFormatException ignored) {
            }
        }
        if (location instanceof GsmCellLocation) {
            GsmCellLocation gsm = (GsmCellLocation) location;
            b = radio(networkType, "gsm");
            f = gsm.getLac();
            e = gsm.getCid();
            j = gsm.getPsc();
        } else if (location instanceof CdmaCellLocation) {
            CdmaCellLocation cdma = (CdmaCellLocation) location;
            b = "cdma";
            d = cdma.getSystemId();
            f = cdma.getNetworkId();
            e = cdma.getBaseStationId();
        }
        if (asu != null) h = asu;
    }

    static String radio(int networkType, String fallback) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "lte";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "wcdma";
            default:
                return fallback;
        }
    }
}
