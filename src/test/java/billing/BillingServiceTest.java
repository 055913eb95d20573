/*
 * Runs BillingService.Proxy against an in-process MarketBillingService. It checks that support
 * queries, purchase listing, details queries and consumption cross parcels to the service and
 * return its codes.
 */
package billing;

import static org.junit.Assert.*;

import android.os.Bundle;

import ir.mservices.market.MarketBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingServiceTest {
    @Test
    public void proxyCallsCrossParcelsToTheStub() throws Exception {
        MarketBillingService market = new MarketBillingService(RuntimeEnvironment.getApplication());
        BillingService remote = new BillingService.Proxy(market);
        // API version 3 is supported with code 0, while version 2 gets code 3.
        assertEquals(0, remote.isBillingSupported(3, "ir.velnotec", "inapp"));
        assertEquals(3, remote.isBillingSupported(2, "ir.velnotec", "inapp"));
        // pay followed by buyResultData records one owned purchase, which the listing below
        // returns.
        market.pay("sku");
        market.buyResultData();
        Bundle owned = remote.getPurchases(3, "ir.velnotec", "inapp", null);
        assertEquals(0, owned.getInt("RESPONSE_CODE"));
        assertEquals(1, owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").size());
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", new java.util.ArrayList<>(java.util.List.of("sku")));
        assertEquals(0, remote.getSkuDetails(3, "ir.velnotec", "inapp", query).getInt("RESPONSE_CODE"));
        // The first consume of a token returns 0; consuming the same token again returns 8.
        assertEquals(0, remote.consumePurchase(3, "ir.velnotec", "token-0"));
        assertEquals(8, remote.consumePurchase(3, "ir.velnotec", "token-0"));
        // For a local binder asInterface hands back the service object itself rather than a proxy.
        assertSame(market, BillingService.Stub.asInterface(market));
    }
}
