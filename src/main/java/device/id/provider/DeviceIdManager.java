/*
 * Chooses a device-identifier provider matched to the phone's maker and ROM, then asks it for
 * identifiers. init checks the context and wraps the requester in an IdProviderCallbackAdapter.
 * While the static AdLoader.supplier is empty, it probes Build fields, system properties read
 * through SystemPropertyReader, and an installed package to pick a vendor IdSupplier. A missing or
 * unsupported choice falls back to GmsIdProvider, then to DefaultIdProvider. The result is cached
 * in AdLoader.supplier, and its getIds call reports through the adapter to the requester.
 */
package device.id.provider;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import device.id.provider.vendor.AdLoader;
import device.id.provider.vendor.AsusIdProvider;
import device.id.provider.vendor.CoolpadIdProvider;
import device.id.provider.vendor.DefaultIdProvider;
import device.id.provider.vendor.FallbackIdProvider;
import device.id.provider.vendor.FreemeIdProvider;
import device.id.provider.vendor.GmsIdProvider;
import device.id.provider.vendor.HonorIdProvider;
import device.id.provider.vendor.HuaweiIdProvider;
import device.id.provider.vendor.LenovoIdProvider;
import device.id.provider.vendor.MeizuIdProvider;
import device.id.provider.vendor.NubiaIdProvider;
import device.id.provider.vendor.OppoIdProvider;
import device.id.provider.vendor.PrizeIdProvider;
import device.id.provider.vendor.SamsungIdProvider;
import device.id.provider.vendor.UiVersionIdProvider;
import device.id.provider.vendor.VivoIdProvider;
import device.id.provider.vendor.XiaomiIdProvider;
import sdk.core.internal.impl.util.callback.IdResultHandler;

public class DeviceIdManager
{
    public List<Object> pending;

    /**
     * Replaced on every init call. It must also implement IdResultHandler, because init casts it
     * to that type to report results.
     */
    public IdRequester listener;
    /**
     * Holder idiom: the shared instance is created when Holder is first used, with a null adapter.
     */
    public static final class Holder
    {
        public static final DeviceIdManager INSTANCE = new DeviceIdManager(null);
    }

    /**
     * The adapter argument is not kept; the constructor only creates an empty pending list.
     */
    public DeviceIdManager(IdProviderCallbackAdapter adapter)
    {
        this.pending = new ArrayList<>();
    }

