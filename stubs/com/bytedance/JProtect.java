// Stand-in for the SDK's code-protection marker annotation: marks a method, changes nothing.
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface JProtect {
}
