/*
 * Holds a table that maps bracketed emoticon names such as "[微笑]" to drawable resource ids; a
 * static initializer fills it when the class loads. The name array and the map list the same 86
 * names in the same order, and the LinkedHashMap keeps that insertion order when iterated. Both
 * fields are public, mutable and static, so a change made through one is seen by every user but is
 * not copied to the other.
 */
package com.selvitec.project.mmy.utils;

import com.selvitec.project.mmy.R;

import java.util.LinkedHashMap;

/**
 * <p>
 * 表情名称与表情图片资源的对应表
 * </p>
 */
public class EmotionUtils {
    /**
     * Display order of the names, 86 entries. Index i matches the i-th key inserted into
     * EMOTION_STATIC_MAP, so looking up emoticonData[i] in the map gives the drawable for that
     * position.
     */
    public static String[] emoticonData = {"[微笑]", "[调皮]", "[呲牙]", "[疑问]", "[得意]"
            , "[奋斗]", "[鼓掌]", "[害羞]", "[憨笑]", "[犯困]"
            , "[坏笑]", "[惊讶]", "[可爱]", "[可怜]", "[抠鼻]"
            , "[睡]", "[偷笑]", "[再见]", "[嘘]", "[尴尬]"
            , "[饥饿]", "[色]", "[衰]", "[委屈]", "[惊恐]"
            , "[晕]", "[奸笑]", "[鄙视]", "[闭嘴]", "[擦汗]"
            , "[想哭]", "[抓狂]", "[酷]", "[困]", "[流汗]"
            , "[哭]", "[难过]", "[捶打]", "[亲亲]", "[糗大了]"
            , "[发怒]", "[哼]", "[嘴唇]", "[爱心]", "[心碎]"
            , "[晚安]", "[吃饭]", "[钻戒]", "[猪头]", "[抱抱]"
            , "[药]", "[爆惊]", "[鞭炮]", "[OK]", "[赞]"
            , "[握手]", "[抱拳]", "[胜利]", "[Rock]", "[NO]"
            , "[灯笼]", "[气球]", "[奶瓶]", "[飞机]", "[咖啡]"
            , "[汽车]", "[K歌]", "[玫瑰花]", "[啤酒]", "[大兵]"
            , "[太阳]", "[礼物]", "[發]", "[蛋糕]", "[雨伞]"
            , "[祈祷]", "[青蛙]", "[棒棒糖]", "[帅]", "[双喜]"
            , "[面条]", "[下雨]", "[西瓜]", "[熊猫]", "[喝彩]", "[多云]"};

    /**
     * Maps each name to its drawable id. A get needs the exact bracketed text and returns null for
     * an unknown name, so a caller that unboxes the result to int must check for null first.
     */
    public static LinkedHashMap<String, Integer> EMOTION_STATIC_MAP = new LinkedHashMap<String, Integer>();

