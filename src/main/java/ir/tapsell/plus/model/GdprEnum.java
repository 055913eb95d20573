package ir.tapsell.plus.model;

/** Where the user is for GDPR, and their choice when inside the EU. */
public enum GdprEnum {
    UNKNOWN_LOCATION, OUTSIDE_EU, USER_DECLINE, USER_APPROVED, UNKNOWN_USER_CONSENT
}
