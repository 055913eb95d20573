/*
 * Runs a store screen that sells five plans through a bound in-app billing service and adds the
 * bought amount to a balance kept in SecurePrefsStore. onCreate builds a BillingHelper, binds the
 * billing service when the package checked by isMarketInstalled is present, and wires each plan
 * button to launchPurchaseFlow with request code 1001. The purchase result comes back through
 * onActivityResult, which parses the returned purchase and starts a ConsumeTask on a worker
 * thread. onConsumeFinished then maps the sku to a coin amount with planCoins, stores the new
 * balance and shows a reward dialog that counts the points label up. onSetupFinished starts an
 * InventoryTask, and onDestroy unbinds and clears the helper, after which the plan buttons only
 * play their click sound.
 */
package ir.velnotec.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.l_2;

import app.animation.PopInAnimation;
import app.audio.SoundPlayer;
import app.ui.dialog.MessageDialog;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;

import billing.BillingHelper;
import billing.BillingServiceConnection;
import billing.ConsumeTask;
import billing.InventoryTask;
import billing.Purchase;

import ir.velnotec.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

/**
 * The activity is its own billing listener for setup, purchase, inventory and consume callbacks,
 * so the helper and the worker tasks report back into the methods below.
 */
public class StoreActivity extends AppCompatActivity implements BillingHelper.SetupListener, BillingHelper.PurchaseListener, BillingHelper.InventoryListener, BillingHelper.ConsumeListener {
    /**
     * Created in onCreate and set to null in onDestroy; the plan button handlers test it for null
     * before starting a purchase.
     */
    public BillingHelper billingHelper;
    /**
     * Holds the stored balance; the reward dialog buttons replace it with a fresh instance before
     * reading the value again.
     */
    public SecurePrefsStore userData;
    /**
     * Shows the balance: set once in onCreate, then counted up by the reward dialog animation.
     */
    public TextView pointsLabel;
    /**
     * Plays button and score sounds; showRewardDialog replaces it with a new SoundPlayer.
     */
    public SoundPlayer feedbackPlayer;

