/*
 * Marks a field or method with a short serialized name, kept at runtime so reflection can read
 * value().
 */
package ad.config.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME) @Target(value={ElementType.FIELD, ElementType.METHOD}) public @interface SerializedKey {
    String value();
}
