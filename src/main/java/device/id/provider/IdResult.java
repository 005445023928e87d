/*
 * Holds one identifier value; the boolean constructor argument is not stored.
 */
package device.id.provider;

public class IdResult
{
    public String value;
    public IdResult(String value, boolean isOaidTrackLimit)
    {
        this.value = value;
    }
}
