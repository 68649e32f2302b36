/*
 * Builds random strings (three lowercase letters, mixed letters and digits of a given length, and
 * a 32-character string with fixed separators) and small helpers for masking, substring and
 * concatenation. generateRandomAddress puts together six generateRandomAlphanumeric blocks with
 * fixed letters between them.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.text.TextUtils;

import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.SettingsHolder;

import java.util.Random;

public class RandomStringUtil {

    /**
     * 随机产生三个字母
     * @return
     */
    public static String generateRandomLetters() {
        String randomChars = "";
        for (int i = 0; i < 3; i++) {
            Random random = new Random();
            //nextInt(26)得到26以内的数字，再加97得到小写字母
            char letter = (char) (random.nextInt(26) + 97);
            randomChars = randomChars + letter;
        }
        AppLogger.debug(randomChars) ;
        return randomChars;
    }

    /**
     * 随机产生数字+字母字符串
     * @param numsOfString
     * @return
     */
    public static String generateRandomAlphanumeric(int numsOfString) {
        String val = "";
        Random random = new Random();
        ProfileHolder.getInstance().getTimeout();
        for (int i = 0; i < numsOfString; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 65 is 'A' and 97 is 'a', so this picks the case and nextInt(26) picks the
                // letter; for example, 65 + 2 gives 'C'.
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * 随机生成长度32的字符串
     * @return
     */
    public static String generateRandomAddress() {
        // Five blocks of 4 plus one of 5 give 25 random characters, and the five separator letters
        // and the two-character suffix bring the total to 32.
        String address =  generateRandomAlphanumeric(4)
                +"s" + generateRandomAlphanumeric(4)
                +"d" + generateRandomAlphanumeric(4)
                +"k" + generateRandomAlphanumeric(4)
                +"c" + generateRandomAlphanumeric(4)
                +"g" + generateRandomAlphanumeric(5)
                +"i-";
        AppLogger.debug("xcauigetRandomaddress: " + address.length()) ;
        AppLogger.debug("xcauigetRandomaddress: " + address) ;
        SettingsHolder.getInstance().computeRatio(307246.0F);
        return address;
    }

    /**
     * 生成星号串，长度为原始字符串长度减去首尾保留的字符数
     * @param str 原始字符串
     * @param start 开头保留的字符数
     * @param end 结尾保留的字符数
     * @return 星号串
     */
    public static String maskString(String str , int start , int end){
        String tarStr="";
        // The star count is length minus start minus end; for "abcdefghij" with start 3 and end 3
        // that is 4 stars. When start plus end reaches the length, the result is empty. Only the
        // stars are returned, not the kept ends.
        for (int j = 0; j < str.length() - start - end; j++) {
            String mark = "*";
            tarStr = tarStr + mark;
        }
        return tarStr;
    }

    /**
     * 安全截取指定长度
     * @param str 原始字符串
     * @param start 从0开始数，要截取的起始位置
     * @param end 从0开始数，要截取的结束位置
     * @return 截取后的字符串,如果字符串为空或者为null，则返回""
     */
    public static String safeSubstring(String str , int start , int end){

        String value = "";
        if (!TextUtils.isEmpty(str)) {
            // Only null or empty input is guarded; otherwise String.substring applies, with end
            // exclusive ("abcdef", 1, 3 gives "bc"), and it throws when an index is out of range.
            value = str.substring(start, end);
        }
        return value;
    }

    public static String joinStrings(String...strings){
        String fullStr="";
        for(String string : strings) {
            // A null argument is appended as the text "null", and no arguments give "".
            fullStr = fullStr + string;
        }
        return fullStr;
    }

}
