/*
 * Builds error reports for a Sentry-style store endpoint. A process-wide singleton exposes an
 * EventBuilder, which assembles one report per call from the message, the level, device build
 * fields, package details and the app id held in AdConfigHolder. getAuthHeader derives the header
 * from the key carried as the user part of the report URL.
 */
package crash;

import android.content.Context;
import android.os.Build;

import app.ads.config.AdConfigHolder;
import app.diagnostics.AppInfo;
import app.diagnostics.DeviceInfo;
import app.diagnostics.OsInfo;
import app.diagnostics.Report;
import app.diagnostics.SdkInfo;
import app.report.ErrorReport;
import app.report.Tags;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import message.MessageInfo;

import okhttp3.HttpUrl;

/** Builds the error-report event (Sentry store format) and its auth header. */
public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public final EventBuilder eventBuilder = new EventBuilder();

    public static ErrorReporter getInstance() {
        return instance;
    }

    /** The auth header for a report URL that carries its key as the user part; null without one. */
    public String getAuthHeader(String url) {
        // A null URL, an unparsable one and one without a user part all yield null; a URL whose
        // user part is abc gives a header ending sentry_key=abc.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null || parsed.username().isEmpty()) {
            return null;
        }
        return "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=" + parsed.username();
    }

    public static class EventBuilder {
        public ErrorReport build(Context context, String message, ErrorLevel level) {
            // Each call makes its own formatter, so none is shared between callers. Locale.US
            // keeps the digits ASCII, and the timestamp is UTC to the second, written without a
            // zone suffix.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            ErrorReport.Builder builder = new ErrorReport.Builder();
            // A random UUID with its four dashes removed gives a 32-character hex id.
            builder.eventId = UUID.randomUUID().toString().replace("-", "");
            builder.timestamp = format.format(new Date());
            builder.platform = "java";
            // ERROR becomes error.
            builder.level = level.name().toLowerCase(Locale.US);
            builder.message = new MessageInfo(message);

            Tags.Builder tags = new Tags.Builder();
            tags.appId = AdConfigHolder.getInstance().getAppId();
            tags.appTarget = context.getApplicationInfo().targetSdkVersion;
            tags.brand = Build.BRAND;
            tags.tapsellSdkPlatform = "android";
            tags.tapsellSdkVersion = "2.1.3";
            builder.tags = new Tags(tags);

            // contexts groups the device, OS, app and SDK sections, each made from its own
            // builder.
            Report.ReportBuilder contexts = new Report.ReportBuilder();
            DeviceInfo.DeviceInfoBuilder device = new DeviceInfo.DeviceInfoBuilder();
            device.model = Build.MODEL;
            device.manufacturer = Build.MANUFACTURER;
            device.brand = Build.BRAND;
            contexts.device = new DeviceInfo(device);
            OsInfo.OsInfoBuilder os = new OsInfo.OsInfoBuilder();
            os.name = "Android";
            os.version = Build.VERSION.RELEASE;
            contexts.os = new OsInfo(os);
            AppInfo.AppInfoBuilder app = new AppInfo.AppInfoBuilder();
            app.identifier = context.getPackageName();
            // The version code is stored as its decimal string.
            app.version = String.valueOf(AdConfigHolder.getInstance().versionCode);
            contexts.app = new AppInfo(app);
            SdkInfo.SdkInfoBuilder sdk = new SdkInfo.SdkInfoBuilder();
            sdk.sdkVersionName = "2.1.3";
            sdk.sdkVersionCode = 200100399;
            contexts.tapsellPlusSdk = new SdkInfo(sdk);
            builder.contexts = new Report(contexts);
            return new ErrorReport(builder);
        }
    }
}
