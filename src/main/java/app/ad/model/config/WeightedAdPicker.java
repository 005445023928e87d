/*
 * Picks one ad at random from a JSON config that holds an array of ad items and an array of
 * weights at matching indexes. Each item's chance is its weight divided by the weight total. The
 * result pairs the chosen item's ad ID with its ad space, and -1 stands for a missing key. Any
 * failure, such as a missing array, arrays of different lengths, non-numeric weights or a zero
 * total, is logged and returns (-1, -1).
 */
package app.ad.model.config;

import android.util.Pair;

import com.qds.h.StringDecoder;

import java.util.Random;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedAdPicker {
    public static Pair<Integer, Integer> pickWeighted(String jsonConfig) {
        try {
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 69),
                    Base64Decryptor.decodeString(new byte[]{}, 54) + jsonConfig);
            JSONObject config = new JSONObject(jsonConfig);
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 218),
                    StringDecoder.decodeString(new byte[]{}, 156) + config);

            // optJSONArray returns null when the key is missing, and the length() call below then
            // throws, which the catch block turns into (-1, -1).
            JSONArray adItemList = config.optJSONArray(StringDecoder.decodeString(new byte[]{}, 232));

            JSONArray weightList = config.optJSONArray(StringDecoder.decodeString(new byte[]{}, 224));
            // 校验数据合法性
            if (weightList.length() != adItemList.length()) {
                // Arrays of different lengths are thrown as an error here and logged by the catch
                // block below.
                throw new Exception(StringDecoder.decodeString(new byte[]{}, 125));
            }
            // No items means nothing can be picked, so both values are -1.
            if (adItemList.length() == 0) {
                return new Pair<>(-1, -1);
            } else if (adItemList.length() == 1) {
                JSONObject adItem = adItemList.getJSONObject(0);
                int adId = adItem.optInt(Base64Decryptor.decodeString(new byte[]{}, 1), -1);
                int adSpace = adItem.optInt(StringDecoder.decodeString(new byte[]{}, 182), -1);
                return new Pair<>(adId, adSpace);
            }
            // 计算总权重
            int sum = 0;
            for (int i = 0; i < weightList.length(); i++) {
                // getInt throws on a weight that is not numeric, which ends in (-1, -1). Very
                // large weights can overflow the int total.
                sum += weightList.getInt(i);
            }
            // 生成随机数（范围：0 ~ sum-1）
            int rand = new Random().nextInt(sum);
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 2),
                    Base64Decryptor.decodeString(new byte[]{}, 204) + sum);
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 84),
                    Base64Decryptor.decodeString(new byte[]{}, 124) + rand);

            // 累计权重比较
            int currentWeightSum = 0;
            // Item i is picked when rand falls below its running total. For example, weights [3,
            // 1, 6] give a sum of 10: rand 0 to 2 picks item 0, rand 3 picks item 1, and rand 4 to
            // 9 picks item 2, which works out to 30%, 10% and 60%.
            for (int i = 0; i < weightList.length(); i++) {
                // 累计当前权重
                currentWeightSum += weightList.getInt(i);
                // The last running total equals sum and rand is always below sum, so the loop
                // always returns by its last index. A negative weight can lower the running total
                // so that an item is never picked. For example, with weights [5, -2, 7] item 1 is
                // never chosen.
                if (rand < currentWeightSum) {
                    // 选中第 i 个元素
                    JSONObject selectedItem = adItemList.getJSONObject(i);
                    // optInt falls back to -1 when the selected item lacks either key, so one half
                    // of the pair can be -1 while the other is valid.
                    int adId = selectedItem.optInt(Base64Decryptor.decodeString(new byte[]{}, 154), -1);
                    int adSpace = selectedItem.optInt(Base64Decryptor.decodeString(new byte[]{}, 101), -1);

                    Logger2.debugMessageChecked(
                            StringDecoder.decodeString(new byte[]{}, 131),
                            Base64Decryptor.decodeString(new byte[]{}, 58)
                                    + adId);
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 59),
                            Base64Decryptor.decodeString(new byte[]{}, 160) + adSpace);
                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 49),
                            StringDecoder.decodeString(new byte[]{}, 115) + i);
                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 79),
                            StringDecoder.decodeString(new byte[]{}, 95) + weightList.getInt(i));
                    return new Pair<>(adId, adSpace);
                }
            }
        } catch (Exception e) {
            // Logs the message together with the exception. Execution then falls through to the
            // (-1, -1) result.
            Logger2.debugWithThrowable(Base64Decryptor.decodeString(new byte[]{}, 151),
                    StringDecoder.decodeString(new byte[]{}, 126)
                            + e.getMessage(),
                    e);
        }
        // Reached only after an exception, since every path without one returns earlier.
        return new Pair<>(-1, -1);
    }
}
