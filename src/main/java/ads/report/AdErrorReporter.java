/*
 * Sends error reports without waiting for a reply, over one shared OkHttpClient. report builds an
 * error event with ErrorReporter's event builder, putting the type in front of the message.
 * sendErrorReport turns the event into JSON with Gson and POSTs it, with an auth header, to the
 * store path under backendUrl. Calls are queued asynchronously, and every outcome goes to
 * emptyCallback, which drops it.
 */
package ads.report;

import android.content.Context;

import app.report.ErrorReport;

import com.google.gson.Gson;

import crash.ErrorLevel;
import crash.ErrorReporter;

import ir.tapsell.plus.model.DefaultErrorModel;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import web.WebServiceCallback;

/**
 * The ad web services: one OkHttp client, the backend's base URL (setting "ads.backend.url",
 * on this machine by default) and the error reports.
 */
public class AdErrorReporter {
    public static final OkHttpClient httpClient = new OkHttpClient();
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by every report. All three handlers are empty, so successes, error bodies and network
     * failures are all discarded without notice.
     */
    public static final WebServiceCallback<Void, DefaultErrorModel> emptyCallback = new WebServiceCallback<Void, DefaultErrorModel>(Void.class, DefaultErrorModel.class) {
        @Override
        public void onSuccess(Call call, Void response) {
        }

        @Override
        public void onError(Call call, DefaultErrorModel error) {
        }

        @Override
        public void onFailure(Call call, Throwable t) {
        }
    };

    public static String backendUrl() {
        // The system property is read on every call, so setting it at runtime redirects later
        // reports. The fallback ends in a slash, which the path appended in report relies on.
        return System.getProperty("ads.backend.url", "http://127.0.0.1:8089/");
    }

    public static void sendErrorReport(ErrorReport event, String url, String authHeader) {
        Request request = new Request.Builder().url(url).header("X-Sentry-Auth", authHeader)
                .method("POST", RequestBody.create(jsonMediaType, new Gson().toJson(event))).build();
        // enqueue returns at once, and the request runs on OkHttp's dispatcher threads.
        httpClient.newCall(request).enqueue(emptyCallback);
    }

    /** Sends an error event of the given type to the built-in report endpoint. */
    public static void report(Context context, String message, String type) {
        // Type "load" and message "timeout" give the event text "load: timeout".
        sendErrorReport(ErrorReporter.getInstance().eventBuilder.build(context, type + ": " + message, ErrorLevel.ERROR),
                backendUrl() + "api/64/store/",
                "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=SENTRY_PUBLIC_KEY");
    }
}
