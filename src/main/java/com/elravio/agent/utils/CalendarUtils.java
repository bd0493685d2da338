/*
 * Turns server date text into a Calendar and into display text with SimpleDateFormat in the
 * device's default locale, and checks whether a Calendar falls on the current day.
 */
package com.elravio.agent.utils;

import com.elravio.agent.utils.constants.S;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarUtils {

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat instance is shared between
     * threads; throws ParseException when the start of value does not match pattern.
     */
    public static Calendar parseDate(String value, String pattern) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(value));
        return calendar;
    }

    /**
     * A server date ("yyyy-MM-dd") and time ("HH:mm:ss") as "dd MMM yyyy, HH:mm"; S.empty_strip
     * when they cannot be read.
     */
    public static String getDefaultDateTimeFormat(String date, String time) {
        try {
            // Date and time are joined with one space to match the pattern; a null argument
            // becomes the text "null" and fails the parse.
            Calendar calendar = parseDate(date + " " + time, "yyyy-MM-dd HH:mm:ss");
            return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(calendar.getTime());
        } catch (Exception e) {
            return S.empty_strip;
        }
    }

    public static boolean isToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        // Checks the year as well, because DAY_OF_YEAR alone would also match the same day in
        // other years.
        return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }
}
