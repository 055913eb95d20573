/*
 * Tests CellInfoScanner against a shadowed TelephonyManager that scanner() sets up as a GSM phone
 * with operator 43211, LTE data and a cell location of lac 7, cid 99. scanner() then replaces the
 * scanner's telephony manager and cell info provider with that shadowed service and an
 * Api18CellInfoProvider. One test grants phone state and fine location and checks the current cell
 * and the parsed cell list. The other denies phone state and checks the current cell's type, then
 * that a missing location gives null.
 */
package telephony.cells;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import ir.tapsell.sdk.f.j.a_2;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CellInfoScannerTest {
    Application app = RuntimeEnvironment.getApplication();
    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    CellInfoScanner scanner() {
        ShadowTelephonyManager shadow = shadowOf(tm);
        shadow.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // The expected 432 and 11 in the current cell are the first three digits and the rest of
        // this operator string.
        shadow.setNetworkOperator("43211");
        shadow.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        GsmCellLocation location = new GsmCellLocation();
        // These are the 7 and 99 that the current cell is expected to carry.
        location.setLacAndCid(7, 99);
        shadow.setCellLocation(location);
        CellInfoScanner scanner = new CellInfoScanner(app);
        // Set after construction so the scanner reads this shadowed service and not whatever the
        // constructor picked.
        scanner.telephonyManager = tm;
        scanner.cellInfoProvider = scanner.new Api18CellInfoProvider();
        return scanner;
    }

    @Test
    public void readsCurrentCellAndCellListWhenGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        CellInfoScanner scanner = scanner();
        List<CellInfo> cells = Arrays.asList(
                CellInfoGsmBuilder.newBuilder().setCellIdentity(CellIdentityGsmBuilder.newBuilder()
                        .setMcc("432").setMnc("11").setLac(7).setCid(99).build()).build(),
                CellInfoLteBuilder.newBuilder().setCellIdentity(CellIdentityLteBuilder.newBuilder()
                        .setMcc("432").setMnc("35").setTac(5).setCi(1234).setPci(17).build()).build(),
                CellInfoWcdmaBuilder.newBuilder().setCellIdentity(CellIdentityWcdmaBuilder.newBuilder()
                        .setMcc("432").setMnc("20").setLac(3).setCid(456).setPsc(88).build()).build(),
                // no MCC/MNC: dropped
                CellInfoGsmBuilder.newBuilder().build());
        // Four entries go in, and three are expected back, because the last has no MCC or MNC.
        shadowOf(tm).setAllCellInfo(cells);

        assertTrue(scanner.isCellularPhone());
        a_2 current = scanner.currentCellInfo();
        // With READ_PHONE_STATE granted the type follows the LTE data network type set in
        // scanner(), not the GSM phone type.
        assertEquals("lte", current.b);
        assertEquals(432, current.c);
        assertEquals(11, current.d);
        assertEquals(99, current.e);
        assertEquals(7, current.f);

        // Read through the provider directly, so each entry's numbers come from its own cell
        // identity: 99, then 35, 1234, 5 and 17, then 456 and 88.
        List<a_2> read = scanner.cellInfoProvider.readCellInfos(tm);
        assertEquals(3, read.size());
        assertEquals("gsm", read.get(0).b);
        assertEquals(99, read.get(0).e);
        assertEquals("lte", read.get(1).b);
        assertEquals(35, read.get(1).d);
        assertEquals(1234, read.get(1).e);
        assertEquals(5, read.get(1).f);
        assertEquals(17, read.get(1).j);
        assertEquals("wcdma", read.get(2).b);
        assertEquals(456, read.get(2).e);
        assertEquals(88, read.get(2).j);
    }

    @Test
    public void readsNoNetworkTypeWithoutPermissionAndNoCellWithoutLocation() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        CellInfoScanner scanner = scanner();
        // the service would refuse the network type; the scanner never asks for it
        shadowOf(tm).setReadPhoneStatePermission(false);
        a_2 current = scanner.currentCellInfo();
        // Without READ_PHONE_STATE the expected type is "gsm", the phone type set in scanner(),
        // since the scanner does not ask for the network type.
        assertEquals("gsm", current.b);
        shadowOf(tm).setCellLocation(null);
        // With the location cleared the scanner has no cell to report and gives null.
        assertNull(scanner.currentCellInfo());
    }
}
