/*
 * Remaps resource ids inside selected entries of a zip archive in place and records the remapping
 * as JSON. patchApk reads a JSON description from an entry of the zip or, in obsolete mode, from a
 * file beside it, then builds a ResourceResolver that looks each mapped name up in the host
 * application's resources. rewriteEntries memory-maps the archive writable, walks its central
 * directory, hands each listed stored entry to EntryPatcher or EntryRewriter, and copies the bytes
 * back at the same offset. The updated map is then written to a file beside the archive.
 */
package com.bytedance.pangle.res.zip;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.ChannelUtils;
import com.bytedance.pangle.util.CloseUtils;
import com.bytedance.pangle.util.Pair2;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import app.strings.builder.StringBuilderHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ZipResourcePatcher {
   /**
    * Reads a stored entry's data through its local file header and returns the data offset paired
    * with a copy of the bytes; the buffer must already be set to little-endian.
    */
   private static Pair2<Integer, byte[]> readLocalFileEntry(MappedByteBuffer mBuffer, int localOffset, String fileName) {
      // Local file header signature (0x04034b50).
      if (mBuffer.getInt(localOffset) != 67324752) {
         StringBuilder messageBuilder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 11)).append(mBuffer.getInt(localOffset));
         throw new RuntimeException(StringBuilderHelper.appendAndFinish(new byte[]{}, 155, messageBuilder, fileName));
      } else {
         // Local header fields: sizes at 18 and 22, name and extra lengths at 26 and 28, and a
         // fixed part 30 bytes long.
         int compressedSize = mBuffer.getInt(localOffset + 18);
         int uncompressedSize = mBuffer.getInt(localOffset + 22);
         // Equal sizes stand for an uncompressed entry, whose bytes can be patched and written
         // back without re-encoding.
         if (compressedSize != uncompressedSize) {
            StringBuilder messageBuilder = StringBuilderHelper.newBuilder(fileName);
            StringBuilderHelper.appendIndex(new byte[]{}, 168, messageBuilder, compressedSize);
            throw new RuntimeException(StringBuilderHelper.formatIndexMessage(new byte[]{}, 249, messageBuilder, uncompressedSize));
         } else {
            byte[] result = new byte[uncompressedSize];
            // For a header at 1000 with a 20-byte name and a 4-byte extra field, data starts at
            // 1000 + 30 + 20 + 4 = 1054.
            int dataOffset = localOffset + 30 + mBuffer.getShort(localOffset + 26) + mBuffer.getShort(localOffset + 28);

            for(int i = 0; i < uncompressedSize; ++i) {
               result[i] = mBuffer.get(dataOffset + i);
            }

            Integer boxedOffset = dataOffset;
            return new Pair2<>(boxedOffset, result);
         }
      }
   }

   /**
    * Opens the file and maps all of it read-write, then reads every byte once so the whole mapping
    * has been touched before use; the returned buffer reads little-endian.
    */
   private static MappedByteBuffer mapFile(File file) throws IOException {
      MappedByteBuffer mappedBuffer = null;
      RandomAccessFile raf = null;

      try {
         String mode = StringDecoder.decodeString(new byte[]{98, 21}, 34);
         raf = new RandomAccessFile(file, mode);
         FileChannel fileChannel = raf.getChannel();
         long fileSize = fileChannel.size();
         mappedBuffer = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0L, fileSize);
         // A 10 MiB file gives 2 full 4 MiB blocks and a 2 MiB remainder; later reads use absolute
         // offsets, so the position left at the end does not matter.
         byte[] buffer = new byte[4194304];
         long fullBlocks = fileSize / 4194304L;
         int remainingBytes = (int)(fileSize % 4194304L);

         // Reads through the whole mapping in 4 MiB blocks.
         for(int i = 0; i < fullBlocks; ++i) {
            mappedBuffer.get(buffer);
         }

         if (remainingBytes > 0) {
            byte[] remainingBuffer = new byte[remainingBytes];
            mappedBuffer.get(remainingBuffer);
         }

         // ZIP header fields are little-endian, and every getInt and getShort on this buffer
         // relies on this order.
         mappedBuffer.order(ByteOrder.LITTLE_ENDIAN);
      } catch (Throwable e) {
         if (raf != null) {
            raf.close();
         }

         throw e;
      }

      // A mapping stays valid after its channel and file are closed, so the buffer is still usable
      // here.
      raf.close();
      return mappedBuffer;
   }

   /**
    * Finds the end of central directory record, then visits each central directory header and, for
    * names in arscPaths, processes that entry's bytes and stores them back into the mapped file,
    * changing the archive on disk.
    */
   private static void rewriteEntries(File apkFile, final HashSet<String> arscPaths, ResourceResolver resolver) throws Throwable {
      MappedByteBuffer mBuffer = mapFile(apkFile);
      // The end record is at least 22 bytes, so it can start no later than capacity - 22.
      int maxEocdOffset = mBuffer.capacity() - 22;
      int eocdOffset = -1;
      if (mBuffer.capacity() >= 22) {
         int maxAdjustedOffset = Math.min(maxEocdOffset, '\uffff');
         int searchOffset = 0;

         // Scans backwards for the end of central directory record (0x06054b50) whose comment length matches.
         while(searchOffset < maxAdjustedOffset) {
            int adjustedOffset = maxEocdOffset - searchOffset;
            // A match needs the signature and a comment length equal to the distance from the
            // candidate to the last possible start; in a 1000-byte file without a comment, the
            // record is found at 978 with searchOffset 0.
            if (mBuffer.getInt(adjustedOffset) == 101010256 && mBuffer.getShort(adjustedOffset + 20) == searchOffset) {
               eocdOffset = adjustedOffset;
               break;
            }

            ++searchOffset;
         }
      }

      if (eocdOffset == -1) {
         throw new Throwable(Base64Decryptor.decodeString(new byte[]{}, 174));
      } else {
         int centralDirSize = mBuffer.getInt(eocdOffset + 12);
         int centralDirOffset = mBuffer.getInt(eocdOffset + 16);
         int centralDirEnd = centralDirOffset + centralDirSize;

         while(true) {
            while(centralDirOffset < centralDirEnd) {
               // Central directory file header signature (0x02014b50).
               if (mBuffer.getInt(centralDirOffset) != 33639248) {
                  throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 75) + mBuffer.getInt(centralDirOffset));
               }

               // Central header fields: sizes at 20 and 24, name and extra lengths at 28 and 30,
               // local header offset at 42, and the name from 46.
               short fileNameLen = mBuffer.getShort(centralDirOffset + 28);
               short extraLen = mBuffer.getShort(centralDirOffset + 30);
               byte[] fileNameBytes = new byte[fileNameLen];

               for(int i = 0; i < fileNameLen; ++i) {
                  fileNameBytes[i] = mBuffer.get(centralDirOffset + 46 + i);
               }

               String fileName = new String(fileNameBytes);
               int compressedSize = mBuffer.getInt(centralDirOffset + 20);
               int uncompressedSize = mBuffer.getInt(centralDirOffset + 24);
               if (arscPaths.contains(fileName)) {
                  // Listed entries must be stored uncompressed; a compressed one aborts the whole
                  // rewrite.
                  if (compressedSize != uncompressedSize) {
                     throw new Throwable(StringBuilderHelper.finishMessage(new byte[]{}, 233, StringBuilderHelper.newBuilder(fileName)));
                  }

                  int localOffset = mBuffer.getInt(centralDirOffset + 42);
                  Pair2<Integer, byte[]> localEntry = readLocalFileEntry(mBuffer, localOffset, fileName);

                  try {
                     byte[] content = (byte[])localEntry.second;
                     // The name decides the handler: fixed names and a prefix-and-suffix pattern
                     // go to EntryPatcher, one other name goes to EntryRewriter, and any remaining
                     // listed entry is written back unchanged.
                     if (!TextUtils.isEmpty(fileName) && resolver.shouldProcess(fileName)) {
                        if (fileName.equals(Base64Decryptor.decodeString(new byte[]{}, 86))
                              || fileName.endsWith(Base64Decryptor.decodeString(new byte[]{}, 18))
                              && fileName.startsWith(Base64Decryptor.decodeString(new byte[]{}, 241))
                              || TextUtils.equals(fileName, Base64Decryptor.decodeString(new byte[]{}, 91))) {
                           EntryPatcher.patch(content, resolver);
                        } else if (fileName.equals(Base64Decryptor.decodeString(new byte[]{}, 45))) {
                           new EntryRewriter(content, resolver).rewrite();
                        }
                     }
                  } catch (Throwable e) {
                     // Failures leave the method as an unchecked exception, which patchApk turns
                     // into status 300.
                     throw new RuntimeException(e);
                  }

                  // Writes the processed bytes back into the mapped file.
                  for(int i = 0; i < ((byte[])localEntry.second).length; ++i) {
                     mBuffer.put((Integer)localEntry.first + i, ((byte[])localEntry.second)[i]);
                  }
               }

               // Advances over the fixed 46 bytes plus the name and extra field; a 20-byte name
               // with 4 extra bytes moves the offset by 70.
               centralDirOffset += 46 + fileNameLen + extraLen;
            }

            return;
         }
      }
   }

   /**
    * Returns 100 when the archive and the output JSON were both written, 200 when the zip lacks
    * the patch entry, and 300 on any failure, appending the cause to reason.
    */
   public final int patchApk(final File aPatchZip, boolean isObsolete, StringBuilder reason) {
      ZipFile zipFile = null;

      try {
         zipFile = new ZipFile(aPatchZip);
         final ZipEntry patchEntry = zipFile.getEntry(StringDecoder.decodeString(new byte[]{}, 68));
         if (patchEntry == null) {
            return 200;
         }

         String jsonText;
         // Obsolete mode still needs the patch entry to exist, but it takes the JSON text from a
         // file next to the archive, decoded with the default charset.
         if (isObsolete) {
            final File arscFile = new File(aPatchZip.getParentFile(), StringDecoder.decodeString(new byte[]{}, 160));
            if (!arscFile.exists()) {
               ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 104), StringDecoder.decodeString(new byte[]{}, 164) + arscFile.getAbsolutePath());
               reason.append(Base64Decryptor.decodeString(new byte[]{}, 171));
               reason.append(arscFile.getAbsolutePath());
               return 300;
            }

            FileInputStream fis = new FileInputStream(arscFile);
            FileChannel fileChannel = fis.getChannel();
            ByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileChannel.size());
            CharsetDecoder decoder = Charset.defaultCharset().newDecoder();
            CharBuffer charBuffer = decoder.decode(buffer.asReadOnlyBuffer());
            jsonText = charBuffer.toString();
            fileChannel.close();
            fis.close();
         } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            InputStream zipInputStream = zipFile.getInputStream(patchEntry);
            if (zipInputStream != null) {
               ReadableByteChannel zipChannel = Channels.newChannel(zipInputStream);
               WritableByteChannel outputChannel = Channels.newChannel(baos);
               ChannelUtils.copy(zipChannel, outputChannel);
               zipChannel.close();
               outputChannel.close();
            }

            jsonText = baos.toString();
         }

         if (TextUtils.isEmpty(jsonText)) {
            ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 102), Base64Decryptor.decodeString(new byte[]{}, 122).concat(String.valueOf(isObsolete)));
            reason.append(StringDecoder.decodeString(new byte[]{}, 203));
            reason.append(isObsolete);
            return 300;
         }

         // Two parses of the same text keep lookups in patchJson apart from the edits made to
         // outJson while resolving.
         JSONObject patchJson = new JSONObject(jsonText);
         JSONObject outJson = new JSONObject(jsonText);
         JSONArray allowsForRewritePathsArray = (JSONArray)patchJson.get(StringDecoder.decodeString(new byte[]{}, 96));
         final HashSet arscPaths = new HashSet();

         for(int i = 0; i < allowsForRewritePathsArray.length(); ++i) {
            arscPaths.add((String)allowsForRewritePathsArray.get(i));
         }

         final JSONObject resourceMap = (JSONObject)patchJson.get(Base64Decryptor.decodeString(new byte[]{}, 178));
         final JSONObject outMap = (JSONObject)outJson.get(StringDecoder.decodeString(new byte[]{}, 93));
         // A one-element array lets the anonymous resolver increment a count that the enclosing
         // method reads afterwards.
         final int[] counter = new int[]{0};

         ResourceResolver resolver = new ResourceResolver() {
            @Override
            public final int resolveId(int id) {
               // The key is a prefix plus the lowercase hex id without leading zeros, so
               // 0x7f010001 becomes 7f010001.
               String key = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 95)).append(Integer.toHexString(id)).toString();
               String resourceNameOriginal = (String)resourceMap.opt(key);
               if (resourceNameOriginal == null) {
                  return id;
               } else {
                  // The stored name is split in two; part 1 is passed as the resource name and
                  // part 0 as its type, looked up in the host package.
                  int newId = Zeus.getAppApplication().getResources().getIdentifier(resourceNameOriginal.split(Base64Decryptor.decodeString(new byte[]{}, 12))[1], resourceNameOriginal.split(Base64Decryptor.decodeString(new byte[]{}, 108))[0], Zeus.getAppApplication().getPackageName());
                  if (newId == 0) {
                     String splitPattern = StringDecoder.decodeString(new byte[]{}, 167);
                     // A result of 0 means not found, so the lookup is retried once with text in
                     // the name part replaced by a pattern.
                     newId = Zeus.getAppApplication().getResources().getIdentifier(resourceNameOriginal.split(splitPattern)[1].replaceAll(StringDecoder.decodeString(new byte[]{}, 30), Base64Decryptor.decodeString(new byte[]{}, 198)), resourceNameOriginal.split(Base64Decryptor.decodeString(new byte[]{}, 174))[0], Zeus.getAppApplication().getPackageName());
                  }

                  // Unresolved names keep the old id, so that spot in the entry data is left as it
                  // was.
                  if (newId == 0) {
                     ZeusLogger.w(StringDecoder.decodeString(new byte[]{}, 240), StringDecoder.decodeString(new byte[]{}, 25) + resourceNameOriginal);
                     return id;
                  } else {
                     String newKey = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 138)).append(Integer.toHexString(newId)).toString();
                     // The old key is dropped only while it still maps to this name, leaving it
                     // alone if an earlier resolution reused it for another name.
                     if (TextUtils.equals(outMap.optString(key), resourceNameOriginal)) {
                        outMap.remove(key);
                     }

                     try {
                        outMap.put(newKey, resourceNameOriginal);
                     } catch (Throwable e) {
                        ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 63), Base64Decryptor.decodeString(new byte[]{}, 205), e);
                     }

                     if (newId != id) {
                        ++counter[0];
                     }

                     return newId;
                  }
               }
            }

            @Override
            public final boolean shouldProcess(String path) {
               return arscPaths.contains(path);
            }
         };
         rewriteEntries(aPatchZip, arscPaths, resolver);
         ZeusLogger.d(StringDecoder.decodeString(new byte[]{}, 149), StringDecoder.decodeString(new byte[]{}, 163) + counter[0]);
         File outFile = new File(aPatchZip.getParentFile(), Base64Decryptor.decodeString(new byte[]{}, 45));
         if (!ChannelUtils.writeFile(outJson.toString(), outFile, reason)) {
            ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 187), Base64Decryptor.decodeString(new byte[]{}, 189) + reason.toString());
            reason.append(Base64Decryptor.decodeString(new byte[]{}, 81));
            return 300;
         }

         return 100;
      } catch (Throwable e) {
         ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 195), StringDecoder.decodeString(new byte[]{}, 106) + e.getMessage(), e);
         reason.append(Base64Decryptor.decodeString(new byte[]{}, 137));
         reason.append(e.getMessage());
         return 300;
      } finally {
         // Runs for early returns too, so the zip is closed on every path once it was opened.
         if (zipFile != null) {
            CloseUtils.closeQuietly(zipFile);
         }
      }
   }
}
