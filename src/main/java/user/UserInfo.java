package user;

/**
 * The report's user section; no caller fills it yet.
 */
public class UserInfo {
}