    /**
     * Asks the PackageManager for the package whose name is decoded from the constant, with no
     * flags. It returns true if the lookup succeeds and false on NameNotFoundException.
     */
    public static boolean isMarketInstalled(StoreActivity activity, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(StringDecoder.decrypt(-6654267002720L), 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Shows the given decoded string through a new MessageDialog; the plan buttons use it when the
     * purchase flow cannot start or the package is absent.
     */
    public static void openMarketLink(StoreActivity activity, String downloadUri) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.showMessageDialog(activity, downloadUri);
    }

    /**
     * Handles only request code 1001, the code each plan button passes to launchPurchaseFlow;
     * every other request code goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1001) {
            BillingHelper helper = billingHelper;
            // The code must also equal the one stored on the helper. If it does not, nothing is
            // handled here and super is not called.
            if(requestCode == helper.requestCode) {
                helper.checkNotDisposed();
                helper.checkSetupDone("handleActivityResult");
                // Runs before any branch, so every outcome below, whether success, error or early
                // return, happens after the async flag is ended.
                helper.flagEndAsync();
                // Default error code for a null intent. It also reaches getResponseDesc when JSON
                // parsing fails. It becomes -1008 when the purchase data or the signature is
                // missing.
                int errorCode = -1002;
                if(data == null) {
                    helper.logError("Null data in IAB activity result.");
                } else {
                    Object responseObject = data.getExtras().get("RESPONSE_CODE");
                    int responseCode;
                    // Normalises the response code: a missing extra counts as 0 (OK), an Integer
                    // is used as is, and a Long is narrowed by a cast, so a Long of 7 gives 7. Any
                    // other type throws a RuntimeException naming that type.
                    if(responseObject == null) {
                        helper.logError("Intent with no response code, assuming OK (known issue)");
                        responseCode = 0;
                    } else if(responseObject instanceof Integer) {
                        responseCode = (Integer) responseObject;
                    } else if(responseObject instanceof Long) {
                        responseCode = (int) ((Long) responseObject).longValue();
                    } else {
                        helper.logError("Unexpected type for intent response code.");
                        helper.logError(responseObject.getClass().getName());
                        throw new RuntimeException(androidx.activity.result.a_2.e("Unexpected type for intent response code: ")
                                .append(responseObject.getClass().getName()).toString());
                    }
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String extraData = data.getStringExtra("INAPP_DATA_SIGNATURE");

                    // Success needs both the activity result RESULT_OK and a billing response of
                    // 0; each other combination is sent to one of the branches below.
                    if(resultCode == Activity.RESULT_OK && responseCode == 0) {
                        helper.logDebug("Purchase data: " + purchaseData);
                        helper.logDebug("Data signature: " + extraData);
                        helper.logDebug("Extras: " + data.getExtras());
                        helper.logDebug("Expected item type: " + helper.itemType);
                        // With either string missing no Purchase is built; control falls through
                        // to the getResponseDesc call after this block, using -1008.
                        if(purchaseData == null || extraData == null) {
                            helper.logError("BUG: either purchaseData or dataSignature is null.");
                            helper.logDebug("Extras: " + data.getExtras().toString());
                            errorCode = -1008;
                        } else {
                            Purchase purchase;
                            try {
                                // The constructor parses purchaseData as JSON and can throw
                                // JSONException, which is caught below.
                                purchase = new Purchase(helper.itemType, purchaseData, extraData);
                                String sku = purchase.sku;
                                // Verify signature
                                if(!l_2.x(helper.publicKey, purchaseData, extraData)) {
                                    // When the check returns false the method logs the sku and
                                    // returns, so no consume is started for that purchase.
                                    helper.logError("Purchase signature verification FAILED for sku " + sku);
                                    String message = "Signature verification failed for sku " + sku;
                                    if(message != null) {
                                        message.trim().length();
                                    }
                                    BillingHelper.getResponseDesc(-1003);
                                    return;
                                }
                            } catch(JSONException e) {
                                helper.logError("Failed to parse purchase data.");
                                e.printStackTrace();
                                BillingHelper.getResponseDesc(errorCode);
                                return;
                            }
                            // Consuming happens only when a purchase listener is registered; with
                            // none, the method returns and the purchase stays unconsumed.
                            BillingHelper.PurchaseListener listener = helper.purchaseListener;
                            if(listener != null) {
                                BillingHelper.getResponseDesc(0);
                                // The purchase listener is this activity: consume the purchase right away
                                StoreActivity activity = (StoreActivity) listener;
                                BillingHelper consumeHelper = activity.billingHelper;
                                consumeHelper.checkNotDisposed();
                                consumeHelper.checkSetupDone("consume");
                                // ConsumeTask takes a list, so the single verified purchase is
                                // wrapped in a one-element list.
                                ArrayList<Purchase> purchases = new ArrayList<>();
                                purchases.add(purchase);
                                // A Handler built with no arguments binds to the current thread's
                                // Looper, here the UI thread that delivers onActivityResult, and
                                // is passed to the worker thread.
                                Handler handler = new Handler();
                                // The async flag is set before the thread starts, so it is already
                                // set by the time the task runs.
                                consumeHelper.flagStartAsync("consume");
                                // Consumption runs off the UI thread. The activity, which
                                // implements ConsumeListener, is passed to the task, and
                                // onConsumeFinished is where the reward is credited.
                                new Thread(new ConsumeTask(consumeHelper, purchases, activity, handler, null)).start();
                            }
                            return;
                        }
                    } else if(resultCode == Activity.RESULT_OK) {
                        // result code was OK, but in-app billing response was not OK.
                        helper.logDebug("Result code was OK but in-app billing response was not OK: " + BillingHelper.getResponseDesc(responseCode));
                        if (helper.purchaseListener != null) {
                            BillingHelper.getResponseDesc(responseCode);
                        }
                        return;
                    } else {
                        int failureCode;
                        StringBuilder failureMessage;
                        String reason;
                        // RESULT_CANCELED maps to -1005 with a "User canceled." reason; any other
                        // result code maps to -1006.
                        if(resultCode == Activity.RESULT_CANCELED) {
                            helper.logDebug("Purchase canceled - Response: " + BillingHelper.getResponseDesc(responseCode));
                            failureCode = -1005;
                            failureMessage = new StringBuilder();
                            reason = "User canceled.";
                        } else {
                            helper.logError("Purchase failed. Result code: " + Integer.toString(resultCode) + ". Response: " + BillingHelper.getResponseDesc(responseCode));
                            failureCode = -1006;
                            failureMessage = new StringBuilder();
                            reason = "Unknown purchase response.";
                        }
                        failureMessage.append(reason).append(" (response: ").append(BillingHelper.getResponseDesc(failureCode)).append(")");
                        return;
                    }
                }
                // Reached only for a null intent or for missing purchase data or signature, with
                // errorCode at -1002 or -1008.
                BillingHelper.getResponseDesc(errorCode);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // API 30 and later hide the system bars through WindowInsetsController; older versions use
        // the legacy visibility flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if(controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }} else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // setSystemUiVisibility replaces the whole flag set, so after this call only
        // HIDE_NAVIGATION is requested. onWindowFocusChanged applies the full immersive set again
        // when the window gains focus.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        PackageManager packageManager = getPackageManager();
        // The helper gets this activity as context and a decoded string as its second argument. It
        // later holds the listener, the service connection and the setup state.
        billingHelper = new BillingHelper(this, StringDecoder.decrypt(-5404431519584L));
        // The billing service is bound only if isMarketInstalled finds the package; otherwise
        // setup never runs and onSetupFinished is not triggered from here.
        if(isMarketInstalled(this, packageManager)) {
            BillingHelper helper = billingHelper;
            helper.checkNotDisposed();
            // Setting up a helper twice is rejected, so this block must run once per helper
            // instance.
            if(helper.setupDone) {
                throw new IllegalStateException("IAB helper is already set up.");
            }
            // The connection keeps both the helper and this activity, which implements
            // SetupListener.
            helper.serviceConnection = new BillingServiceConnection(helper, this);
            Intent serviceIntent = new Intent("ir.mservices.market.InAppBillingService.BIND");
            serviceIntent.setPackage("ir.mservices.market");
            // The query checks that some service answers the bind intent in that package before
            // bindService is called. BIND_AUTO_CREATE starts the service if it is not running.
            List<ResolveInfo> services = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
            if(services != null && !services.isEmpty()) {
                helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                BillingHelper.getResponseDesc(3);
            }
        }
        userData = new SecurePrefsStore(this);
        feedbackPlayer = new SoundPlayer(this);
        ImageView closeButton = findViewById(R.id.btn_close_store);
        // The close button appears after 1000 ms, and its listeners are attached only then.
        closeButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                // The keyframes give an overshoot: scale goes 0.3 to 1.05 to 0.9 to 1 over the
                // set's 1000 ms, while alpha reaches 1 after the first third and stays there.
                set.playTogether(
                        ObjectAnimator.ofFloat(closeButton, "alpha", 0f, 1f, 1f, 1f),
                        ObjectAnimator.ofFloat(closeButton, "scaleX", 0.3f, 1.05f, 0.9f, 1f),
                        ObjectAnimator.ofFloat(closeButton, "scaleY", 0.3f, 1.05f, 0.9f, 1f));
                ArrayList<Animator> childList = set.getChildAnimations();
                // Repeat count 0 makes each child animator play once.
                for (Animator child : childList) {
                    if (child instanceof ValueAnimator) {
                        ValueAnimator anim = (ValueAnimator) child;
                        anim.setRepeatCount(0);
                        anim.setRepeatMode(ValueAnimator.RESTART);
                    }
                }
                set.setDuration(1000);
                set.start();
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish() does not stop this method, so the click sound still plays after
                        // it.
                        finish();
                        feedbackPlayer.play(R.raw.button_press_click);
                    }
                });
                closeButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Dims the button while it is pressed and restores it on release or
                        // cancel. Returning false lets the click listener still get the event.
                        if(event.getAction() == MotionEvent.ACTION_DOWN) {
                            closeButton.setAlpha(0.5f);
                        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            closeButton.setAlpha(1f);
                        }
                        return false;
                    }
                });
            }
        }, 1000);
        pointsLabel = findViewById(R.id.points_label);
        // Shows the stored balance as read when the screen opens; it is not refreshed until a
        // reward dialog closes.
        pointsLabel.setText(String.valueOf(userData.readConsistentValueA()));
        ImageView buttonOne = findViewById(R.id.btn_plan_one);
        // Plan one: the decoded sku passed here is the first entry in planCoins, so a completed
        // purchase credits 200 coins. An IllegalStateException from launchPurchaseFlow falls back
        // to a message dialog with another decoded string.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getPackageManager();
                if (isMarketInstalled(StoreActivity.this, packageManager)) {
                    if(billingHelper != null) {
                        try {
                            // Request code 1001 is the only value onActivityResult handles, and
                            // the activity is passed as the PurchaseListener.
                            billingHelper.launchPurchaseFlow(StoreActivity.this, StringDecoder.decrypt(-4085876559712L), 1001, StoreActivity.this);
                        } catch(IllegalStateException e) {
                            openMarketLink(StoreActivity.this, StringDecoder.decrypt(-4146006101856L));
                        }
                    }
                } else {
                    // Without the package, the button shows a third decoded string instead of
                    // starting a purchase.
                    openMarketLink(StoreActivity.this, StringDecoder.decrypt(-4249085316960L));
                }
                // The click sound plays on every path, including when billingHelper is null after
                // onDestroy.
                feedbackPlayer.play(R.raw.button_press_click);
            }
        });
        buttonOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonOne.setAlpha(0.5f);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buttonOne.setAlpha(1f);
                }
                return false;
            }
        });
        ImageView buttonTwo = findViewById(R.id.btn_plan_two);
        // Plan two follows the same flow; its sku is the second planCoins entry and is worth 500
        // coins.
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getPackageManager();
                if (isMarketInstalled(StoreActivity.this, packageManager)) {
                    if(billingHelper != null) {
                        try {
                            billingHelper.launchPurchaseFlow(StoreActivity.this, StringDecoder.decrypt(-4412294074208L), 1001, StoreActivity.this);
                        } catch(IllegalStateException e) {
                            openMarketLink(StoreActivity.this, StringDecoder.decrypt(-4472423616352L));
                        }
                    }
                } else {
                    openMarketLink(StoreActivity.this, StringDecoder.decrypt(-4575502831456L));
                }
                feedbackPlayer.play(R.raw.button_press_click);
            }
        });
        buttonTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonTwo.setAlpha(0.5f);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buttonTwo.setAlpha(1f);
                }
                return false;
            }
        });
        ImageView buttonThree = findViewById(R.id.btn_plan_three);
        // Plan three follows the same flow; its sku is the third planCoins entry and is worth 1200
        // coins.
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getPackageManager();
                if (isMarketInstalled(StoreActivity.this, packageManager)) {
                    if(billingHelper != null) {
                        try {
                            billingHelper.launchPurchaseFlow(StoreActivity.this, StringDecoder.decrypt(-4738711588704L), 1001, StoreActivity.this);
                        } catch(IllegalStateException e) {
                            openMarketLink(StoreActivity.this, StringDecoder.decrypt(-4807431065440L));
                        }
                    }
                } else {
                    openMarketLink(StoreActivity.this, StringDecoder.decrypt(-4910510280544L));
                }
                feedbackPlayer.play(R.raw.button_press_click);
            }
        });
        buttonThree.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonThree.setAlpha(0.5f);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buttonThree.setAlpha(1f);
                }
                return false;
            }
        });
        ImageView buttonFour = findViewById(R.id.btn_plan_four);
        // Plan four follows the same flow; its sku is the fourth planCoins entry and is worth 3000
        // coins.
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getPackageManager();
                if (isMarketInstalled(StoreActivity.this, packageManager)) {
                    if(billingHelper != null) {
                        try {
                            billingHelper.launchPurchaseFlow(StoreActivity.this, StringDecoder.decrypt(-5073719037792L), 1001, StoreActivity.this);
                        } catch(IllegalStateException e) {
                            openMarketLink(StoreActivity.this, StringDecoder.decrypt(-5138143547232L));
                        }
                    }
                } else {
                    openMarketLink(StoreActivity.this, StringDecoder.decrypt(-5241222762336L));
                }
                feedbackPlayer.play(R.raw.button_press_click);
            }
        });
        buttonFour.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonFour.setAlpha(0.5f);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buttonFour.setAlpha(1f);
                }
                return false;
            }
        });
        ImageView buttonFive = findViewById(R.id.btn_plan_five);
        // Plan five follows the same flow; its sku is the fifth planCoins entry and is worth 8000
        // coins.
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getPackageManager();
                if (isMarketInstalled(StoreActivity.this, packageManager)) {
                    if(billingHelper != null) {
                        try {
                            billingHelper.launchPurchaseFlow(StoreActivity.this, StringDecoder.decrypt(-3669264732000L), 1001, StoreActivity.this);
                        } catch(IllegalStateException e) {
                            openMarketLink(StoreActivity.this, StringDecoder.decrypt(-3733689241440L));
                        }
                    }
                } else {
                    openMarketLink(StoreActivity.this, StringDecoder.decrypt(-3836768456544L));
                }
                feedbackPlayer.play(R.raw.button_press_click);
            }
        });
        buttonFive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonFive.setAlpha(0.5f);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buttonFive.setAlpha(1f);
                }
                return false;
            }
        });
        ConstraintLayout layout = findViewById(R.id.paymentOptionsContainer);
        // The options container appears first, after 200 ms. Its three animators, whose property
        // names are decoded strings, run together for 400 ms: two start at 0.45 and one at 0, all
        // ending at 1.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                set.setDuration(400);
                set.playTogether(
                        ObjectAnimator.ofFloat(layout, StringDecoder.decrypt(-3999977213792L), 0.45f, 1f),
                        ObjectAnimator.ofFloat(layout, StringDecoder.decrypt(-4030041984864L), 0.45f, 1f),
                        ObjectAnimator.ofFloat(layout, StringDecoder.decrypt(-4060106755936L), 0.0f, 1f));

                set.start();

                // Each plan button is registered with playPopIn before startAnimations is called
                // once for all five.
                PopInAnimation popIn = new PopInAnimation();
                popIn.playPopIn(buttonOne);
                popIn.playPopIn(buttonTwo);
                popIn.playPopIn(buttonThree);
                popIn.playPopIn(buttonFour);
                popIn.playPopIn(buttonFive);

                popIn.startAnimations();
            }
        }, 200);
        ImageView specialOffer = findViewById(R.id.special_offer);
        // The special offer shows at 500 ms, between the container at 200 ms and the close button
        // at 1000 ms.
        specialOffer.postDelayed(new Runnable() {
            @Override
            public void run() {
                specialOffer.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        BillingHelper helper = billingHelper;
        if(helper != null) {
            helper.setupDone = false;
            ServiceConnection connection = helper.serviceConnection;
            if(connection != null) {
                Context context = helper.context;
                if(context != null && helper.service != null) {
                    context.unbindService(connection);
                }
            }
            helper.disposed = true;
            helper.context = null;
            helper.serviceConnection = null;
            helper.service = null;
            helper.purchaseListener = null;
        }
        billingHelper = null;
    }

    @Override
    public void onBackPressed() {}

    @Override
    public void onSetupFinished(int response) {
        if(response != 0) {
            return;
        }
        BillingHelper inventoryHelper = billingHelper;
        // As with consuming, the Handler binds to the calling thread's Looper and the query runs
        // on a new thread after the async flag is set.
        Handler handler = new Handler();
        inventoryHelper.checkNotDisposed();
        inventoryHelper.checkSetupDone("queryInventory");
        inventoryHelper.flagStartAsync("refresh inventory");
        new Thread(new InventoryTask(inventoryHelper, true, null, this, handler)).start();
    }

    @Override
    public void onInventoryLoaded(int response, List<Purchase> owned) {}

    @Override
    public void onPurchaseFinished(int response, Purchase purchase) {
        billingHelper.logDebug("Purchase finished: " + BillingHelper.getResponseDesc(response));
    }

    @Override
    public void onConsumeFinished(Purchase purchase, int response) {
        int amount = planCoins(purchase.sku);
        if(response != 0 || amount == 0) {
            return;
        }
        int coins = userData.readConsistentValueA() + amount;
        userData.storeSessionValues(coins);
        userData.storeValueB(coins);
        // nextInt(9000) yields 0 to 8999, so the stored value lies in 1 to 9000.
        userData.storeAltSessionValues(new Random().nextInt(9000) + 1);
        showRewardDialog(amount);
    }

    // Coins per plan button (one..five); the amounts are not in the tree, so these are chosen
    public static int planCoins(String sku) {
        // The two arrays are parallel: the sku at index i earns coins[i]. The sku constants match,
        // in order, the ones used by plan buttons one to five.
        long[] skuIds = {-4085876559712L, -4412294074208L, -4738711588704L, -5073719037792L, -3669264732000L};
        int[] coins = {200, 500, 1200, 3000, 8000};
        // Each constant is decoded and compared in turn. The first match wins, so a sku equal to
        // the third decoded value returns 1200, and no match returns 0.
        for(int i = 0; i < skuIds.length; i++) {
            if(StringDecoder.decrypt(skuIds[i]).equals(sku)) {
                return coins[i];
            }
        }
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showRewardDialog(int amount) {
        Dialog rewardDialog = new Dialog(this);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setCancelable(false);
        Window window = rewardDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardDialog.setContentView(R.layout.custom_reward_dialog);
        feedbackPlayer = new SoundPlayer(this);
        ImageView closeDialogButton = rewardDialog.findViewById(R.id.button_close);
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userData = new SecurePrefsStore(StoreActivity.this);
                // Counts the label from the balance before the reward up to the current stored
                // balance over 1000 ms; with a balance of 600 and an amount of 500 it runs from
                // 100 to 600.
                ValueAnimator animator = ValueAnimator.ofInt(userData.readConsistentValueA() - amount, userData.readConsistentValueA());
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The score sound plays on every animation frame, not once per count.
                        pointsLabel.setText(animation.getAnimatedValue().toString());
                        feedbackPlayer.play(R.raw.score_add);
                    }
                });
                animator.start();
                // The dialog closes right away while the count-up keeps running on the activity's
                // points label.
                rewardDialog.dismiss();
                feedbackPlayer.play(R.raw.button_press_click);
            }
        });
        closeDialogButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    closeDialogButton.setAlpha(0.5f);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    closeDialogButton.setAlpha(1f);
                }
                return false;
            }
        });
        ImageView goToStorePage = rewardDialog.findViewById(R.id.button_enter);
        goToStorePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh store is read again, so the animation ends on the balance that
                // onConsumeFinished saved.
                userData = new SecurePrefsStore(StoreActivity.this);
                ValueAnimator animator = ValueAnimator.ofInt(userData.readConsistentValueA() - amount, userData.readConsistentValueA());
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        pointsLabel.setText(animation.getAnimatedValue().toString());
                        feedbackPlayer.play(R.raw.score_add);
                    }
                });
                animator.start();
                rewardDialog.dismiss();
                feedbackPlayer.play(R.raw.button_press_click);
            }
        });
        goToStorePage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    goToStorePage.setAlpha(0.5f);
                } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    goToStorePage.setAlpha(1f);
                }
                return false;
            }
        });
        TextView pointsAmount = rewardDialog.findViewById(R.id.label_dialog_coin_amount);
        // The amount is followed by a decoded suffix string.
        pointsAmount.setText(String.valueOf(amount) + StringDecoder.decrypt(-6740166348640L));
        rewardDialog.show();
    }
}
