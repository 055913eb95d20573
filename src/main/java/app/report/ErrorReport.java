/*
 * Model for a serializable error report. Each field is written under its SerializedName key. An
 * instance is built by filling the public fields of the nested Builder and passing it to the
 * constructor. The constructor copies only nine fields from the Builder; the other annotated
 * fields have no way to be set here and stay null.
 */
package app.report;

import breadcrumb.BreadcrumbList;
import app.diagnostics.Report;
import exception.ExceptionInfo;
import com.google.gson.annotations.SerializedName;
import message.MessageInfo;
import sdk.SdkInfo;
import user.UserInfo;

import java.util.List;

/**
 * Each SerializedName value is the key written for its field. Changing a value changes the output, and
 * renaming a field does not.
 */
public class ErrorReport {

    @SerializedName("extra")
    private ExtraData extra;

    /**
     * eventId and timestamp are plain strings, and their format is whatever the caller puts into
     * the Builder.
     */
    @SerializedName("event_id")
    private String eventId;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("platform")
    private String platform;

    @SerializedName("level")
    private String level;

    @SerializedName("logger")
    private String logger;

    @SerializedName("transaction")
    private String transaction;

    @SerializedName("server_name")
    private String serverName;

    @SerializedName("release")
    private String release;

    @SerializedName("dist")
    private String dist;

    @SerializedName("tags")
    private Tags tags;

    @SerializedName("environment")
    private String environment;

    @SerializedName("modules")
    private List<?> modules;

    @SerializedName("fingerprint")
    private List<String> fingerprint;

    @SerializedName("exception")
    private ExceptionInfo exception;

    @SerializedName("message")
    private MessageInfo message;

    @SerializedName("breadcrumbs")
    private BreadcrumbList breadcrumbs;

    @SerializedName("user")
    private UserInfo user;

    @SerializedName("contexts")
    private Report contexts;

    @SerializedName("sdk")
    private SdkInfo sdk;

    /**
     * Mutable holder with public fields and no checks. Any field left unset reaches the report as
     * null.
     */
    public static class Builder {
        public String eventId;
        public String timestamp;
        public String platform;
        public String level;
        public Tags tags;
        public ExceptionInfo exception;
        public MessageInfo message;
        public Report contexts;
        public SdkInfo sdk;

        public Builder() {
        }
    }

    /**
     * Assigns references rather than copying the objects. A Tags, ExceptionInfo or other object
     * changed later through the Builder's reference therefore shows the change in the report too.
     */
    public ErrorReport(Builder builder) {
        this.eventId = builder.eventId;
        this.timestamp = builder.timestamp;
        this.platform = builder.platform;
        this.level = builder.level;
        this.tags = builder.tags;
        this.exception = builder.exception;
        this.message = builder.message;
        this.contexts = builder.contexts;
        this.sdk = builder.sdk;
    }
}
