/*
 * Collects details of nearby mobile-network cells from the Android TelephonyManager into
 * ir.tapsell.sdk.f.j.a_2 records. Reading cell lists goes through a CellInfoProvider. The empty
 * provider returns nothing, and the API 18 provider converts GSM, CDMA, LTE and WCDMA CellInfo
 * entries, mapping Integer.MAX_VALUE (unavailable) ids to -1. currentCellInfo instead builds a
 * single record from the legacy CellLocation, network type and operator code. It needs the
 * telephonyManager field assigned beforehand, since the constructor only stores the context.
 */
package telephony.cells;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.content.PermissionChecker;

import app.tapsell.util.AdLog;

public class CellInfoScanner {
	public final Context context;
	public CellInfoProvider cellInfoProvider;
	/**
	 * Must be assigned before currentCellInfo is called; isCellularPhone tolerates null by asking
	 * the system service.
	 */
	public TelephonyManager telephonyManager;
	public boolean fallbackEnabled;

	/**
	 * Returns an immutable empty list for every call, ignoring the TelephonyManager.
	 */
	public static class EmptyCellInfoProvider implements CellInfoProvider {
		@Override
		public List<ir.tapsell.sdk.f.j.a_2> readCellInfos(TelephonyManager telephonyManager) {
			return Collections.emptyList();
		}
	}

	/**
	 * Non-static inner class, so it can only be created through a CellInfoScanner instance. Cells
	 * of any type other than the four handled are logged at verbose level and left out.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public class Api18CellInfoProvider implements CellInfoProvider {
		@Override
		public List<ir.tapsell.sdk.f.j.a_2> readCellInfos(TelephonyManager telephonyManager) {
			List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
			// A null or empty getAllCellInfo result yields an immutable empty list. Otherwise a
			// new list is returned, which can still be empty if every cell is skipped.
			if (cellInfoList != null && !cellInfoList.isEmpty()) {
				List<ir.tapsell.sdk.f.j.a_2> cells = new ArrayList<>(cellInfoList.size());
				for (CellInfo cellInfo : cellInfoList) {
					boolean identified = false;
					// With PHONE_TYPE_NONE no branch runs, so every cell stays unidentified and is
					// only logged as skipped.
					if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
						if (cellInfo instanceof CellInfoGsm) {
							CellInfoGsm gsm = (CellInfoGsm) cellInfo;
							CellIdentityGsm ident = gsm.getCellIdentity();
							// A GSM cell is kept only when both MCC and MNC are known. For
							// example, mcc 310, mnc 260, lac Integer.MAX_VALUE and cid 4021 give a
							// record with -1 for the lac and the other values unchanged.
							if (ident.getMcc() != Integer.MAX_VALUE && ident.getMnc() != Integer.MAX_VALUE) {
								identified = true;
								CellSignalStrengthGsm gsmSignal = gsm.getCellSignalStrength();
								ir.tapsell.sdk.f.j.a_2 cell = new ir.tapsell.sdk.f.j.a_2();
								int mcc = ident.getMcc();
								int mnc = ident.getMnc();
								int lac = ident.getLac();
								int cid = ident.getCid();
								int asuLevel = gsmSignal.getAsuLevel();
								cell.b = "gsm";
								cell.c = mcc == Integer.MAX_VALUE ? -1 : mcc;
								cell.d = mnc == Integer.MAX_VALUE ? -1 : mnc;
								cell.f = lac == Integer.MAX_VALUE ? -1 : lac;
								cell.e = cid == Integer.MAX_VALUE ? -1 : cid;
								cell.h = asuLevel;
								cells.add(cell);
							}
						} else if (cellInfo instanceof CellInfoCdma) {
							// CDMA cells are always recorded with no validity check; they carry
							// system, network and base station ids and a dBm reading instead of an
							// MCC and an ASU level.
							identified = true;
							CellInfoCdma cdma = (CellInfoCdma) cellInfo;
							CellIdentityCdma ident = cdma.getCellIdentity();
							CellSignalStrengthCdma cdmaSignal = cdma.getCellSignalStrength();
							ir.tapsell.sdk.f.j.a_2 cell = new ir.tapsell.sdk.f.j.a_2();
							int basestationId = ident.getBasestationId();
							int networkId = ident.getNetworkId();
							int systemId = ident.getSystemId();
							int dbm = cdmaSignal.getDbm();
							cell.b = "cdma";
							cell.d = systemId == Integer.MAX_VALUE ? -1 : systemId;
							cell.f = networkId == Integer.MAX_VALUE ? -1 : networkId;
							cell.e = basestationId == Integer.MAX_VALUE ? -1 : basestationId;
							cell.g = dbm;
							cells.add(cell);
						} else if (cellInfo instanceof CellInfoLte) {
							CellInfoLte lte = (CellInfoLte) cellInfo;
							CellIdentityLte ident = lte.getCellIdentity();
							// LTE also records the physical cell id and timing advance; asuLevel
							// and timingAdvance are stored as read, without the -1 substitution
							// used for ids.
							if (ident.getMnc() != Integer.MAX_VALUE && ident.getMcc() != Integer.MAX_VALUE) {
								identified = true;
								CellSignalStrengthLte lteSignal = lte.getCellSignalStrength();
								ir.tapsell.sdk.f.j.a_2 cell = new ir.tapsell.sdk.f.j.a_2();
								int mcc = ident.getMcc();
								int mnc = ident.getMnc();
								int ci = ident.getCi();
								int pci = ident.getPci();
								int tac = ident.getTac();
								int asuLevel = lteSignal.getAsuLevel();
								int timingAdvance = lteSignal.getTimingAdvance();
								cell.b = "lte";
								cell.c = mcc == Integer.MAX_VALUE ? -1 : mcc;
								cell.d = mnc == Integer.MAX_VALUE ? -1 : mnc;
								cell.f = tac == Integer.MAX_VALUE ? -1 : tac;
								cell.e = ci == Integer.MAX_VALUE ? -1 : ci;
								cell.j = pci == Integer.MAX_VALUE ? -1 : pci;
								cell.h = asuLevel;
								cell.i = timingAdvance;
								cells.add(cell);
							}
						}
						// WCDMA is only tried when none of the other cell types was recorded
						if (!identified && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && cellInfo instanceof CellInfoWcdma) {
							CellInfoWcdma wcdma = (CellInfoWcdma) cellInfo;
							CellIdentityWcdma ident = wcdma.getCellIdentity();
							if (ident.getMnc() != Integer.MAX_VALUE && ident.getMcc() != Integer.MAX_VALUE) {
								identified = true;
								CellSignalStrengthWcdma wcdmaSignal = wcdma.getCellSignalStrength();
								ir.tapsell.sdk.f.j.a_2 cell = new ir.tapsell.sdk.f.j.a_2();
								int mcc = ident.getMcc();
								int mnc = ident.getMnc();
								int lac = ident.getLac();
								int cid = ident.getCid();
								int psc = ident.getPsc();
								int asuLevel = wcdmaSignal.getAsuLevel();
								cell.b = "wcdma";
								cell.c = mcc == Integer.MAX_VALUE ? -1 : mcc;
								cell.d = mnc == Integer.MAX_VALUE ? -1 : mnc;
								cell.f = lac == Integer.MAX_VALUE ? -1 : lac;
								cell.e = cid == Integer.MAX_VALUE ? -1 : cid;
								cell.j = psc == Integer.MAX_VALUE ? -1 : psc;
								cell.h = asuLevel;
								cells.add(cell);
							}
						}
					}
					if (!identified) {
						String msg = "Skipped CellInfo of unknown class: " + cellInfo.toString();
						AdLog.log(false, Log.VERBOSE, AdLog.buildLogTag("SimpleCellScanner"), msg, null);
					}
				}
				return cells;
			} else {
				return Collections.emptyList();
			}
		}
	}

	public CellInfoScanner(Context context) {
		this.context = context;
	}

	/**
	 * Uses the stored TelephonyManager or, if it is unset, the system service without caching it.
	 * Returns true only for the CDMA or GSM phone types, and false for any other type or when no
	 * manager is available.
	 */
	public boolean isCellularPhone() {
		TelephonyManager telMan = this.telephonyManager;
		if (telMan == null) {
			telMan = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		}
		if (telMan != null) {
			return telMan.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA || telMan.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM;
		} else {
			return false;
		}
	}

