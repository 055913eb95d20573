package message;

import com.google.gson.annotations.SerializedName;

/**
 * The report's message section: the error text.
 */
public class MessageInfo {
    @SerializedName("message")
    private final String message;

    public MessageInfo(String message) {
        this.message = message;
    }
}
