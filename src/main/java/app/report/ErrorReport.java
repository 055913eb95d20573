package app.report;

import breadcrumb.BreadcrumbList;
import app.diagnostics.Report;
import exception.ExceptionInfo;
import json.JsonKey;
import message.MessageInfo;
import sdk.SdkInfo;
import user.UserInfo;

import java.util.List;

/**
 * Each JsonKey value is the key written for its field. Changing a value changes the output, and
 * renaming a field does not.
 */
public class ErrorReport {

    @JsonKey("extra")
    private ExtraData extra;

    @JsonKey("event_id")
    private String eventId;

    @JsonKey("timestamp")
    private String timestamp;

    @JsonKey("platform")
    private String platform;

    @JsonKey("level")
    private String level;

    @JsonKey("logger")
    private String logger;

    @JsonKey("transaction")
    private String transaction;

    @JsonKey("server_name")
    private String serverName;

    @JsonKey("release")
    private String release;

    @JsonKey("dist")
    private String dist;

    @JsonKey("tags")
    private Tags tags;

    @JsonKey("environment")
    private String environment;

    @JsonKey("modules")
    private List<?> modules;

    @JsonKey("fingerprint")
    private List<String> fingerprint;

    @JsonKey("exception")
    private ExceptionInfo exception;

    @JsonKey("message")
    private MessageInfo message;

    @JsonKey("breadcrumbs")
    private BreadcrumbList breadcrumbs;

    @JsonKey("user")
    private UserInfo user;

    @JsonKey("contexts")
    private Report contexts;

    @JsonKey("sdk")
    private SdkInfo sdk;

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
     * Only the fields the Builder carries are assigned here. The extra, logger, transaction,
     * server name, release, dist, environment, modules, fingerprint, breadcrumbs and user fields
     * are never set by this constructor, so they stay null. References are stored as given, and
     * nothing is checked, so any field may be null.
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
