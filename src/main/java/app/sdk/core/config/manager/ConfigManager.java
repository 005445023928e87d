/*
 * Forwards configuration lookups to a ConfigLoader2 held by a shared instance that getManager
 * obtains through Singleton.getInstance. The constructor builds the loader from the ActivityHolder
 * context, and every accessor returns false or an empty string while service is null.
 */
package app.sdk.core.config.manager;

import android.content.Context;

import app.base.singleton.Singleton;
import app.config4.ActivityHolder;
import app.device.util.ConfigLoader2;

public class ConfigManager extends Singleton {

	/**
	 * Public and reassignable; setting it to null switches every lookup to its empty fallback.
	 */
	public ConfigLoader2 service = null;
	
	public ConfigManager() {
		this.service = ConfigLoader2.getInstance(ActivityHolder.getInstance().getContext());
	}
	
	/**
	 * The cast assumes Singleton.getInstance returns an instance of the class passed in.
	 */
	public static ConfigManager getManager(){
		return (ConfigManager) Singleton.getInstance(ConfigManager.class);
	}
	
	public boolean isAllowed(Context c, String channel){
		if(null == this.service) return false;
		return this.service.isAssetAvailable(c, channel);
	}
	
	public String getString(String key){
		if(null == this.service) return "";
		return this.service.mapName(key);
	}
	
	// Returns "" rather than defaultValue when no service is available
	public String getStringWithDefault(String key, String defaultValue){
		if(null == this.service) return "";
		return this.service.findValueContaining(key, defaultValue);
	}
	
	public String getStringWithFlag(String key, boolean erase){
		if(null == this.service) return "";
		return this.service.resolveName(key, erase);
	}
	
	public String getFormattedString(String a, String n, String v){
		if(null == this.service) return "";
		return this.service.lookup(a, n, v);
	}
	
	
}
