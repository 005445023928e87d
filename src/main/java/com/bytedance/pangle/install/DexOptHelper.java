/*
 * Static helpers shared by the install steps: naming output files from a dex path, building and
 * running the optimizer command line, and checking that outputs exist and validate. Output names
 * depend on the file's suffix and on whether the SDK level is at least 26. buildCommand also
 * embeds the current process name, which currentProcessName reads by reflection.
 */
package com.bytedance.pangle.install;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.pangle.util.RuntimeUtils;
import com.qds.h.StringDecoder;

import java.io.File;
import java.util.ArrayList;

import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

public final class DexOptHelper {
   /**
    * Passed as type to buildCommand: 1 adds an argument chosen by RuntimeUtils.isArt, 2 adds a
    * fixed one.
    */
   public static int TYPE_PRIMARY = 1;
   public static int TYPE_SECONDARY = 2;

   public static SharedPreferences getPrefs(Context context) {
      // Mode 0 is Context.MODE_PRIVATE.
      return context.getApplicationContext().getSharedPreferences(StringDecoder.o00o0Oo(new byte[]{}, 235), 0);
   }

   public static String currentProcessName() {
      String name = null;

      try {
         // Any failure in the reflective call leaves name null, which buildCommand then appends as
         // the text "null".
         name = (String)MethodUtils.invokeStaticMethod(Class.forName(StringDecoder.o00o0Oo(new byte[]{}, 186)), StringDecoder.o00o0Oo(new byte[]{}, 254));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return name;
   }

   public static String resolveName(String path) {
      // If the separator is absent, lastIndexOf gives -1 and the +1 makes the substring start at
      // 0, so the whole path is kept.
      String name = path.substring(path.lastIndexOf(StringDecoder.o00o0Oo(new byte[]{}, 39)) + 1);
      int suffixIndex = name.lastIndexOf(StringDecoder.o00o0Oo(new byte[]{}, 84));
      // A name without the suffix marker makes suffixIndex -1, and substring(-1) throws
      // StringIndexOutOfBoundsException.
      String suffix = name.substring(suffixIndex);
      String replacement;
      if (Build.VERSION.SDK_INT >= 26) {
         replacement = StringDecoder.o00o0Oo(new byte[]{}, 226);
      } else {
         replacement = StringDecoder.o00o0Oo(new byte[]{}, 28);
      }

      // Three cases: one suffix leaves the name unchanged, two others are swapped for the
      // replacement, and any other suffix has the replacement appended.
      if (!StringDecoder.o00o0Oo(new byte[]{}, 134).equals(suffix)) {
         if (!StringDecoder.o00o0Oo(new byte[]{}, 211).equals(suffix) && !StringDecoder.o00o0Oo(new byte[]{}, 218).equals(suffix)) {
            name = StringBuilderHelper.join(name, replacement);
         } else {
            name = name.replace(suffix, replacement);
         }
      }

      return name;
   }

   public static boolean runDexopt(String dexPath, String outputPath) {
      int type = TYPE_PRIMARY;
      // Unlike DexInstaller, this path uses TYPE_PRIMARY.
      return ShellRunner.runCommand(buildCommand(dexPath, outputPath, type));
   }

   public static boolean checkFilesExist(String dir, String... paths) {
        // Returns true for an empty argument list and false at the first output that is missing
        // under dir.
        for (String s : paths) {
            if (!StringBuilderHelper.fileExists(StringBuilderHelper.newBuilder(dir).append(File.separator).append(resolveName(s)).toString())) {
                return false;
            }
        }

      return true;
   }

   public static boolean checkFileValid(String... paths) {
      // Only the first path is checked.
      for(int index = 0; index <= 0; ++index) {
         String path = paths[0];
         File file = new File(path);
         // Both existence and FileValidator.validate must pass; an empty argument array throws
         // ArrayIndexOutOfBoundsException at paths[0].
         if (!file.exists() || !FileValidator.validate(file)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Element order: the program, four extra arguments on API 24 and up, a process-name argument, a
    * type argument, then the dex and output arguments. For example, API 23 with TYPE_SECONDARY
    * gives 5 elements and API 24 or higher gives 9; any other type value drops one.
    */
   public static String[] buildCommand(String dexPath, String outputPath, int type) {
      ArrayList command = new ArrayList();
      command.add(StringDecoder.o00o0Oo(new byte[]{}, 44));
      if (Build.VERSION.SDK_INT >= 24) {
         command.add(StringDecoder.o00o0Oo(new byte[]{}, 226));
         command.add(StringDecoder.o00o0Oo(new byte[]{}, 145));
         command.add(StringDecoder.o00o0Oo(new byte[]{}, 232));
         command.add(StringDecoder.o00o0Oo(new byte[]{}, 174));
      }

      StringBuilder builder;
      builder = new StringBuilder(StringDecoder.o00o0Oo(new byte[]{}, 28));
      builder.append(currentProcessName());
      command.add(builder.toString());
      String arg;
      if (type == TYPE_PRIMARY) {
         if (RuntimeUtils.isArt()) {
            arg = StringDecoder.o00o0Oo(new byte[]{}, 30);
         } else {
            arg = StringDecoder.o00o0Oo(new byte[]{}, 127);
         }

         command.add(arg);
      } else if (type == TYPE_SECONDARY) {
         arg = StringDecoder.o00o0Oo(new byte[]{}, 85);
         command.add(arg);
      }

      arg = StringDecoder.o00o0Oo(new byte[]{}, 68);
      // String.valueOf turns a null path into the text "null", not an exception.
      String dexValue = String.valueOf(dexPath);
      builder = new StringBuilder(arg);
      builder.append(dexValue);
      command.add(builder.toString());
      arg = StringDecoder.o00o0Oo(new byte[]{}, 151);
      String outputValue = String.valueOf(outputPath);
      builder = new StringBuilder(arg);
      builder.append(outputValue);
      command.add(builder.toString());
      String[] result = new String[command.size()];
      return (String[])command.toArray(result);
   }

   /**
    * Unlike resolveName, works on the full path rather than its last segment, and returns either
    * the suffix itself, the replacement alone, or the whole path with the replacement appended.
    */
   public static String convertName(String path) {
      int suffixIndex = path.lastIndexOf(StringDecoder.o00o0Oo(new byte[]{}, 144));
      String suffix = path.substring(suffixIndex);
      String replacement;
      if (Build.VERSION.SDK_INT >= 26) {
         replacement = StringDecoder.o00o0Oo(new byte[]{}, 113);
      } else {
         replacement = StringDecoder.o00o0Oo(new byte[]{}, 228);
      }

      if (StringDecoder.o00o0Oo(new byte[]{}, 111).equals(suffix)) {
         // Returns just the suffix, not the path, so the caller's result is prefix plus this
         // suffix.
         return suffix;
      } else {
         if (!StringDecoder.o00o0Oo(new byte[]{}, 116).equals(suffix) && !StringDecoder.o00o0Oo(new byte[]{}, 48).equals(suffix)) {
            suffix = StringBuilderHelper.join(path, replacement);
         } else {
            suffix = replacement;
         }

         return suffix;
      }
   }
}
