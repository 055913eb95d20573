package app.diagnostics;

import app.json.JsonKey;

/**
 * Device section of the report; fields with no builder counterpart start as null, zero or false.
 */
public class DeviceInfo {

	@JsonKey("name")
	private String name;
	@JsonKey("family")
	private String family;
	@JsonKey("model")
	private String model;
	@JsonKey("model_id")
	private String modelId;
	@JsonKey("arch")
	private String arch;
	@JsonKey("battery_level")
	private float batteryLevel;
	@JsonKey("orientation")
	private String orientation;
	@JsonKey("manufacturer")
	private String manufacturer;
	@JsonKey("brand")
	private String brand;
	@JsonKey("screen_resolution")
	private String screenResolution;
	@JsonKey("screen_density")
	private float screenDensity;
	@JsonKey("screen_dpi")
	private int screenDpi;
	@JsonKey("online")
	private boolean online;
	@JsonKey("charging")
	private boolean charging;
	@JsonKey("low_memory")
	private boolean lowMemory;
	@JsonKey("simulator")
	private boolean simulator;
	@JsonKey("memory_size")
	private long memorySize;
	@JsonKey("free_memory")
	private long freeMemory;
	@JsonKey("usable_memory")
	private long usableMemory;
	@JsonKey("storage_size")
	private long storageSize;
	@JsonKey("free_storage")
	private long freeStorage;
	@JsonKey("external_storage_size")
	private long externalStorageSize;
	@JsonKey("external_free_storage")
	private long externalFreeStorage;
	@JsonKey("boot_time")
	private String bootTime;
	@JsonKey("timezone")
	private String timezone;

	public static class DeviceInfoBuilder {
		public String name;
		public String model;
		public String modelId;
		public String orientation;
		public String manufacturer;
		public String brand;
		public float batteryLevel;
		public float screenDensity;
		public int screenDpi;
		public boolean online;
		public boolean charging;
		public boolean simulator;
		public String timezone;

		public DeviceInfoBuilder() {
		}
	}

	/**
	 * family, arch, screen resolution and boot time start null, lowMemory starts false, and all
	 * memory and storage sizes start at 0; everything else is copied from the builder.
	 */
	public DeviceInfo(DeviceInfoBuilder builder) {
		this.name = builder.name;
		this.family = null;
		this.model = builder.model;
		this.modelId = builder.modelId;
		this.arch = null;
		this.batteryLevel = builder.batteryLevel;
		this.orientation = builder.orientation;
		this.manufacturer = builder.manufacturer;
		this.brand = builder.brand;
		this.screenResolution = null;
		this.screenDensity = builder.screenDensity;
		this.screenDpi = builder.screenDpi;
		this.online = builder.online;
		this.charging = builder.charging;
		this.lowMemory = false;
		this.simulator = builder.simulator;
		this.memorySize = 0;
		this.freeMemory = 0;
		this.usableMemory = 0;
		this.storageSize = 0;
		this.freeStorage = 0;
		this.externalStorageSize = 0;
		this.externalFreeStorage = 0;
		this.bootTime = null;
		this.timezone = builder.timezone;
	}

	/**
	 * Only memory size, free memory and the low-memory flag can change after construction; the
	 * storage sizes always stay 0.
	 */
	public void setMemorySize(long memorySize) {
		this.memorySize = memorySize;
	}

	public void setFreeMemory(long freeMemory) {
		this.freeMemory = freeMemory;
	}

	public void setLowMemory(boolean lowMemory) {
		this.lowMemory = lowMemory;
	}
}
