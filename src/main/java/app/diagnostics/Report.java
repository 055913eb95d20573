package app.diagnostics;

import app.json.JsonKey;

/**
 * Top-level report; runtime, gpu and state are always null here, and only device, os, app and SDK
 * sections come from the builder.
 */
public class Report {

	@JsonKey("device")
	private DeviceInfo device;

	@JsonKey("os")
	private OsInfo os;

	@JsonKey("runtime")
	private RuntimeInfo runtime;

	@JsonKey("app")
	private AppInfo app;

	@JsonKey("gpu")
	private GpuInfo gpu;

	@JsonKey("state")
	private StateInfo state;

	@JsonKey("tapsell_plus_sdk")
	private SdkInfo tapsellPlusSdk;

	public static class ReportBuilder {
		public DeviceInfo device;
		public OsInfo os;
		public AppInfo app;
		public SdkInfo tapsellPlusSdk;

		public ReportBuilder() {
		}
	}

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
