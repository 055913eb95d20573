package app.diagnostics;

import app.json.JsonKey;

/**
 * No constructor or setters, so every field keeps its default: null, 0 or false.
 */
public class GpuInfo {

	@JsonKey("name")
	private String name;
	@JsonKey("id")
	private String id;
	@JsonKey("version")
	private String version;
	@JsonKey("vendor_id")
	private String vendorId;
	@JsonKey("vendor_name")
	private String vendorName;
	@JsonKey("memory_size")
	private int memorySize;
	@JsonKey("npot_support")
	private String npotSupport;
	@JsonKey("api_type")
	private String apiType;
	@JsonKey("multi_threaded_rendering")
	private boolean multiThreadedRendering;
}
