/*
 * Lazily creates one shared SystemConfig, under a lock, and exposes two native methods whose
 * bodies come from a native library through JNI.
 */
package com.elvivo.freserve.util;

public class SystemConfig {

	private static SystemConfig systemConfig = null;
	private SystemConfig(){

	}
	public static synchronized SystemConfig getInstance() {
		if (systemConfig == null) {
			systemConfig = new SystemConfig();
		}
		return systemConfig;
	}

	public native String getGoogleKey(String nonce, boolean isDebug);
	public native String getGoogleSc(String uri_path, boolean isDebug);

}
