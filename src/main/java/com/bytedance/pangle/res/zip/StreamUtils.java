/*
 * Fills a byte range from a stream completely, looping over read until the requested length
 * arrives and throwing EOFException if the stream ends first.
 */
package com.bytedance.pangle.res.zip;

import com.qds.h.StringDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.strings.builder.StringBuilderHelper;

public final class StreamUtils {
   public static void readFully(InputStream in, byte[] b, int off, int len) throws IOException {
      checkNotNull(in);
      checkNotNull(b);
      if (len < 0) {
         throw new IndexOutOfBoundsException(String.format(StringDecoder.decodeString(new byte[]{}, 209), len));
      } else {
         int end = off + len;
         int count;
         // Rejects a negative off, an end that wrapped past Integer.MAX_VALUE, or an end beyond
         // the array; off 2 and len 3 on a 4-byte array give end 5 and throw.
         if (off >= 0 && end >= off && end <= b.length) {
            count = 0;

            while(count < len) {
               int read = in.read(b, off + count, len - count);
               if (read == -1) {
                  break;
               }

               count += read;
            }

            // A short total means read returned -1 early; len 10 with only 6 bytes left in the
            // stream ends with count 6 and throws.
            if (count != len) {
               StringBuilder messageBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 240));
               messageBuilder.append(count);
               StringBuilderHelper.appendValue(new byte[]{}, 245, messageBuilder, len);
               throw new EOFException(StringBuilderHelper.completeMessage(new byte[]{}, 206, messageBuilder));
            }
         } else {
            throw new IndexOutOfBoundsException("" + off + end + b.length);
         }
      }
   }

   private static <T> T checkNotNull(T obj) {
      Objects.requireNonNull(obj);
      return obj;
   }
}
