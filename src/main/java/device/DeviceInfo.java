package device;

/** The device id sent with a waterfall request when the remote config allows it. */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public String deviceId;

    public static DeviceInfo getInstance() {
        return instance;
    }
}
