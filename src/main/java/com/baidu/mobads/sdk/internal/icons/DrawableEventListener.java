/*
 * Answers resource lookups carried by ad SDK events. run reads the event's type and a key entry
 * from the event's data map, uses the type to pick one of four lookup methods, and writes the
 * resulting resource id, or null, back into the same map under a result entry. drawableFor maps
 * keys to drawable ids through a chain of string comparisons against values produced by
 * StringDecoder and Base64Decryptor. The caller passes an event whose data map accepts puts, and
 * reads the answer from that map after run returns. The nested Keys class holds eighty string
 * constants that are built once when that class is first initialized.
 */
package com.baidu.mobads.sdk.internal.icons;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.qds.h.StringDecoder;

import java.util.Map;

import app.strings.codec.base64.Base64Decryptor;

/**
 * Holds no instance fields, so each run call depends only on the event it receives and on what the
 * two decoders return, and one instance can serve any number of events.
 */
public class DrawableEventListener implements IOAdEventListener {

    /**
     * These constants are filled by decoder calls during the static initialization of Keys. The
     * JVM runs that initialization once, on the first active use of Keys itself, and not when the
     * outer listener class loads.
     */
    public static class Keys {

        /**
         * Each constant pairs one of two decoders with an empty byte array and an int argument.
         * The same pair can appear under more than one name: key03 and key36 both use
         * Base64Decryptor with 214, and key25 and key33 both use StringDecoder with 236.
         */
        public static final String key01 = Base64Decryptor.decodeString(new byte[]{}, 112);
        public static final String key02 = StringDecoder.decodeString(new byte[]{}, 137);
        public static final String key03 = Base64Decryptor.decodeString(new byte[]{}, 214);
        public static final String key04 = StringDecoder.decodeString(new byte[]{}, 76);
        public static final String key05 = StringDecoder.decodeString(new byte[]{}, 53);
        public static final String key06 = Base64Decryptor.decodeString(new byte[]{}, 230);
        public static final String key07 = Base64Decryptor.decodeString(new byte[]{}, 23);
        public static final String key08 = StringDecoder.decodeString(new byte[]{}, 131);
        public static final String key09 = Base64Decryptor.decodeString(new byte[]{}, 191);
        public static final String key10 = Base64Decryptor.decodeString(new byte[]{}, 148);
        public static final String key11 = StringDecoder.decodeString(new byte[]{}, 12);
        public static final String key12 = Base64Decryptor.decodeString(new byte[]{}, 220);
        public static final String key13 = StringDecoder.decodeString(new byte[]{}, 72);
        public static final String key14 = StringDecoder.decodeString(new byte[]{}, 133);
        public static final String key15 = StringDecoder.decodeString(new byte[]{}, 1);
        public static final String key16 = StringDecoder.decodeString(new byte[]{}, 50);
        public static final String key17 = StringDecoder.decodeString(new byte[]{}, 152);
        public static final String key18 = Base64Decryptor.decodeString(new byte[]{}, 239);
        public static final String key19 = Base64Decryptor.decodeString(new byte[]{}, 247);
        public static final String key20 = StringDecoder.decodeString(new byte[]{}, 70);
        public static final String key21 = Base64Decryptor.decodeString(new byte[]{}, 25);
        public static final String key22 = StringDecoder.decodeString(new byte[]{}, 44);
        public static final String key23 = StringDecoder.decodeString(new byte[]{}, 107);
        public static final String key24 = Base64Decryptor.decodeString(new byte[]{}, 158);
        public static final String key25 = StringDecoder.decodeString(new byte[]{}, 236);
        public static final String key26 = Base64Decryptor.decodeString(new byte[]{}, 144);
        public static final String key27 = Base64Decryptor.decodeString(new byte[]{}, 218);
        public static final String key28 = Base64Decryptor.decodeString(new byte[]{}, 101);
        public static final String key29 = StringDecoder.decodeString(new byte[]{}, 88);
        public static final String key30 = Base64Decryptor.decodeString(new byte[]{}, 187);
        public static final String key31 = Base64Decryptor.decodeString(new byte[]{}, 178);
        public static final String key32 = Base64Decryptor.decodeString(new byte[]{}, 96);
        public static final String key33 = StringDecoder.decodeString(new byte[]{}, 236);
        public static final String key34 = Base64Decryptor.decodeString(new byte[]{}, 32);
        public static final String key35 = StringDecoder.decodeString(new byte[]{}, 172);
        public static final String key36 = Base64Decryptor.decodeString(new byte[]{}, 214);
        public static final String key37 = StringDecoder.decodeString(new byte[]{}, 229);
        public static final String key38 = Base64Decryptor.decodeString(new byte[]{}, 68);
        public static final String key39 = Base64Decryptor.decodeString(new byte[]{}, 105);
        public static final String key40 = StringDecoder.decodeString(new byte[]{}, 41);
        public static final String key41 = StringDecoder.decodeString(new byte[]{}, 19);
        public static final String key42 = StringDecoder.decodeString(new byte[]{}, 30);
        public static final String key43 = StringDecoder.decodeString(new byte[]{}, 150);
        public static final String key44 = Base64Decryptor.decodeString(new byte[]{}, 79);
        public static final String key45 = StringDecoder.decodeString(new byte[]{}, 225);
        public static final String key46 = Base64Decryptor.decodeString(new byte[]{}, 123);
        public static final String key47 = StringDecoder.decodeString(new byte[]{}, 136);
        public static final String key48 = Base64Decryptor.decodeString(new byte[]{}, 231);
        public static final String key49 = StringDecoder.decodeString(new byte[]{}, 77);
        public static final String key50 = StringDecoder.decodeString(new byte[]{}, 252);
        public static final String key51 = StringDecoder.decodeString(new byte[]{}, 167);
        public static final String key52 = Base64Decryptor.decodeString(new byte[]{}, 108);
        public static final String key53 = StringDecoder.decodeString(new byte[]{}, 222);
        public static final String key54 = StringDecoder.decodeString(new byte[]{}, 171);
        public static final String key55 = StringDecoder.decodeString(new byte[]{}, 140);
        public static final String key56 = Base64Decryptor.decodeString(new byte[]{}, 43);
        public static final String key57 = Base64Decryptor.decodeString(new byte[]{}, 110);
        public static final String key58 = StringDecoder.decodeString(new byte[]{}, 8);
        public static final String key59 = Base64Decryptor.decodeString(new byte[]{}, 143);
        public static final String key60 = Base64Decryptor.decodeString(new byte[]{}, 45);
        public static final String key61 = StringDecoder.decodeString(new byte[]{}, 68);
        public static final String key62 = StringDecoder.decodeString(new byte[]{}, 250);
        public static final String key63 = StringDecoder.decodeString(new byte[]{}, 173);
        public static final String key64 = StringDecoder.decodeString(new byte[]{}, 30);
        public static final String key65 = Base64Decryptor.decodeString(new byte[]{}, 0);
        public static final String key66 = StringDecoder.decodeString(new byte[]{}, 246);
        public static final String key67 = Base64Decryptor.decodeString(new byte[]{}, 153);
        public static final String key68 = StringDecoder.decodeString(new byte[]{}, 110);
        public static final String key69 = StringDecoder.decodeString(new byte[]{}, 165);
        public static final String key70 = StringDecoder.decodeString(new byte[]{}, 2);
        public static final String key71 = Base64Decryptor.decodeString(new byte[]{}, 246);
        public static final String key72 = StringDecoder.decodeString(new byte[]{}, 113);
        public static final String key73 = Base64Decryptor.decodeString(new byte[]{}, 113);
        public static final String key74 = StringDecoder.decodeString(new byte[]{}, 93);
        public static final String key75 = Base64Decryptor.decodeString(new byte[]{}, 87);
        public static final String key76 = Base64Decryptor.decodeString(new byte[]{}, 95);
        public static final String key77 = StringDecoder.decodeString(new byte[]{}, 214);
        public static final String key78 = StringDecoder.decodeString(new byte[]{}, 148);
        public static final String key79 = Base64Decryptor.decodeString(new byte[]{}, 133);
        public static final String key80 = StringDecoder.decodeString(new byte[]{}, 91);
    }

