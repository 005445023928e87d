// Stand-in for the GDT SDK's signature constants: the stand-in SDK bundles no plug-in, so there is no signature.
package com.qq.e.comm.constants;

public class Sig {
    public static final String ASSET_PLUGIN_SIG = null;
}
