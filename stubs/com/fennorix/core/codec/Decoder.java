// Stand-in for the maker's core library's decoder, which can't be had. It decodes nothing:
// the bytes it is given come back as they are, so what the code hides stays hidden.
package com.fennorix.core.codec;

public final class Decoder {

	public static void init() {
	}

	public static byte[] decode(byte[] data) {
		return data;
	}
}
