/*
 * Plain holder for an ad's display texts, image URLs, type and source.
 */
package app.ads.nativerender;

public class AdExtraInfo {
	public String buttonText;
	public String title;
	public String description;
	public String iconUrl;
	public String imageUrl;
	public int adType;
	public String source;
}
