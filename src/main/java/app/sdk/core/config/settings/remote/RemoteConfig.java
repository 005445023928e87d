package app.sdk.core.config.settings.remote;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import java.util.HashMap;

/**
 * Class for remote configuration.
 */

public class RemoteConfig {

	private String name; //name of the remote configuration setting.
	private String title; //title of the remote configuration setting.
	private String description; // description of remote configuration setting.
	private int size; //size of remote configuration setting.
	private long timestamp; //timestamp of the remote configuration setting.
	private String category; // category of remote configuration setting.
	private int interval; // interval of the remote configuration setting.
	private int limit; // limit of the remote configuration setting.
	private String url; // url of the remote configuration setting.
	private boolean active; // whether the remote configuration setting is active.
	private boolean enabled;
	
	public  RemoteConfig(){
		
	}
	
public  RemoteConfig(HashMap<String, String> parameters){
		
		if (parameters != null) {
			this.name = readValue(parameters, StringDecoder.decode(new byte[]{}, 186), "");
			
			this.title = readValue(parameters, Base64Decryptor.decode(new byte[]{}, 128), "");
			
			this.description = readValue(parameters, Base64Decryptor.decode(new byte[]{}, 132), "");
			
			this.url = readValue(parameters, StringDecoder.decode(new byte[]{}, 61), "");
		
			this.category = readValue(parameters, Base64Decryptor.decode(new byte[]{}, 61), "");
			
			this.size = Integer.parseInt(readValue(parameters, StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 238)));
			
			this.limit =  Integer.parseInt(readValue(parameters, StringDecoder.decode(new byte[]{}, 207), Base64Decryptor.decode(new byte[]{}, 84)));
			
			this.interval = Integer.parseInt(readValue(parameters, Base64Decryptor.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 216)));
		}
	}
	
	private String readValue(HashMap<String, String> parameters, String key, String defaultValue){
		if(parameters.containsKey(key)) return parameters.get(key);
		
		return defaultValue;
	}

	/**
	 * Return the status if remote configuration is enabled.
	 * 
	 * @return Returns the status if remote configuration is enabled as a boolean.
	 */
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Sets the name of remote configuration setting.
	 * 
	 * @param appname name of remote configuration setting that you want to set.
	 */
	public void setName(String appname){
		this.name = appname;
	}
	
	/**
	 * Sets the url of remote configuration setting.
	 * 
	 * @param url url of remote configuration setting that you want to set.
	 */
	public void setUrl(String url){
		this.url = url;
	}

	/**
	 * Get the limit of remote configuration.
	 * 
	 * @return Returns the limit remote configuration as a integer value.
	 */
	public int getLimit() {
		return this.limit;
	}
	
	/**
	 * Sets the size of remote configuration setting.
	 * 
	 * @param size size of remote configuration setting that you want to set.
	 */
	public void setSize(int size){
		this.size = size;
	}
	
	/**
	 * Sets the category of remote configuration setting.
	 * 
	 * @param cat category of remote configuration setting that you want to set.
	 */
	public void setCategory(String cat){
		this.category = cat;
	}
	
	/**
	 * Sets the limit of remote configuration setting.
	 * 
	 * @param limit limit of remote configuration setting that you want to set.
	 */
	public void setLimit(int limit){
		this.limit = limit;
	}
	
	/**
	 * Set the interval of remote configuration.
	 * 
	 * @param interval interval that you want to set.
	 */
	public void setInterval(int interval){
		this.interval = interval;
	}
	/**
	 * Set the description of remote configuration.
	 * 
	 * @param desc Set description of your remote configuration.
	 */
	public void setDescription(String desc){
		this.description = desc;
	}
	
	/**
	 * Get the Url of remote configuration.
	 * 
	 * @return Returns the Url of remote configuration as a string.
	 */
	public String getUrl(){
		return this.url;
	}
	
	/**
	 * Set the timestamp in long value.
	 * 
	 * @param timestamp Timestamp that you want to set.
	 */
	public void setTimestamp(long timestamp){
		this.timestamp = timestamp;
	}
	
	/**
	 * Get the size of remote configuration.
	 * 
	 * @return This methods returns the size of remote configuration.
	 */
	public int getSize(){
		return this.size;
	}
	
	/**
	 * Get the Category of remote configuration.
	 * 
	 * @return This methods returns the Category of remote configuration as a string.
	 */
	public String getCategory(){
		return this.category;
	}

	
	/**
	 * Get the interval of remote configuration.
	 * 
	 * @return This methods returns the interval of remote configuration as a integer.
	 */
	public int getInterval(){
		return this.interval;
	}
	
	/**
	 * Get the timestamp of remote configuration.
	 * 
	 * @return This methods returns the timestamp of remote configuration as a long.
	 */
	public long getTimestamp(){
		return this.timestamp;
	}
	
	/**
	 *Get the description of remote configuration.
	 *
	 * @return This methods returns the description of remote configuration as a string.
	 */
	public String getDescription(){
		return this.description;
	}	
	
	/**
	 * Return the status if remote configuration is active.
	 * 
	 * @return Returns the status if remote configuration is active as a boolean.
	 */
	public boolean isActive() {
		return this.active;
	}

	/**
	 * Sets the status if remote configuration is active.
	 * 
	 * @param active active status of the remote configuration.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}
	
	/**
	 * Return the name of remote configuration setting.
	 * 
	 * @return Returns the name remote configuration setting as a string.
	 */
	public String getName(){
		return this.name;
	}
	
	/**
	 * Set the title of remote configuration setting.
	 * 
	 * @param title Title remote configuration setting.
	 */
	public void setTitle(String title){
		this.title = title;
	}
	
	/**
	 * Return the title of remote configuration setting.
	 * 
	 * @return Returns the title remote configuration setting as a string.
	 */
	public String getTitle(){
		return this.title;
	}
	
	/**
	 * Sets status of the remote configuration settings.
	 * 
	 * @param active Set status of remote configuration settings.
	 */
	public void setEnabled(boolean active) {
		this.enabled = active;
	}

	
}
