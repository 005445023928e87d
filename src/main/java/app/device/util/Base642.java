/*
 * Converts between byte arrays and standard Base64 text that uses the plus and slash alphabet with
 * = padding. The lookup tables are built once in the static initializer. encode walks the input
 * three bytes at a time, turns each 24-bit block into four table characters, and pads a final one-
 * or two-byte tail. decode first compacts the text by dropping spaces, tabs, CR and LF, then
 * decodes every quad except the last. The last quad is handled on its own so that it can carry
 * zero, one or two pad characters, and malformed input makes decode return null instead of
 * throwing.
 */
package app.device.util;

public final class Base642 {

    private static final int BYTE_MIN = -128;
    private static final int BYTE_BITS = 8;
    private static final int ASCII_SIZE = 128;
    private static final int SIX_BITS = 64;
    private static final int BLOCK_BITS = BYTE_BITS * 3;
    private static final int HALF_BLOCK_BITS = BYTE_BITS * 2;
    private static final char PAD_CHAR = '=';
    private static final int QUAD_SIZE = 4;

    private static final boolean URL_SAFE = false;

    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for any character outside the alphabet, the
     * pad character included; isBase64Char relies on that -1.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    /**
     * Inverse of DECODE_TABLE: an index from 0 to 63 gives its alphabet character.
     */
    private static final char[] ENCODE_TABLE = new char[SIX_BITS];

