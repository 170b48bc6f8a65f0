/*
 * Reads and writes the server address and the data-sync address in KeyValueStore and copies saved
 * values into NetworkConfig. A getter returns the stored value; when the stored entry is empty and
 * the default is not, it saves the default and returns it. Saving an empty address removes an
 * existing entry instead of overwriting it.
 */
package syleza.cloudpos.presenter.mvp.model;

import android.text.TextUtils;

import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.KeyValueStore;

public class ServerAddressStore extends CacheHelper {
	private static final String SIP = "service_ip_tag";
	private static final String SIP_DATA_SYNC = "data_syn_service_ip_tag";

	/**
	 * When no entry is stored, this returns NetworkConfig.dataSyncAddress and ignores
	 * defaultValue, unlike getServerAddress.
	 */
	public static String getDataSyncAddress(String defaultValue) {
		String address = defaultValue;
		if (KeyValueStore.contains(SIP_DATA_SYNC)) {
			address = KeyValueStore.getString(SIP_DATA_SYNC,defaultValue);
			if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(defaultValue)) {
				saveDataSyncAddress(defaultValue);
				address = defaultValue;
			}
		} else {
			address = NetworkConfig.dataSyncAddress;
		}

		AppLogger.logDebug("getDataSyncAddress:" + address);
		return address;
	}

	public static String getServerAddress(String defaultValue) {
		String address = defaultValue;
		if (KeyValueStore.contains(SIP)) {
			address = KeyValueStore.getString(SIP,defaultValue);
			if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(defaultValue)) {
				saveServerAddress(defaultValue);
				address = defaultValue;
			}
		}
		AppLogger.logDebug("getServerAddress:" + address);
		return address;
	}

	public static void saveDataSyncAddress(String address){
		// An empty address with an existing entry removes it and leaves NetworkConfig unchanged.
		// An empty address with no entry is stored, and NetworkConfig is set to it.
		if(TextUtils.isEmpty(address) && KeyValueStore.contains(SIP_DATA_SYNC)){
			KeyValueStore.remove(SIP_DATA_SYNC);
			return;
		}
		KeyValueStore.putString(SIP_DATA_SYNC,address);
		NetworkConfig.dataSyncAddress = address;
		NetworkConfig.ediServerAddress = address;
		AppLogger.logDebug("save ip : " + address);
	}

	public static void saveServerAddress(String address){
		// Follows the same rules as saveDataSyncAddress, but the address it copies into
		// NetworkConfig is baseUrl.
		if(TextUtils.isEmpty(address) && KeyValueStore.contains(SIP)){
			KeyValueStore.remove(SIP);
			return;
		}
		KeyValueStore.putString(SIP,address);
		NetworkConfig.baseUrl = address;
		AppLogger.logDebug("save ip : " + address);
	}
}
