/*
 * The root object of the diagnostics payload. It groups the device, os, runtime, app, gpu and
 * state parts, plus the SDK part under its own key, so Gson nests each one as a JSON object.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class Report {

	@SerializedName("device")
	private DeviceInfo device;

	@SerializedName("os")
	private OsInfo os;

	@SerializedName("runtime")
	private RuntimeInfo runtime;

	@SerializedName("app")
	private AppInfo app;

	@SerializedName("gpu")
	private GpuInfo gpu;

	@SerializedName("state")
	private StateInfo state;

	@SerializedName("tapsell_plus_sdk")
	private SdkInfo tapsellPlusSdk;

	public static class ReportBuilder {
		public DeviceInfo device;
		public OsInfo os;
		public AppInfo app;
		public SdkInfo tapsellPlusSdk;

		public ReportBuilder() {
		}
	}

	/**
	 * Only device, os, app and the SDK part come from the builder. Runtime, gpu and state are set
	 * to null here.
	 */
	public Report(ReportBuilder builder) {
		this.device = builder.device;
		this.os = builder.os;
		this.runtime = null;
		this.app = builder.app;
		this.gpu = null;
		this.state = null;
		this.tapsellPlusSdk = builder.tapsellPlusSdk;
	}
}
