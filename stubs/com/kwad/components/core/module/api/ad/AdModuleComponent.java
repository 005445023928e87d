// Stand-in for the Kuaishou SDK's ad-module component type.
package com.kwad.components.core.module.api.ad;

public interface AdModuleComponent {
}
