/*
 * Shared parts of the ad tests. Each callback and listener here turns one SDK event into a short
 * string in the events list, so a test can assert the exact order of responses, errors, opens,
 * rewards and closes. resetStandIns clears the static fail sets and recorded traffic of
 * AdBackendServer and the network SDK classes; because that state is static, it would otherwise
 * carry over from one test to the next.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import com.facebook.ads.AudienceNetworkAds;
import com.vungle.warren.Vungle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.AdBackendServer;

/** What the ad tests share: the stand-ins reset, a request callback and a show listener that write what happens to one list. */
public abstract class AdEventsBase {
    /**
     * There is one list per test instance. Tests search it by prefix, such as "response " or "show
     * error ".
     */
    protected final List<String> events = new ArrayList<>();

    /** The backend stand-in running with no waterfalls, and the ad SDK stand-ins answering plainly. */
    public static void resetStandIns() throws IOException {
        AdBackendServer.start(0);
        // These collections and flags are static, so each entry left from an earlier test would
        // still apply here.
        AdBackendServer.received.clear();
        AdBackendServer.waterfalls.clear();
        AdBackendServer.failWaterfall = false;
        AudienceNetworkAds.failLoad.clear();
        AudienceNetworkAds.failShow.clear();
        Vungle.failLoad.clear();
        Vungle.failPlay.clear();
        Vungle.failInit = false;
    }

    protected final AdRequestCallback requestCallback = new AdRequestCallback() {
        @Override
        public void response(TapsellPlusAdModel model) {
            // The response id recorded here is the value tests later pass to the show calls.
            events.add("response " + model.getResponseId());
        }

        @Override
        public void error(String message) {
            events.add("error " + message);
        }
    };

    protected final AdShowListener showListener = new AdShowListener() {
        @Override
        public void onOpened(TapsellPlusAdModel model) {
            events.add("opened");
        }

        @Override
        public void onRewarded(TapsellPlusAdModel model) {
            events.add("rewarded");
        }

        @Override
        public void onClosed(TapsellPlusAdModel model) {
            events.add("closed");
        }

        @Override
        public void onError(TapsellPlusErrorModel error) {
            events.add("show error " + error.getErrorMessage());
        }
    };
}
