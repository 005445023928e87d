/*
 * Immutable pair of two ints with value equality, where each accessor returns one of the two
 * fields; copyWith builds a new pair in which each mask bit keeps one of the source's values in
 * place of the given argument.
 */
package app.ads.impl;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * 由两个整数组成的不可变值类型
 */
public final class IntPair {

	private final int width;

	private final int height;

	public IntPair(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * 按位掩码决定哪些值沿用 source 中的原值
	 */
	public static  IntPair copyWith(

			IntPair source,

			int width,

			int height,

			int mask,

			Object marker) {
		// Bit 1 keeps source.width and bit 2 keeps source.height; for example, with source (4, 7),
		// mask 3 ignores both arguments and yields (4, 7), while mask 2 with width 9 yields (9,
		// 7).
		if ((mask & 1) != 0) {
			width = source.width;
		}

		if ((mask & 2) != 0) {
			height = source.height;
		}

		return source.copy(width, height);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof IntPair)) {
			return false;
		} else {
			IntPair pair = (IntPair)other;
			if (this.width != pair.width) {
				return false;
			} else {
				return this.height == pair.height;
			}
		}
	}

	@Override
	public int hashCode() {
		// Combines the fields as 31 * width + height, so (1, 2) hashes to 33; pairs that are equal
		// under equals therefore always share a hash.
		int result = this.width;

		return 31 * result + this.height;
	}

	public final int getWidth() {

		return this.width;
	}

	public final int getSize() {

		return this.height;
	}

	public final int getHeight() {

		return this.height;
	}

	public final  IntPair copy(int width, int height) {

		return new  IntPair(width, height);
	}

	public final int getLeft() {

		return this.width;
	}

	@Override
	public String toString() {
		// The first decoded piece, width and a second decoded piece are appended in that order;
		// the helper then receives height and ')' and returns the final string.
		StringBuilder builder = (new StringBuilder())

				.append(Base64Decryptor.decodeString(new byte[]{}, 115))

				.append(this.width)

				.append(StringDecoder.decodeString(new byte[]{}, 105));

		return StringBuilderHelper.appendWithSuffix(builder, this.height, ')');
	}

}
