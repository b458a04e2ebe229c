/*
 * Captures the current date and time once, in the default time zone, when the object is
 * constructed. Each part is exposed as a zero-padded text field, plus an English three-letter
 * weekday. The fields are not refreshed, so a new instance is needed to get a new time.
 */
package com.dalvivo.pesquisa.rebatedor;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Data e hora correntes formatadas em campos de texto
 */
public final class DateTimeNow implements Serializable {

    private Calendar now;

    public String year, year2;
    public String month;
    public String day;
    public String hour;
    public String minute;
    public String second;
    public String mili;
    public String dayOfWeek;
    private int iDayOfWeek;

    /**
     * Cria uma instancia com a Data e Hora correntes
     */
    public DateTimeNow() {
        now = Calendar.getInstance(TimeZone.getDefault());
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        year = String.format(Locale.ENGLISH, "%04d", now.get(Calendar.YEAR));
        // Drops the first two characters of the padded year, leaving its last two digits.
        year2 = year.substring(2);
        // Calendar.MONTH counts from 0, so January (0) becomes "01".
        month = String.format(Locale.ENGLISH, "%02d", now.get(Calendar.MONTH)+1);
        day = String.format(Locale.ENGLISH, "%02d", now.get(Calendar.DAY_OF_MONTH));
        hour = String.format(Locale.ENGLISH, "%02d", now.get(Calendar.HOUR_OF_DAY));
        minute = String.format(Locale.ENGLISH, "%02d", now.get(Calendar.MINUTE));
        second = String.format(Locale.ENGLISH, "%02d", now.get(Calendar.SECOND));
        // Padded to three digits, so 7 ms becomes "007".
        mili = String.format(Locale.ENGLISH, "%03d", now.get(Calendar.MILLISECOND));
        iDayOfWeek = now.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so one of these cases always
        // matches.
        switch (iDayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeek = "SUN";
                break;
            case Calendar.MONDAY:
                dayOfWeek = "MON";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "TUE";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "WED";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "THU";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "FRI";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "SAT";
                break;
        }
    }
}
