// Stand-in for the Kuaishou SDK's @KsJson marker: the model has a JSON converter (see com.kwad.sdk.core.json.JsonConverters).
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KsJson {
}