    public void init(Context context, IdRequester idRequester)
    {
        listener = idRequester;
        if(!TextUtils.isEmpty((CharSequence)((Object) null)))
        {
            ((IdResultHandler) listener).onSuccess(new IdResult((String)((Object) null), false));
            return;
        }
        // A null context is reported through the requester's onFailure, and no provider is chosen
        // or cached.
        if(context == null)
        {
            ((IdResultHandler)listener).onFailure("context is null!");
            return;
        }
        // A fresh adapter is made on each call, so results from this request reach this call's
        // requester.
        IdProviderCallbackAdapter adapter = new IdProviderCallbackAdapter(this, idRequester);
        // An Application context is used as is; any other context is swapped for its application
        // context, so the provider kept in the static field is built from the application context.
        Context applicationContext = context instanceof Application ? context: context.getApplicationContext();
        // A supplier cached by an earlier init skips all detection below, and the first choice is
        // reused.
        IdSupplier supplier = AdLoader.supplier;
        if(supplier == null)
        {
            // Pick a vendor-specific provider from the device's manufacturer, brand and ROM properties
            boolean isLenovo = android.os.Build.MANUFACTURER.equalsIgnoreCase("LENOVO");
            // Lenovo is matched by manufacturer, then by a LENOVO or ZUK brand. Each later flag
            // likewise tries the manufacturer first and only then the brand or a ROM property.
            if(!isLenovo)
            {
                isLenovo = android.os.Build.BRAND.equalsIgnoreCase("LENOVO");
            }
            if(!isLenovo)
            {
                isLenovo = android.os.Build.BRAND.equalsIgnoreCase("ZUK");
            }
            boolean isMotolora = android.os.Build.MANUFACTURER.equalsIgnoreCase("MOTOLORA");
            if(!isMotolora)
            {
                isMotolora = android.os.Build.BRAND.equalsIgnoreCase("MOTOLORA");
            }
            boolean isMeizu = android.os.Build.MANUFACTURER.equalsIgnoreCase("MEIZU");
            if(!isMeizu)
            {
                isMeizu = android.os.Build.BRAND.equalsIgnoreCase("MEIZU");
            }
            if(!isMeizu)
            {
                // Meizu devices are also recognised when the display build string contains FLYME
                // in any letter case.
                isMeizu = android.os.Build.DISPLAY.toUpperCase().contains("FLYME");
            }

            boolean isNubia = android.os.Build.MANUFACTURER.equalsIgnoreCase("NUBIA");
            if(!isNubia)
            {
                isNubia = android.os.Build.BRAND.equalsIgnoreCase("NUBIA");
            }
            boolean isXiaomi = android.os.Build.MANUFACTURER.equalsIgnoreCase("XIAOMI");
            if(!isXiaomi)
            {
                isXiaomi = android.os.Build.BRAND.equalsIgnoreCase("XIAOMI");
            }

            if(!isXiaomi)
            {
                isXiaomi = android.os.Build.BRAND.equalsIgnoreCase("REDMI");
            }
            // A non-empty MIUI version name counts as Xiaomi in the chain below, even when maker
            // and brand differ.
            String uiVersionName = SystemPropertyReader.getSystemProperty("ro.miui.ui.version.name", "");
            boolean isBlackShark = android.os.Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK");
            if(!isBlackShark)
            {
                isBlackShark = android.os.Build.BRAND.equalsIgnoreCase("BLACKSHARK");
            }
            boolean isSamsung = android.os.Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG");
            if(!isSamsung)
            {
                isSamsung = android.os.Build.BRAND.equalsIgnoreCase("SAMSUNG");
            }
            boolean isVivo = android.os.Build.MANUFACTURER.equalsIgnoreCase("VIVO");
            if(!isVivo)
            {

                isVivo = android.os.Build.BRAND.equalsIgnoreCase("VIVO");
            }
            if(!isVivo)
            {
                isVivo = ! TextUtils.isEmpty(SystemPropertyReader.getSystemProperty("ro.vivo.os.version", ""));
            }
            boolean isAsus = android.os.Build.MANUFACTURER.equalsIgnoreCase("ASUS");
            if(!isAsus)
            {
                isAsus = android.os.Build.BRAND.equalsIgnoreCase("ASUS");
            }
            boolean isHuawei =android.os.Build.MANUFACTURER.equalsIgnoreCase("HUAWEI");
            if(!isHuawei)
            {
                isHuawei = android.os.Build.BRAND.equalsIgnoreCase("HUAWEI");
            }
            if(!isHuawei)
            {
                // An HONOR brand also sets isHuawei, so an HONOR device whose HonorIdProvider
                // reports unsupported falls through to HuaweiIdProvider.
                isHuawei = android.os.Build.BRAND.equalsIgnoreCase("HONOR");
            }
            String emuiVersionCode = SystemPropertyReader.getSystemProperty("ro.build.version.emui", "");
            boolean isOppo = android.os.Build.MANUFACTURER.equalsIgnoreCase("OPPO");
            if(!isOppo)
            {
                isOppo = android.os.Build.BRAND.equalsIgnoreCase("OPPO");
            }
            if(!isOppo)
            {
                isOppo = android.os.Build.BRAND.equalsIgnoreCase("REALME");
            }
            if(!isOppo)
            {
                // A non-empty opporom property marks the device as Oppo even when maker and brand
                // differ.
                isOppo = ! TextUtils.isEmpty(SystemPropertyReader.getSystemProperty("ro.build.version.opporom", ""));
            }
            boolean isOnePlus = android.os.Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS");
            if(!isOnePlus)
            {
                isOnePlus = android.os.Build.BRAND.equalsIgnoreCase("ONEPLUS");
            }
            boolean isCoolpad = false;
            try
            {
                // getPackageInfo throws when the package is not installed, so reaching the next
                // line means the package is present.
                applicationContext.getPackageManager().getPackageInfo( "com.coolpad.deviceidsupport", 0);
                isCoolpad = true;
            }
            catch (Exception e)
            {
                isCoolpad = false;
            }

            boolean isPrize = SystemPropertyReader.getSystemProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE");
            String category = SystemPropertyReader.getSystemProperty("ro.build.freeme.label", "");
            String uiversion = SystemPropertyReader.getSystemProperty("ro.build.uiversion", "");
            // The first matching flag wins. For example, a device whose maker is XIAOMI and which
            // also has the EMUI property still gets XiaomiIdProvider, because the Xiaomi test
            // comes first.
            if(isLenovo || isMotolora)
            {
                AdLoader.supplier = new LenovoIdProvider(applicationContext);
            }
            else if(isMeizu)
            {
                AdLoader.supplier = new MeizuIdProvider(applicationContext);
            }
            else if(isNubia)
            {
                AdLoader.supplier = new NubiaIdProvider(applicationContext);
            }
            else if(isXiaomi || ! TextUtils.isEmpty(uiVersionName) || isBlackShark)
            {
                AdLoader.supplier = new XiaomiIdProvider(applicationContext);
            }
            else if(isSamsung)
            {
                AdLoader.supplier = new SamsungIdProvider(applicationContext);
            }
            else if(isVivo)
            {
                AdLoader.supplier = new VivoIdProvider(applicationContext);
            }
            else if(isAsus)
            {
                AdLoader.supplier = new AsusIdProvider(applicationContext);
            }
            else
            {
                HonorIdProvider honorIdProvider;
                // The Honor provider is built and kept only if it reports support; otherwise the
                // chain continues.
                if(android.os.Build.BRAND.equalsIgnoreCase("HONOR")
                        && (honorIdProvider = new HonorIdProvider(applicationContext)).isSupported())
                {
                    AdLoader.supplier = honorIdProvider;
                }
                else if(isHuawei || ! TextUtils.isEmpty(emuiVersionCode))
                {
                    AdLoader.supplier = new HuaweiIdProvider(applicationContext);
                }
                else if(isOppo || isOnePlus)
                {
                    // An unsupported Oppo provider is swapped right away for FallbackIdProvider,
                    // and that replacement is checked again below.
                    AdLoader.supplier = new
                            OppoIdProvider(applicationContext);
                    if( ! AdLoader.supplier.isSupported())
                    {
                        AdLoader.supplier = new FallbackIdProvider(applicationContext);
                    }
                }
                else if(isCoolpad)
                {
                    AdLoader.supplier = new CoolpadIdProvider(applicationContext);
                }
                else if(isPrize)
                {
                    AdLoader.supplier = new PrizeIdProvider(applicationContext);
                }
                else if( ! TextUtils.isEmpty(category))
                {
                    AdLoader.supplier = new FreemeIdProvider(applicationContext);
                }
                else if( ! TextUtils.isEmpty(uiversion))
                {
                    // If no test matches, AdLoader.supplier stays null here and the check below
                    // supplies a provider.
                    AdLoader.supplier = new UiVersionIdProvider(applicationContext);
                }
            }

            supplier = AdLoader.supplier;
            // A missing choice and a vendor provider that reports unsupported both lead to
            // GmsIdProvider, then to DefaultIdProvider. DefaultIdProvider is set without a support
            // check, so a supplier exists afterwards.
            if(supplier == null || ! supplier.isSupported())
            {
                AdLoader.supplier = new GmsIdProvider(applicationContext);
                if( ! AdLoader.supplier.isSupported())
                {
                    AdLoader.supplier = new DefaultIdProvider();
                }
            }
            else
            {
                AdLoader.supplier.getClass().getName();
            }
        }
        supplier = AdLoader.supplier;
        supplier.getClass().getName();
        // Starts the lookup. The supplier delivers its result or error to the adapter, which
        // forwards it to the requester.
        supplier.getIds(adapter);
        return;
    }

}
