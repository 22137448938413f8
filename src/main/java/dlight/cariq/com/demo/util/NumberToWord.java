/*
 * Spells a number by recursion on its size. Below 20 it uses ONES, below 100 it uses TENS plus
 * ONES, below 1000 it uses hundreds plus the rest, and above that it uses the largest thousand
 * scale that fits.
 */
package dlight.cariq.com.demo.util;

/**
 * Spells a number in lower-case English words, e.g. 21 gives "twenty one".
 */
public class NumberToWord {
    private static final String[] ONES = {"zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};
    private static final String[] SCALES = {"thousand", "million", "billion", "trillion",
            "quadrillion", "quintillion"};

    public static String convert(long number) {
        if (number < 0) {
            return "minus " + convert(-number);
        }
        if (number < 20) {
            return ONES[(int) number];
        }
        if (number < 100) {
            // E.g. 45: TENS[4] is "forty" and 45 % 10 is 5, giving "forty five". 40 gives just
            // "forty".
            return TENS[(int) (number / 10)] + (number % 10 != 0 ? " " + ONES[(int) (number % 10)] : "");
        }
        if (number < 1000) {
            return ONES[(int) (number / 100)] + " hundred" + (number % 100 != 0 ? " " + convert(number % 100) : "");
        }
        long unit = 1000;
        int scale = 0;
        // Finds the largest power of 1000 not above the number. E.g. for 1234567, 1234567 / 1000
        // is 1234, so unit becomes 1000000 and scale becomes 1. Then 1234567 / 1000000 is 1,
        // giving "one million" followed by 234567 spelled out.
        while (number / unit >= 1000) {
            unit *= 1000;
            scale++;
        }
        return convert(number / unit) + " " + SCALES[scale] + (number % unit != 0 ? " " + convert(number % unit) : "");
    }
}
