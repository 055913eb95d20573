/*
 * Declares GPU fields written under the gpu key. This class has no constructor or setter, and
 * Report's constructor stores null for this part.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class GpuInfo {

	@SerializedName("name")
	private String name;
	@SerializedName("id")
	private String id;
	@SerializedName("version")
	private String version;
	@SerializedName("vendor_id")
	private String vendorId;
	@SerializedName("vendor_name")
	private String vendorName;
	@SerializedName("memory_size")
	private int memorySize;
	@SerializedName("npot_support")
	private String npotSupport;
	@SerializedName("api_type")
	private String apiType;
	@SerializedName("multi_threaded_rendering")
	private boolean multiThreadedRendering;
}