    // Maps a resource key to its drawable id; null when the key is not known.
    private Integer drawableFor(String key) {
        // Starts as null so that a key matching no branch, a null key included, comes back as
        // null.
        Integer id = null;

        // Each test calls a decoder again on every lookup and compares with the decoded constant
        // first, so a null key makes equals return false instead of throwing. The if-else chain
        // stops at the first match, so if two tests ever yield equal strings, only the earlier
        // branch can fire.
        if (StringDecoder.decodeString(new byte[]{}, 214).equals(key)) {
            // R.drawable fields are int resource ids from the generated Android R class; assigning
            // one to id autoboxes it to Integer.
            id = R.drawable.bd_bg_blur_white;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 60).equals(key)) {
            id = R.drawable.bd_bg_app_icon;
        } else if (StringDecoder.decodeString(new byte[]{}, 219).equals(key)) {
            id = R.drawable.bd_bg_hot_recommendation;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 180).equals(key)) {
            id = R.drawable.bd_bg_black_round_rectangle;
        } else if (StringDecoder.decodeString(new byte[]{}, 170).equals(key)) {
            id = R.drawable.bd_ic_video_play;
        } else if (StringDecoder.decodeString(new byte[]{}, 61).equals(key)) {
            id = R.drawable.bd_ic_stars;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 239).equals(key)) {
            id = R.drawable.bd_ic_fallback;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 200).equals(key)) {
            id = R.drawable.bd_ic_guide_circle;
        } else if (StringDecoder.decodeString(new byte[]{}, 148).equals(key)) {
            id = R.drawable.bd_ic_guide_finger;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 71).equals(key)) {
            id = R.drawable.bd_ic_white_play;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 178).equals(key)) {
            id = R.drawable.bd_ic_white_pause;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 185).equals(key)) {
            id = R.drawable.bd_ic_white_apo;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 130).equals(key)) {
            id = R.drawable.bd_ic_white_dl;
        } else if (StringDecoder.decodeString(new byte[]{}, 249).equals(key)) {
            id = R.drawable.bd_ic_white_link;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 9).equals(key)) {
            id = R.drawable.bd_ic_white_fullscreen_shrink;
        } else if (StringDecoder.decodeString(new byte[]{}, 167).equals(key)) {
            id = R.drawable.bd_ic_white_fullscreen_stretch;
        } else if (StringDecoder.decodeString(new byte[]{}, 178).equals(key)) {
            id = R.drawable.bd_ic_black_cross;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 105).equals(key)) {
            id = R.drawable.bd_ic_white_cross_dark_round;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 104).equals(key)) {
            id = R.drawable.bd_rsp_big_red_heart;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 118).equals(key)) {
            id = R.drawable.bd_rsp_small_red_heart;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 110).equals(key)) {
            id = R.drawable.bd_ic_gray_cross;
        } else if (StringDecoder.decodeString(new byte[]{}, 35).equals(key)) {
            id = R.drawable.bd_ic_light_gray_cross;
        } else if (StringDecoder.decodeString(new byte[]{}, 203).equals(key)) {
            id = R.drawable.bd_ic_white_cross;
        } else if (StringDecoder.decodeString(new byte[]{}, 101).equals(key)) {
            id = R.drawable.bd_ic_gray_complaints;
        } else if (StringDecoder.decodeString(new byte[]{}, 216).equals(key)) {
            id = R.drawable.bd_ic_gray_low_quality;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 66).equals(key)) {
            id = R.drawable.bd_ic_gray_repeat;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 146).equals(key)) {
            id = R.drawable.bd_ic_gray_unlike;
        } else if (StringDecoder.decodeString(new byte[]{}, 104).equals(key)) {
            id = R.drawable.bd_ic_white_ad_logo_gray_bg;
        } else if (StringDecoder.decodeString(new byte[]{}, 182).equals(key)) {
            id = R.drawable.bd_ic_white_bqt_logo_gray_bg;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 216).equals(key)) {
            id = R.drawable.bd_ic_white_shake_gesture;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 85).equals(key)) {
            id = R.drawable.bd_ic_arrow_up;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 253).equals(key)) {
            id = R.drawable.bd_ic_blue_no_ad;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 188).equals(key)) {
            id = R.drawable.bd_ic_fallback_gray;
        } else if (StringDecoder.decodeString(new byte[]{}, 72).equals(key)) {
            id = R.drawable.bd_ic_gift_box;
        } else if (StringDecoder.decodeString(new byte[]{}, 193).equals(key)) {
            id = R.drawable.bd_ic_gift_ribbon;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 62).equals(key)) {
            id = R.drawable.bd_ic_gold_star;
        } else if (StringDecoder.decodeString(new byte[]{}, 209).equals(key)) {
            id = R.drawable.bd_ic_gray_left_quot;
        } else if (StringDecoder.decodeString(new byte[]{}, 141).equals(key)) {
            id = R.drawable.bd_ic_gray_right_quot;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 122).equals(key)) {
            id = R.drawable.bd_ic_gray_star;
        } else if (StringDecoder.decodeString(new byte[]{}, 30).equals(key)) {
            id = R.drawable.bd_ic_half_gold_star;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 105).equals(key)) {
            id = R.drawable.bd_ic_orange_cross;
        } else if (StringDecoder.decodeString(new byte[]{}, 50).equals(key)) {
            id = R.drawable.bd_ic_twist_phone;
        } else if (StringDecoder.decodeString(new byte[]{}, 101).equals(key)) {
            id = R.drawable.bd_ic_white_ad_logo;
        } else if (StringDecoder.decodeString(new byte[]{}, 252).equals(key)) {
            id = R.drawable.bd_ic_white_answer_error;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 161).equals(key)) {
            id = R.drawable.bd_ic_white_answer_right;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 103).equals(key)) {
            id = R.drawable.bd_ic_white_cross_in_circle;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 232).equals(key)) {
            id = R.drawable.bd_ic_black_arrow_left;
        } else if (StringDecoder.decodeString(new byte[]{}, 181).equals(key)) {
            id = R.drawable.bd_ic_black_three_points;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 42).equals(key)) {
            id = R.drawable.bd_ic_gray_ad;
        } else if (StringDecoder.decodeString(new byte[]{}, 57).equals(key)) {
            id = R.drawable.bd_ic_gray_ad_logo;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 49).equals(key)) {
            id = R.drawable.bd_ic_gray_bqt_logo;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 210).equals(key)) {
            id = R.drawable.bd_ic_gray_cross_black_round;
        } else if (StringDecoder.decodeString(new byte[]{}, 123).equals(key)) {
            id = R.drawable.bd_ic_gray_cross_white_oval;
        } else if (StringDecoder.decodeString(new byte[]{}, 54).equals(key)) {
            id = R.drawable.bd_ic_gray_logo;
        } else if (StringDecoder.decodeString(new byte[]{}, 82).equals(key)) {
            id = R.drawable.bd_ic_slide_arrow_duplicate;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 245).equals(key)) {
            id = R.drawable.bd_ic_slide_arrow_point;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 173).equals(key)) {
            id = R.drawable.bd_ic_white_ad_gray_bg;
        } else if (StringDecoder.decodeString(new byte[]{}, 113).equals(key)) {
            id = R.drawable.bd_ic_white_arrow_left;
        } else if (StringDecoder.decodeString(new byte[]{}, 235).equals(key)) {
            id = R.drawable.bd_ic_white_arrow_right;
        } else if (StringDecoder.decodeString(new byte[]{}, 75).equals(key)) {
            id = R.drawable.bd_ic_white_bqt_gray_bg;
        } else if (StringDecoder.decodeString(new byte[]{}, 234).equals(key)) {
            id = R.drawable.bd_ic_white_bqt_logo;
        } else if (StringDecoder.decodeString(new byte[]{}, 69).equals(key)) {
            id = R.drawable.bd_ic_white_comments;
        } else if (StringDecoder.decodeString(new byte[]{}, 253).equals(key)) {
            id = R.drawable.bd_ic_white_cross_circle_shadow;
        } else if (StringDecoder.decodeString(new byte[]{}, 180).equals(key)) {
            id = R.drawable.bd_ic_white_finger_shadow;
        } else if (StringDecoder.decodeString(new byte[]{}, 89).equals(key)) {
            id = R.drawable.bd_ic_white_logo;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 207).equals(key)) {
            id = R.drawable.bd_ic_white_logo_gray_bg;
        } else if (StringDecoder.decodeString(new byte[]{}, 249).equals(key)) {
            id = R.drawable.bd_ic_white_pause_gray_round;
        } else if (StringDecoder.decodeString(new byte[]{}, 96).equals(key)) {
            id = R.drawable.bd_ic_white_replay;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 31).equals(key)) {
            id = R.drawable.bd_ic_white_replay_gray_round;
        } else if (StringDecoder.decodeString(new byte[]{}, 13).equals(key)) {
            // The speed icons follow the same pattern as every other branch: one decoded string
            // compared against key, and one drawable id on a match.
            id = R.drawable.bd_ic_white_speed075;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 205).equals(key)) {
            id = R.drawable.bd_ic_white_speed100;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 85).equals(key)) {
            id = R.drawable.bd_ic_white_speed125;
        } else if (StringDecoder.decodeString(new byte[]{}, 45).equals(key)) {
            id = R.drawable.bd_ic_white_speed150;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 38).equals(key)) {
            id = R.drawable.bd_ic_white_speed175;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 108).equals(key)) {
            id = R.drawable.bd_ic_white_speed200;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 91).equals(key)) {
            id = R.drawable.bd_ic_white_three_points;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 219).equals(key)) {
            id = R.drawable.bd_ic_white_voice;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 121).equals(key)) {
            id = R.drawable.bd_ic_white_voice_mute;
        } else if (StringDecoder.decodeString(new byte[]{}, 146).equals(key)) {
            id = R.drawable.bd_ic_yellow_dl_black_bg;
        } else if (Base64Decryptor.decodeString(new byte[]{}, 38).equals(key)) {
            id = R.drawable.bd_ic_yellow_lp_black_bg;
        }

        // run stores whatever comes back here, so null is the only way to report that the key is
        // unknown.
        return id;
    }

    /**
     * Takes the same key as drawableFor and follows the same contract: it returns a boxed id or
     * null, and run stores either one under the result entry.
     */
    private Integer findLabel(String key) {
        Integer id = null;
        return id;
    }

    /**
     * Same contract as drawableFor: the key read by run goes in, and a boxed id or null comes out
     * for run to store.
     */
    private Integer findColor(String key) {
        Integer id = null;
        return id;
    }

    /**
     * Same contract as drawableFor: the key read by run goes in, and a boxed id or null comes out
     * for run to store.
     */
    private Integer findAnimation(String key) {
        Integer id = null;
        return id;
    }

    // Resolves the requested key by event type and writes the resulting id (or null) back into the event data.
    @Override
    public void run(IOAdEvent event) {
        // A null event is ignored. Nothing is read or written, so the caller finds no result
        // entry.
        if (null != event) {
            Integer id = null;
            // The type chooses the kind of resource to look up, and the key entry in the data map
            // names the resource itself.
            String type = event.getType();
            // The data map is both input and output: the key is read from it and the result is put
            // back into it. It must therefore be non-null, or map.get throws NullPointerException,
            // and it must accept put for the result to be delivered.
            Map<String, Object> map = event.getData();
            // The cast throws ClassCastException if the entry holds something other than a String.
            // A missing entry gives a null key, which each lookup answers with null.
            String key = (String) map.get(StringDecoder.decodeString(new byte[]{}, 5));
            // Exactly one lookup runs, chosen by the first matching test. A type that matches none
            // of the four leaves id null. The decoded constant is the receiver of equals, so a
            // null type falls through without throwing. For example, if type equals the value
            // tested here and key equals the value tested in the second drawable branch, id
            // becomes R.drawable.bd_bg_app_icon and that id is stored as the result.
            if (Base64Decryptor.decodeString(new byte[]{}, 255).equals(type)) {
                id = drawableFor(key);
            } else if (Base64Decryptor.decodeString(new byte[]{}, 121).equals(type)) {
                id = findLabel(key);
            } else if (Base64Decryptor.decodeString(new byte[]{}, 40).equals(type)) {
                id = findColor(key);
            } else if (StringDecoder.decodeString(new byte[]{}, 68).equals(type)) {
                // The animation lookup is tried last; any other type skips the lookups entirely
                // and leads to a null result.
                id = findAnimation(key);
            }
            // Both branches write the same entry. After any non-null event, the map therefore
            // holds the result key, mapped either to the id or to an explicit null. A caller can
            // check whether the key is present to tell a processed event from one that was never
            // handled.
            if (null != id) {
                // The result entry is named by StringDecoder with argument 12, a different call
                // from the StringDecoder call with 5 that named the key entry read above, so the
                // input key and the output id are kept under separate entries.
                map.put(StringDecoder.decodeString(new byte[]{}, 12), id);
            } else {
                // Storing null needs a map that permits null values. A map that rejects them
                // throws NullPointerException here whenever the lookup found nothing.
                map.put(StringDecoder.decodeString(new byte[]{}, 12), null);
            }
        }
    }

}