    static {
        // Every entry starts at -1, so only the letters, digits, plus and slash set below count as
        // valid.
        for (int i = 0; i < ASCII_SIZE; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26; i <= 51; i++) {
            ENCODE_TABLE[i] = (char) ('a' + (i - 26));
        }
        for (int i = 52; i <= 61; i++) {
            ENCODE_TABLE[i] = (char) ('0' + (i - 52));
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Returns null for null input, for a length that is not a multiple of four after whitespace is
     * removed, for a character outside the alphabet, for misplaced padding, or for nonzero
     * leftover bits in a padded quad; empty or whitespace-only input yields an empty array.
     */
    public static byte[] decode(String str) {
        byte[] result = null;
        byte[] temp = null;

        if (str == null) {
            return null;
        }

        // Works on a copy of the characters because stripWhitespace compacts the array in place;
        // afterwards only the first tempLen entries are meaningful.
        char[] datac = str.toCharArray();

        int tempLen = stripWhitespace(datac);

        if (tempLen % QUAD_SIZE != 0) {
            return null;
        }

        if (tempLen / QUAD_SIZE == 0) {
            return new byte[0];
        }

        int numberQuadruple = tempLen / QUAD_SIZE;
        // Sized for full quads only; when the last quad is padded, the bytes are copied into a
        // shorter array instead.
        temp = new byte[numberQuadruple * 3];
        char dc1;
        char dc2;

        char ec1;
        char ec2;
        char ec3;
        char ec4;

        byte bt1, bt2, bt3;

        int tempCount = 0;
        int byteCount = 0;
        // Stops one quad short so that the final quad, the only place padding is accepted, is
        // handled below; a pad in an earlier quad fails isBase64Char and returns null.
        for (tempCount = 0; tempCount < numberQuadruple - 1; tempCount++) {
            ec1 = datac[byteCount++];
            ec2 = datac[byteCount++];
            ec3 = datac[byteCount++];
            ec4 = datac[byteCount++];

            if (!isBase64Char(ec1) || !isBase64Char(ec2) || !isBase64Char(ec3) || !isBase64Char(ec4)) {
                return null;
            }
            // Decode the characters, they still contain the character key
            // info
            bt1 = DECODE_TABLE[ec1];
            bt2 = DECODE_TABLE[ec2];
            bt3 = DECODE_TABLE[ec3];
            byte bt4 = DECODE_TABLE[ec4];
            // Now combine the bits to make the 3 bytes that we wanted
            temp[tempCount * 3] = (byte) (((bt1 << 2) | (bt2 >> 4)));
            temp[tempCount * 3 + 1] = (byte) ((((bt2 & 0x0f) << 4) | ((bt3 >> 2) & 0x0f)));
            temp[tempCount * 3 + 2] = (byte) (((bt3 << 6) | (bt4)));
        } // End of decoding first sets of numberQuadruple characters
          // Decode final set of characters only (i.e. remaining characters
          // could be 2 or 3)
        ec1 = datac[byteCount++];
        ec2 = datac[byteCount++];
        if ((!isBase64Char(ec1)) || (!isBase64Char(ec2))) {
            return null;
        }

        dc1 = ec1;
        dc2 = ec2;

        bt1 = DECODE_TABLE[dc1];
        bt2 = DECODE_TABLE[dc2];

        char ec3ac = datac[byteCount++];
        char ec4ac = datac[byteCount++];
        // With no padding, the last quad yields three full bytes and temp is returned at its full
        // length.
        if (isBase64Char(ec3ac) && isBase64Char(ec4ac)) {
            byte bt3ac = DECODE_TABLE[ec3ac];
            byte bt4ac = DECODE_TABLE[ec4ac];
            temp[tempCount * 3] = (byte) (((bt1 << 2) | (bt2 >> 4)));
            temp[tempCount * 3 + 1] = (byte) ((((bt2 & 0x0f) << 4) | ((bt3ac >> 2) & 0x0f)));
            temp[tempCount * 3 + 2] = (byte) (((bt3ac << 6) | (bt4ac)));
            result = temp;
        } else if ((!isPadChar(ec3ac)) || (!isPadChar(ec4ac))) {
            // One pad, as in "AAE=": bt1 = 0, bt2 = 0 and bt3ab = 4 give the bytes {0, 1}. The low
            // two bits of the third value would spill past the second byte, so they must be zero;
            // an 'F' (5) in that place returns null.
            if ((!isPadChar(ec3ac)) && (isPadChar(ec4ac))) {
                byte bt3ab = DECODE_TABLE[ec3ac];
                if ((bt3ab & 0x03) != 0) {
                    return null;
                }
                byte[] out = new byte[tempCount * 3 + 2];
                System.arraycopy(temp, 0, out, 0, tempCount * 3);
                out[tempCount * 3] = (byte) (((bt1 << 2) | (bt2 >> 4)));
                out[tempCount * 3 + 1] = (byte) ((((bt3ab >> 2) & 0x0f) | ((bt2 & 0x0f) << 4)));
                result = out;
            } else {
                // Reached when the third character is a pad but the fourth is not, as in "AB=C".
                return null;
            }
        } else {
            // With two pads only one byte is produced, so the low four bits of the second value
            // must be zero.
            if ((bt2 & 0xf) != 0) {
                return null;
            }
            byte[] out = new byte[tempCount * 3 + 1];
            System.arraycopy(temp, 0, out, 0, tempCount * 3);
            out[tempCount * 3] = (byte) (((bt1 << 2) | (bt2 >> 4)));
            result = out;
        }
        return result;
    }

    /**
     * Moves the non-whitespace characters to the front of data, keeping their order, and returns
     * how many were kept; entries past that count are left as they were.
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int size = data.length;
        int bytes = 0;
        for (int i = 0; i < size; i++) {
            if (!isWhitespace(data[i])) {
                data[bytes++] = data[i];
            }
        }
        return bytes;
    }

    /**
     * Returns null for null input and an empty string for an empty array; the output length is
     * always a multiple of four.
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        int lengthDataBits = binaryData.length * BYTE_BITS;
        if (lengthDataBits == 0) {
            return "";
        }
        // Example: 4 bytes give 32 bits, which is one full triplet with 8 bits left over, so the
        // buffer holds 8 characters and ends in "==".
        int fewerThan24bits = lengthDataBits % BLOCK_BITS;
        int numberTriplets = lengthDataBits / BLOCK_BITS;

        char[] encodedData = new char[(fewerThan24bits != 0) ? (numberTriplets + 1) * QUAD_SIZE : numberTriplets * QUAD_SIZE];
        byte k, l, b1, b2, b3;

        int encodedIndex = 0;
        int dataIndex = 0;

        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            // Shifting a byte sign-extends it, so for a negative byte the XOR clears the copied
            // sign bits. For b1 = -1, b1 >> 2 is 0xFFFFFFFF; XOR 0xc0 gives 0xFFFFFF3F, and the
            // cast leaves 63, the same as 0xFF >>> 2.
            byte val1 = ((b1 & BYTE_MIN) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & BYTE_MIN) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = ((b3 & BYTE_MIN) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? val1 & (ASCII_SIZE - 1) : val1];
            // k carries the low two bits of b1 into the top of the second sextet, and l carries
            // the low four bits of b2 into the third.
            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? (val2 | (k << 4)) & (ASCII_SIZE - 1) : (val2 | (k << 4))];
            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? (val3 | (l << 2)) & (ASCII_SIZE - 1) : (val3 | (l << 2))];
            // The fourth sextet is just the low six bits of b3, so it needs no sign handling.
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // A one-byte tail: its eight bits fill one sextet and the top two bits of a second, whose
        // low four bits stay zero, followed by two pads.
        if (fewerThan24bits == BYTE_BITS) {
            b1 = binaryData[dataIndex++];
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & BYTE_MIN) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = (byte) (k << 4);
            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? val1 & (ASCII_SIZE - 1) : val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? val2 & (ASCII_SIZE - 1) : val2];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex++] = PAD_CHAR;
        } else if (fewerThan24bits == HALF_BLOCK_BITS) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & BYTE_MIN) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & BYTE_MIN) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = (byte) (l << 2);
            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? val1 & (ASCII_SIZE - 1) : val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? (val2 | (k << 4)) & (ASCII_SIZE - 1) : (val2 | (k << 4))];
            encodedData[encodedIndex++] = ENCODE_TABLE[URL_SAFE ? val3 & (ASCII_SIZE - 1) : val3];
            encodedData[encodedIndex++] = PAD_CHAR;
        }
        return new String(encodedData);
    }

    private static boolean isPadChar(char c) {
        return (c == PAD_CHAR);
    }

    private static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    private static boolean isBase64Char(char c) {
        // The range check comes first, so a character at or above 128 never indexes past the
        // table.
        return ((c < ASCII_SIZE) && (DECODE_TABLE[c] != -1));
    }
}
