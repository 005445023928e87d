/*
 * Holds fixed integer identifiers for two drawable resources, a pause and a play icon.
 */
package com.qq.e;

final class drawable {

	public static final int gdt_ic_express_pause=2131231006;
	public static final int gdt_ic_express_play=2131231007;

}
