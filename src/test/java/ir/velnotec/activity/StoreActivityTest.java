/*
 * Drives the coin store activity under Robolectric with a MarketBillingService instance bound as
 * the market. Opening the store shows the stored balance, and the close button appears after a
 * second. A plan shows a message dialog when no billing service is bound; with the service bound,
 * a plan launches the buy flow. Coins are read and written through SecurePrefsStore, and a
 * purchase adds coins only after it has been consumed. installMarket registers the market packages
 * and the bind, and openWithMarket waits until the helper's inventory query has reached the
 * service. Closing tests check that leaving unbinds and disposes the billing helper, and that a
 * market without the service falls back to the dialog.
 */
package ir.velnotec.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import billing.BillingHelper;
import billing.ConsumeTask;
import billing.Purchase;
import ir.mservices.market.MarketBillingService;
import ir.velnotec.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    /**
     * One button per plan; job2 clicks each of them.
     */
    private static final int[] PLANS = {R.id.btn_plan_one, R.id.btn_plan_two, R.id.btn_plan_three, R.id.btn_plan_four, R.id.btn_plan_five};
    private final Application app = RuntimeEnvironment.getApplication();
    private MarketBillingService market;

    /**
     * Writes the balance to both values the store keeps; coins() reads it back through
     * readConsistentValueA.
     */
    private void setCoins(int coins) {
        SecurePrefsStore store = new SecurePrefsStore(app);
        store.storeSessionValues(coins);
        store.storeValueB(coins);
    }

    private int coins() {
        return new SecurePrefsStore(app).readConsistentValueA();
    }

    private static String label(StoreActivity a) {
        return ((TextView) a.findViewById(R.id.points_label)).getText().toString();
    }

    /** The host's part: the market package is installed and serves its billing service (the stand-in). */
    private void installMarket(boolean withService) {
        PackageInfo info = new PackageInfo();
        // This registers the package name that MarketBillingService declares.
        info.packageName = MarketBillingService.PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The store checks the market under its hidden package id, which the stand-in decoder gives as a token
        PackageInfo checked = new PackageInfo();
        checked.packageName = StringDecoder.decrypt(-6654267002720L);
        shadowOf(app.getPackageManager()).installPackage(checked);
        // Without the service only the packages exist, which the last test uses to reach the
        // dialog path.
        if (!withService) {
            return;
        }
        // The bind intent must resolve to a service in the market package. The shadow then hands
        // back the market instance as the bound service for that intent.
        Intent bind = new Intent(MarketBillingService.BIND_ACTION).setPackage(MarketBillingService.PACKAGE);
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = MarketBillingService.PACKAGE;
        resolve.serviceInfo.name = MarketBillingService.PACKAGE + ".InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolve);
        market = new MarketBillingService(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(MarketBillingService.PACKAGE, resolve.serviceInfo.name), market);
    }

    /**
     * Sleeps before idling, for up to 300 rounds of 10 ms. Unlike the await in TapsellPlusTest, it
     * does not idle once more before the assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the store with the stand-in bound and waits until its inventory query has ended. */
    private StoreActivity openWithMarket(ActivityController<StoreActivity> controller) throws InterruptedException {
        StoreActivity a = controller.setup().get();
        BillingHelper h = a.billingHelper;
        // flagStartAsync throws IllegalStateException while another async operation holds the
        // flag; when it succeeds, flagEndAsync releases the flag at once. The wait ends only when
        // the flag was free and the service has seen getPurchases, so the inventory query has both
        // started and finished.
        await(() -> {
            try {
                h.flagStartAsync("probe");
                h.flagEndAsync();
                return market.calls.contains("getPurchases");
            } catch (IllegalStateException busy) {
                return false;
            }
        });
        return a;
    }

    @Test
    public void job1_opensWithBalance_closeShownAfterOneSecondFinishes_backDoesNothing() {
        setCoins(150);
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        assertEquals("150", label(a));
        View close = a.findViewById(R.id.btn_close_store);
        assertNotEquals(View.VISIBLE, close.getVisibility());
        // Advancing the main looper by 1000 ms runs the delayed step that reveals the close
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, close.getVisibility());
        // Back is ignored; only the close button finishes the activity.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        close.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void job2_noMarket_eachPlanShowsMessageDialogThatClosesOnItsButton() {
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        for (int plan : PLANS) {
            a.findViewById(plan).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.findViewById(R.id.dialogx).performClick();
            assertFalse(d.isShowing());
            // The reset makes getLatestDialog return the next plan's dialog instead of this one.
            ShadowDialog.reset();
        }
    }

    @Test
    public void job3_marketStandIn_setupQueriesInventory_planLaunchesFlow_unpaidLeavesCoins() throws Exception {
        installMarket(true);
        setCoins(150);
        StoreActivity a = openWithMarket(Robolectric.buildActivity(StoreActivity.class));
        assertTrue(a.billingHelper.setupDone);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertTrue(market.calls.contains("isBillingSupported"));
        a.findViewById(R.id.btn_plan_two).performClick();
        ShadowActivity.IntentSenderRequest request = shadowOf(a).getLastIntentSenderRequest();
        // 1001 is the request code the buy flow starts with; job4 passes the same code back.
        assertEquals(1001, request.requestCode);
        assertTrue(market.calls.contains("getBuyIntent " + StringDecoder.decrypt(-4412294074208L)));
        // Feeds back the service's result for a buy that was never paid, so the balance stays 150
        // and no dialog opens.
        shadowOf(a).callOnActivityResult(request.requestCode, market.buyResultCode(), market.buyResultData());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(150, coins());
        assertEquals("150", label(a));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void job4_purchaseWhoseSignatureDoesNotVerify_addsNoCoins() throws Exception {
        installMarket(true);
        setCoins(150);
        StoreActivity a = openWithMarket(Robolectric.buildActivity(StoreActivity.class));
        a.findViewById(R.id.btn_plan_one).performClick();
        market.pay(StringDecoder.decrypt(-4085876559712L));
        shadowOf(a).callOnActivityResult(1001, market.buyResultCode(), market.buyResultData());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(150, coins());
        // A purchase that is rejected never reaches consumePurchase.
        assertTrue(market.calls.stream().noneMatch(c -> c.startsWith("consumePurchase")));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void job5_verifiedPurchase_isConsumed_coinsGrow_rewardDialogButtonsCountUp() throws Exception {
        installMarket(true);
        setCoins(150);
        StoreActivity a = openWithMarket(Robolectric.buildActivity(StoreActivity.class));
        market.pay(StringDecoder.decrypt(-4738711588704L));
        Intent data = market.buyResultData();
        // Built from the same two extras that onActivityResult reads from the result intent.
        Purchase purchase = new Purchase("inapp", data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
        // what onActivityResult does once the signature has verified
        BillingHelper h = a.billingHelper;
        h.checkNotDisposed();
        h.checkSetupDone("consume");
        ArrayList<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        // The async flag is taken before the consume thread starts, as onActivityResult does.
        // ConsumeTask runs on its own thread and is given a Handler created on the test thread.
        h.flagStartAsync("consume");
        new Thread(new ConsumeTask(h, purchases, a, new Handler(), null)).start();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(market.calls.contains("consumePurchase " + purchase.token));
        int amount = StoreActivity.planCoins(purchase.sku);
        // The purchased plan grants 1200 coins, so the balance goes from 150 to 150 + 1200 = 1350.
        assertEquals(1200, amount);
        assertEquals(150 + amount, coins());
        // The reward dialog is checked once for each of its two buttons; each pass reopens it with
        // showRewardDialog for the next one.
        for (int button : new int[] {R.id.button_close, R.id.button_enter}) {
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(amount + StringDecoder.decrypt(-6740166348640L),
                    ((TextView) d.findViewById(R.id.label_dialog_coin_amount)).getText().toString());
            List<Integer> shown = new ArrayList<>();
            ((TextView) a.findViewById(R.id.points_label)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence t, int s, int c, int n) {}
                public void onTextChanged(CharSequence t, int s, int b, int c) {}
                public void afterTextChanged(Editable e) { shown.add(Integer.parseInt(e.toString())); }
            });
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
            // After 1100 ms the count-up has run, from 150 at first to 1350 at the end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertEquals(150, (int) shown.get(0));
            assertEquals(150 + amount, (int) shown.get(shown.size() - 1));
            a.showRewardDialog(amount);
        }
    }

    @Test
    public void job6_leavingUnbindsAndDisposes() throws Exception {
        installMarket(true);
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class);
        StoreActivity a = openWithMarket(controller);
        BillingHelper h = a.billingHelper;
        ServiceConnection connection = h.serviceConnection;
        // Runs the activity through pause, stop and destroy. Afterwards the connection is unbound,
        // the helper is disposed with its service cleared, and the activity no longer holds the
        // helper.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
        assertTrue(h.disposed);
        assertNull(h.service);
        assertNull(a.billingHelper);
    }

    @Test
    public void marketWithoutBillingService_opensAndPlansShowMessageDialog() {
        installMarket(false);
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The market package is installed but the bind intent resolves to nothing, so billing
        // setup never completes and a plan click shows the message dialog.
        assertFalse(a.billingHelper.setupDone);
        a.findViewById(R.id.btn_plan_four).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
