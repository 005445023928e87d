/*
 * Supplies one BindingEntry whose getters each return a fixed value: a numeric type, two drawable
 * resource ids, or a string decoded again on every call.
 */
package app.databinding.mapper4;

import app.databinding.mapper.layout.BindingEntry;
import app.strings.codec.base64.Base64Decryptor;

import com.didi.drouter.annotation.Service;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

/**
 * Registering the class as a service for BindingEntry lets a router lookup by that interface
 * return an instance of it.
 */
@Service(function = BindingEntry.class)
public final class AdDislikeListener implements BindingEntry {
    @Override
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 127);
    }

    @Override
    public String getTag() {
        return Base64Decryptor.decodeString(new byte[]{}, 2);
    }

    @Override
    public int getType() {
        return 90300;
    }

    @Override
    public int getId() {
        return R.drawable.idg;
    }

    @Override
    public String getLabel() {
        return StringDecoder.decodeString(new byte[]{}, 91);
    }

    @Override
    public int getCount() {
        return R.drawable.ci1;
    }
}