	/**
	 * Returns null when there is no cell location, or when any call in the block throws, since
	 * every Throwable is swallowed.
	 */
	public final ir.tapsell.sdk.f.j.a_2 currentCellInfo() {
		try {
			CellLocation cellLocation = telephonyManager.getCellLocation();
			if (cellLocation == null) {
				return null;
			}
			ir.tapsell.sdk.f.j.a_2 cellInfo = new ir.tapsell.sdk.f.j.a_2();
			int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
			// Without READ_PHONE_STATE the network type stays NETWORK_TYPE_UNKNOWN instead of
			// failing; from Android N on, the data network type is read in place of
			// getNetworkType.
			int permissionCheck = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
			if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					networkType = telephonyManager.getDataNetworkType();
				} else {
					networkType = telephonyManager.getNetworkType();
				}
			}
			String operator = telephonyManager.getNetworkOperator();
			// A null operator, an empty string or a bare three-character code falls back to
			// getSimOperator, whose value is used as is.
			if (operator == null || operator.length() <= 3) {
				operator = telephonyManager.getSimOperator();
			}
			cellInfo.k(cellLocation, networkType, operator, null);
			return cellInfo;
		} catch (final Throwable ignored) {
		}
		return null;
	}

	public interface CellInfoProvider {
		List<ir.tapsell.sdk.f.j.a_2> readCellInfos(TelephonyManager telephonyManager);
	}
}