    static {

        // Entries are put in the same order as emoticonData. A repeated put of one name would
        // overwrite the earlier id and leave the map shorter than the array; the names here have
        // no repeats.
        EMOTION_STATIC_MAP.put("[微笑]", R.drawable.em_1);
        EMOTION_STATIC_MAP.put("[调皮]", R.drawable.em_2);
        EMOTION_STATIC_MAP.put("[呲牙]", R.drawable.em_3);
        EMOTION_STATIC_MAP.put("[疑问]", R.drawable.em_4);
        EMOTION_STATIC_MAP.put("[得意]", R.drawable.em_5);
        EMOTION_STATIC_MAP.put("[奋斗]", R.drawable.em_6);
        EMOTION_STATIC_MAP.put("[鼓掌]", R.drawable.em_7);
        EMOTION_STATIC_MAP.put("[害羞]", R.drawable.em_8);
        EMOTION_STATIC_MAP.put("[憨笑]", R.drawable.em_9);
        EMOTION_STATIC_MAP.put("[犯困]", R.drawable.em_10);
        EMOTION_STATIC_MAP.put("[坏笑]", R.drawable.em_11);
        EMOTION_STATIC_MAP.put("[惊讶]", R.drawable.em_12);
        EMOTION_STATIC_MAP.put("[可爱]", R.drawable.em_13);
        EMOTION_STATIC_MAP.put("[可怜]", R.drawable.em_14);
        EMOTION_STATIC_MAP.put("[抠鼻]", R.drawable.em_15);
        EMOTION_STATIC_MAP.put("[睡]", R.drawable.em_16);
        EMOTION_STATIC_MAP.put("[偷笑]", R.drawable.em_17);
        EMOTION_STATIC_MAP.put("[再见]", R.drawable.em_18);
        EMOTION_STATIC_MAP.put("[嘘]", R.drawable.em_19);
        // This name uses a resource outside the em_N sequence, which shifts the numbering of every
        // entry after it.
        EMOTION_STATIC_MAP.put("[尴尬]", R.drawable.emotion_ganga);
        // From here on, the resource number is one less than the 1-based position: [饥饿] is entry
        // 21 but em_20, and [多云], entry 86, is em_85.
        EMOTION_STATIC_MAP.put("[饥饿]", R.drawable.em_20);
        EMOTION_STATIC_MAP.put("[色]", R.drawable.em_21);
        EMOTION_STATIC_MAP.put("[衰]", R.drawable.em_22);
        EMOTION_STATIC_MAP.put("[委屈]", R.drawable.em_23);
        EMOTION_STATIC_MAP.put("[惊恐]", R.drawable.em_24);
        EMOTION_STATIC_MAP.put("[晕]", R.drawable.em_25);
        EMOTION_STATIC_MAP.put("[奸笑]", R.drawable.em_26);
        EMOTION_STATIC_MAP.put("[鄙视]", R.drawable.em_27);
        EMOTION_STATIC_MAP.put("[闭嘴]", R.drawable.em_28);
        EMOTION_STATIC_MAP.put("[擦汗]", R.drawable.em_29);
        EMOTION_STATIC_MAP.put("[想哭]", R.drawable.em_30);
        EMOTION_STATIC_MAP.put("[抓狂]", R.drawable.em_31);
        EMOTION_STATIC_MAP.put("[酷]", R.drawable.em_32);
        EMOTION_STATIC_MAP.put("[困]", R.drawable.em_33);
        EMOTION_STATIC_MAP.put("[流汗]", R.drawable.em_34);
        EMOTION_STATIC_MAP.put("[哭]", R.drawable.em_35);
        EMOTION_STATIC_MAP.put("[难过]", R.drawable.em_36);
        EMOTION_STATIC_MAP.put("[捶打]", R.drawable.em_37);
        EMOTION_STATIC_MAP.put("[亲亲]", R.drawable.em_38);
        EMOTION_STATIC_MAP.put("[糗大了]", R.drawable.em_39);
        EMOTION_STATIC_MAP.put("[发怒]", R.drawable.em_40);
        EMOTION_STATIC_MAP.put("[哼]", R.drawable.em_41);
        EMOTION_STATIC_MAP.put("[嘴唇]", R.drawable.em_42);
        EMOTION_STATIC_MAP.put("[爱心]", R.drawable.em_43);
        EMOTION_STATIC_MAP.put("[心碎]", R.drawable.em_44);
        EMOTION_STATIC_MAP.put("[晚安]", R.drawable.em_45);
        EMOTION_STATIC_MAP.put("[吃饭]", R.drawable.em_46);
        EMOTION_STATIC_MAP.put("[钻戒]", R.drawable.em_47);
        EMOTION_STATIC_MAP.put("[猪头]", R.drawable.em_48);
        EMOTION_STATIC_MAP.put("[抱抱]", R.drawable.em_49);
        EMOTION_STATIC_MAP.put("[药]", R.drawable.em_50);
        EMOTION_STATIC_MAP.put("[爆惊]", R.drawable.em_51);
        EMOTION_STATIC_MAP.put("[鞭炮]", R.drawable.em_52);
        // Latin keys compare case-sensitively, so "[ok]" or "[rock]" finds nothing.
        EMOTION_STATIC_MAP.put("[OK]", R.drawable.em_53);
        EMOTION_STATIC_MAP.put("[赞]", R.drawable.em_54);
        EMOTION_STATIC_MAP.put("[握手]", R.drawable.em_55);
        EMOTION_STATIC_MAP.put("[抱拳]", R.drawable.em_56);
        EMOTION_STATIC_MAP.put("[胜利]", R.drawable.em_57);
        EMOTION_STATIC_MAP.put("[Rock]", R.drawable.em_58);
        EMOTION_STATIC_MAP.put("[NO]", R.drawable.em_59);
        EMOTION_STATIC_MAP.put("[灯笼]", R.drawable.em_60);
        EMOTION_STATIC_MAP.put("[气球]", R.drawable.em_61);
        EMOTION_STATIC_MAP.put("[奶瓶]", R.drawable.em_62);
        EMOTION_STATIC_MAP.put("[飞机]", R.drawable.em_63);
        EMOTION_STATIC_MAP.put("[咖啡]", R.drawable.em_64);
        EMOTION_STATIC_MAP.put("[汽车]", R.drawable.em_65);
        EMOTION_STATIC_MAP.put("[K歌]", R.drawable.em_66);
        EMOTION_STATIC_MAP.put("[玫瑰花]", R.drawable.em_67);
        EMOTION_STATIC_MAP.put("[啤酒]", R.drawable.em_68);
        EMOTION_STATIC_MAP.put("[大兵]", R.drawable.em_69);
        EMOTION_STATIC_MAP.put("[太阳]", R.drawable.em_70);
        EMOTION_STATIC_MAP.put("[礼物]", R.drawable.em_71);
        // The key uses the traditional character 發, so a lookup written with the simplified 发 does
        // not match.
        EMOTION_STATIC_MAP.put("[發]", R.drawable.em_72);
        EMOTION_STATIC_MAP.put("[蛋糕]", R.drawable.em_73);
        EMOTION_STATIC_MAP.put("[雨伞]", R.drawable.em_74);
        EMOTION_STATIC_MAP.put("[祈祷]", R.drawable.em_75);
        EMOTION_STATIC_MAP.put("[青蛙]", R.drawable.em_76);
        EMOTION_STATIC_MAP.put("[棒棒糖]", R.drawable.em_77);
        EMOTION_STATIC_MAP.put("[帅]", R.drawable.em_78);
        EMOTION_STATIC_MAP.put("[双喜]", R.drawable.em_79);
        EMOTION_STATIC_MAP.put("[面条]", R.drawable.em_80);
        EMOTION_STATIC_MAP.put("[下雨]", R.drawable.em_81);
        EMOTION_STATIC_MAP.put("[西瓜]", R.drawable.em_82);
        EMOTION_STATIC_MAP.put("[熊猫]", R.drawable.em_83);
        EMOTION_STATIC_MAP.put("[喝彩]", R.drawable.em_84);
        // Last of the 86 entries. A new emoticon needs a put here and a matching element at the
        // same position in emoticonData.
        EMOTION_STATIC_MAP.put("[多云]", R.drawable.em_85);
    }

}
