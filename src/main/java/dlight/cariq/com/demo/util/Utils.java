/*
 * Groups stateless static helpers: text hashing, null-or-empty checks, date arithmetic and
 * formatting, density conversion and small dialog builders. They share no state, so each can be
 * called on its own in any order.
 */
package dlight.cariq.com.demo.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * SHA-256 of the text as lower-case hex, e.g. the key of a user's record.
     */
    public static String getHash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            StringBuilder hex = new StringBuilder();
            // The text is encoded as UTF-8 before hashing, so the same string gives the same
            // digest on every device.
            for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two hex digits with any leading zero kept, so the result is
                // always 64 characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Whole days from one date to the other; a part day counts as a whole one. E.g. Friday noon
     * to the last instant of Sunday gives 3.
     */
    public static long daysBetweenDates(Date from, Date to) {
        // The millisecond gap is divided by a fixed 24 hours and then rounded up, e.g. 36 hours
        // gives 1.5 and then 2. A negative gap of under a day gives 0.
        return (long) Math.ceil((to.getTime() - from.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static <K, V> List<V> getObjectList(HashMap<K, V> map) {
        // This is a new list, so edits to it leave the map alone. Its order follows the HashMap's
        // iteration, not insertion order.
        return new ArrayList<>(map.values());
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * English name of the date's weekday, e.g. "Friday".
     */
    public static String dayName(Date date) {
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
    }

    public static void showConfirmDialog(Context context, String title, String message, String positiveText,
                                         DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative) {
        // The negative button is always labelled Cancel.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton("Cancel", negative)
                .show();
    }

    public static DialogInterface.OnClickListener getCancelDialogInterface() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }
}
