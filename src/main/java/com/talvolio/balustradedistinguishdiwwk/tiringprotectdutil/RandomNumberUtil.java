/*
 * Produces random ints within fixed ranges, eight digits from nextLargeNumber and six digits from
 * nextSmallNumber, both through randomInRange. The modulo there folds nextInt(max) into 0 to
 * max-min, and adding min shifts it into min to max.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import java.util.Random;

public class RandomNumberUtil {

    private static int LARGE_MIN = 10000000;
    private static int LARGE_MAX = 99999999;
    private static int SMALL_MIN = 100000;
    private static int SMALL_MAX = 999999;

    private String label = "ndbqtwgreosy";
    private float scaleFactor = 2702f;
    private float offsetValue = 63114f;

    /**
     * 生成随机大数
     * @return
     */
    public static int nextLargeNumber() {
        return randomInRange(LARGE_MAX, LARGE_MIN);
    }

    /**
     * 生成随机六位数
     * @return
     */
    public static int nextSmallNumber() {
        return randomInRange(SMALL_MAX, SMALL_MIN);
    }

    /**
     * 产生随机数
     * @param max  区间上限
     * @param min  区间下线
     * @return
     */
    public static int randomInRange(int max, int min) {
        Random random = new Random();
        // For example, with max 999999 and min 100000, a draw of 950000 gives 950000 % 900000 =
        // 50000, plus 100000 = 150000. max must be positive or nextInt throws.
        return random.nextInt(max) % (max - min + 1) + min;
    }
}
