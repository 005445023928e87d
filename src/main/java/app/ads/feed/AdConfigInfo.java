package app.ads.feed;

// What Inspent cut out of one ad's raw JSON, matched later to the ad item by its secondary key.
public class AdConfigInfo {
    public String primary;
    public String secondary;
    public String tertiary;
    public String quaternary;
    public String quinary;
    public String senary;
    public String septenary;
}
