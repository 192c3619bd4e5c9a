/*
 * Converts a Date to its epoch-millisecond Long and back, passing null through in both directions
 * so a missing date stays missing.
 */
package com.pritador.instalib.database.converters;

import java.util.Date;

public final class DateConverter {
    public final Long convertDateToLong(Date date) {
        Long time;
        if (date != null) {
            time = date.getTime();
        } else {
            time = null;
        }

        return time;
    }

    public final Date convertLongToDate(Long time) {
        Date date;
        if (time == null) {
            date = null;
        } else {
            date = new Date(time);
        }

        return date;
    }
}
