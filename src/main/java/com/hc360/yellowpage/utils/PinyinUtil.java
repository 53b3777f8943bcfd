/*
 * Turns Chinese text into lowercase toneless pinyin and into phone keypad (T9) digit strings.
 * Every method walks the text one char at a time and asks pinyin4j for that char's readings in the
 * format from createPinyinFormat. It keeps only the first reading and leaves chars that have no
 * reading as they are. toT9Digit then maps letters to keypad digits. A null text throws a
 * NullPointerException, and empty text gives an empty result.
 */
package com.hc360.yellowpage.utils;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    public static List<String> toPinyinList(List<String> strList){
        List<String> pinyinList = new ArrayList<>();
        // A string whose conversion throws is skipped, so the output can be shorter than the input
        // and positions no longer line up.
        for (String text : strList) {
            try {
                pinyinList.add(PinyinUtil.toPinyin(text));
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
        }
        return pinyinList;
    }

    public static String toPinyin(String text) throws BadHanyuPinyinOutputFormatCombination {
        String pinyin = "";
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(charArray[i], createPinyinFormat());
            if ( pinyinArray != null) {
                // Polyphonic characters use the first reading only; for example 北京 gives beijing,
                // and a char with no reading, such as 'A', is kept as 'A'.
                pinyin = pinyin + pinyinArray[0];
            } else {
                pinyin = pinyin + charArray[i];
            }
        }
        return pinyin;
    }

    public static String toPinyinInitials(String text) throws BadHanyuPinyinOutputFormatCombination{
        String pinyin = "";
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(charArray[i], createPinyinFormat());
            if ( pinyinArray != null) {
                // Takes the first letter of each reading: 北京a gives bja.
                pinyin = pinyin + pinyinArray[0].substring(0,1);
            } else {
                pinyin = pinyin + charArray[i];
            }
        }
        return pinyin;
    }

    public static String[] toT9Array(String text) throws BadHanyuPinyinOutputFormatCombination {
        // One slot per input char, so slot i holds the keypad digits of char i only.
        String [] t9Array = new String[text.toCharArray().length];
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(charArray[i], createPinyinFormat());
            if ( pinyinArray != null) {
                // Each letter of the reading becomes a digit: 北 reads bei, giving 234, and 京 reads
                // jing, giving 5464, so 北京 yields {234, 5464}.
                char[] pinyinC =  pinyinArray[0].toCharArray();
                for (int j = 0; j < pinyinC.length; j++) {
                    if(t9Array[i] == null) t9Array[i] = "";
                    t9Array[i] = t9Array[i] + toT9Digit(pinyinC[j]);
                }
            } else {
                if(t9Array[i] == null) t9Array[i] = "";
                // A char with no reading still fills its slot, as one digit: 'a' gives 2 and a
                // digit char gives 0.
                t9Array[i] = t9Array[i] + toT9Digit(charArray[i]);
            }
        }
        return t9Array;
    }

    public static String toT9Code(String text) throws BadHanyuPinyinOutputFormatCombination{
        String t9Code= "";
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i], createPinyinFormat());
            if ( pinyinArray != null) {
                char[] pinyinC =  pinyinArray[0].toCharArray();
                for (int j = 0; j < pinyinC.length; j++) {
                    t9Code = t9Code + toT9Digit(pinyinC[j]);
                }
            } else {
                // Same digits as toT9Array but joined into one string: 北京 gives 2345464.
                t9Code = t9Code + toT9Digit(chars[i]);
            }
        }
        return t9Code;
    }

    public static String toT9Initials(String text) throws BadHanyuPinyinOutputFormatCombination{
        String initials = "";
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(charArray[i], createPinyinFormat());
            if ( pinyinArray != null) {
                // Only the first letter of each reading is mapped: 北京 gives 25.
                initials = initials + toT9Digit(pinyinArray[0].substring(0,1).charAt(0));
            } else {
                initials = initials + toT9Digit(charArray[i]);
            }
        }
        return initials;
    }

    private static HanyuPinyinOutputFormat createPinyinFormat(){
        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as u followed by a colon, so 绿 reads lu:, and toT9Digit turns the colon
        // into 0, giving 580.
        pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);
        return pinyinFormat;
    }

    /**
     * Maps lowercase a to z onto the standard phone keypad; every other char, including uppercase
     * letters, digits, spaces and the colon from ü, gives 0.
     */
    private static char toT9Digit(char pinyinChar){
        switch (pinyinChar){
            case 'a':
            case 'b':
            case 'c':return '2';
            case 'd':
            case 'e':
            case 'f':return '3';
            case 'g':
            case 'h':
            case 'i':return '4';
            case 'j':
            case 'k':
            case 'l':return '5';
            case 'm':
            case 'n':
            case 'o':return '6';
            case 'p':
            case 'q':
            case 'r':
            case 's':return '7';
            case 't':
            case 'u':
            case 'v':return '8';
            case 'w':
            case 'x':
            case 'y':
            case 'z':return '9';
            default: return '0';
        }
    }
}
