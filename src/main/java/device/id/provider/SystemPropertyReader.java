package device.id.provider;

import java.lang.reflect.Method;

public final class SystemPropertyReader
{
    // Reads a property through the hidden android.os.SystemProperties API; returns "" when unavailable
    public static String getSystemProperty(String property, String defaultValue)
    {
        String value;
        try
        {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method getMethod = clz.getMethod("get", new Class[]{String.class, String.class});
            // The static get is called with the class object as receiver, which reflection ignores
            // for static methods.
            value = (String)getMethod.invoke(clz, new Object[]{ property, defaultValue });
        }
        catch (Exception e)
        {
            String result = "System property invoke error: " + e;
            value = null;
        }
        // A reflection failure or a null result gives "", not defaultValue.
        return (value == null) ? "" : value;
    }

    /** The device's serial number; "" where the system does not give it. */
    public String getSerialNumber()
    {
        return getSystemProperty("ro.serialno", "");
    }
}
