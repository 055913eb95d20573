package message;

/**
 * The report's message section; no caller fills it yet.
 */
public class MessageInfo {
}
