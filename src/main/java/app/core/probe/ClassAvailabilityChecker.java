package app.core.probe;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public final class ClassAvailabilityChecker {
    public static final ClassAvailabilityChecker instance = new ClassAvailabilityChecker();
    private static final ArrayList<String> classNames = CollectionsKt.arrayListOf(new String[]{});

    private ClassAvailabilityChecker() {
    }

    // Returns true as soon as any listed class can be loaded
    private final boolean hasAvailableClass() {
        Iterator iterator = classNames.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            try {
                Class.forName(str);
                return true;
            } catch (ClassNotFoundException e) {
                String message = e.getMessage();
                if (message != null) {
                    instance.log(StringBuilderHelper.labeledToString(new byte[]{}, 123, new StringBuilder(), message));
                }
            }
        }
        return false;
    }

    private final void log(String str) {
        Logger2.debugMessage(Base64Decryptor.decrypt(new byte[]{}, 122), str);
    }

    public final boolean isAvailable() {
        return hasAvailableClass();
    }
}
