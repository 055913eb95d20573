/*
 * Describes the device for a diagnostics payload. The constructor copies name, model, display,
 * battery, connectivity and timezone values from the builder and zeroes or nulls everything else;
 * three setters can fill memory figures afterwards. Gson writes each field under its annotated
 * key. Primitive fields are always written, so memory and storage sizes that were never set appear
 * as 0 and unset flags appear as false.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

	@SerializedName("name")
	private String name;
	@SerializedName("family")
	private String family;
	@SerializedName("model")
	private String model;
	@SerializedName("model_id")
	private String modelId;
	@SerializedName("arch")
	private String arch;
	@SerializedName("battery_level")
	private float batteryLevel;
	@SerializedName("orientation")
	private String orientation;
	@SerializedName("manufacturer")
	private String manufacturer;
	@SerializedName("brand")
	private String brand;
	@SerializedName("screen_resolution")
	private String screenResolution;
	@SerializedName("screen_density")
	private float screenDensity;
	@SerializedName("screen_dpi")
	private int screenDpi;
	@SerializedName("online")
	private boolean online;
	@SerializedName("charging")
	private boolean charging;
	@SerializedName("low_memory")
	private boolean lowMemory;
	@SerializedName("simulator")
	private boolean simulator;
	@SerializedName("memory_size")
	private long memorySize;
	@SerializedName("free_memory")
	private long freeMemory;
	@SerializedName("usable_memory")
	private long usableMemory;
	@SerializedName("storage_size")
	private long storageSize;
	@SerializedName("free_storage")
	private long freeStorage;
	@SerializedName("external_storage_size")
	private long externalStorageSize;
	@SerializedName("external_free_storage")
	private long externalFreeStorage;
	@SerializedName("boot_time")
	private String bootTime;
	@SerializedName("timezone")
	private String timezone;

	/**
	 * A plain mutable holder. Fields the caller never assigns keep Java defaults (null, 0, false),
	 * and the constructor copies those defaults as they are.
	 */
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
	 * Family, arch, screen resolution, boot time, usable memory and all storage sizes have no
	 * builder slot, so they are set to null or 0 here. No setter in this class changes them later.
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
	 * Call this after construction to replace the 0 the constructor stored. The value is stored
	 * unchanged, so its unit is whatever the caller passes; setFreeMemory and setLowMemory work
	 * the same way.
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
