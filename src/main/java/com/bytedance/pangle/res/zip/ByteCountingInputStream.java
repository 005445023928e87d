/*
 * Wraps an input stream and keeps a running total of bytes consumed, adding each count passed to
 * onBytesRead and each skip result, with the total guarded by the object's monitor.
 */
package com.bytedance.pangle.res.zip;

import com.qds.h.StringDecoder;

import java.io.InputStream;

import app.strings.builder.StringBuilderHelper;

public final class ByteCountingInputStream extends ObservableInputStream {
   private long byteCount;

   public ByteCountingInputStream(InputStream delegatedInput) {
      super(delegatedInput);
   }

   public final synchronized long getByteCount() {
      return this.byteCount;
   }

   /**
    * Narrows the total to int and throws ArithmeticException past Integer.MAX_VALUE: 2147483647 is
    * returned as is, while 2147483648 throws.
    */
   public final int getCountAsInt() {
      long longValue = this.getByteCount();
      if (longValue > 2147483647L) {
         StringBuilder messageBuilder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 75)).append(longValue);
         throw new ArithmeticException(StringBuilderHelper.finishMessage(new byte[]{}, 199, messageBuilder));
      } else {
         return (int)longValue;
      }
   }

   @Override
   public final synchronized void onBytesRead(int read) {
      // A -1 count marks end of stream and would otherwise lower the total.
      if (read != -1) {
         this.byteCount += read;
      }

   }

   @Override
   public final synchronized long skip(long length) {
      long skippedBytes = super.skip(length);
      this.byteCount += skippedBytes;
      return skippedBytes;
   }
}
