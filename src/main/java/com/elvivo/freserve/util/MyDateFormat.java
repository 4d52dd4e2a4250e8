/*
 * Formats dates with SimpleDateFormat and turns timestamp strings into short relative labels. The
 * relative-time methods parse the input, take the difference from the current time, and return the
 * first minute, hour or day bucket that contains it, or a date once it is beyond five days. The
 * other helpers compare string prefixes of text in DEFAULT_FORMAT with today's date. Each call
 * makes a new formatter, so no formatter instance is shared.
 */
package com.elvivo.freserve.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyDateFormat {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_YMDHMS = "yyyyMMddHHmmssS";

    public static String format(Date date) {
        // Uses the default locale and time zone; a null date is not handled here, unlike
        // formatDateToString.
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_FORMAT);
        return df.format(date);
    }

    public static String format(Date date, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    public static class TimeCalculation  {


        public static String getHowLongDistance(String timeString) {
            return calHowLongDistance(timeString, DEFAULT_FORMAT);
        }

        /**
         * Delegates to the outer class's private calHowLongDistanceNoEnd, which a nested class is
         * allowed to call.
         */
        public static String getHowLongDistanceNoEnd(String timeString){
            return  calHowLongDistanceNoEnd(timeString,DEFAULT_FORMAT);
        }

        public static String getHowLongDistance(String timeString, String format) {
            return calHowLongDistance(timeString, format);
        }

        /**
         * cp is now minus the parsed time. If parsing fails the input string is returned as it
         * is. A cp of exactly 0, and any future time, matches no bucket and
         * returns "1小时前". The same happens for exact whole-minute values such as 60000.
         */
        private static String calHowLongDistance(String timeString, String format) {
            Calendar calendar = Calendar.getInstance();
            long currentMill = calendar.getTimeInMillis();

            SimpleDateFormat df = new SimpleDateFormat(format);
            try {
                calendar.setTime(df.parse(timeString));
            } catch (ParseException e) {
                e.printStackTrace();
                return timeString;
            }

            long paramMill = calendar.getTimeInMillis();

            // Both values are longs, so the subtraction works in milliseconds without int
            // overflow.
            long cp = currentMill - paramMill;

            if (cp <= 3600000) {
                long start = 0;
                long end = 60000;
                // Bucket i covers the open range ((i-1) minutes, i minutes), so cp = 90000 skips
                // i=1 (0 to 60000) and matches i=2, giving "2分钟前" followed by the parsed time as
                // HH:mm.
                for (int i = 1; i <= 60; i++) {
                    if (cp > start && cp < end) {
                        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                        // The label and the clock time are joined with no separator, e.g.
                        // "2分钟前14:03".
                        return i + "分钟前" + df1.format(calendar.getTime());
                    } else {
                        start = end;
                        end += 60000;
                    }
                }
                return "1小时前";
            } else if (cp > 3600000 && cp <= 86400000) {
                long start = 3600000;
                long end = 3600000 * 2;
                for (int i = 1; i <= 24; i++) {
                    if (cp > start && cp < end) {
                        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                        return i + "小时前" + df1.format(calendar.getTime());
                    } else {
                        start = end;
                        end += 3600000;
                    }
                }
                // Reached when no hour bucket matches, for example an exact whole-hour cp such as
                // 7200000, or exactly 86400000.
                return "1天前";
            } else if (cp > 86400000 && cp <= 5 * 86400000) {
                long start = 86400000;
                long end = 86400000 * 2;
                for (int i = 1; i <= 5; i++) {
                    if (cp > start && cp < end) {
                        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                        return i + "天前" + df1.format(calendar.getTime());
                    } else {
                        start = end;
                        end += 86400000;
                    }
                }
                return "5天前";
            } else {
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                return df1.format(calendar.getTime());
            }
        }

        /**
         * Expects time in DEFAULT_FORMAT with at least 16 characters; a shorter string makes
         * substring throw StringIndexOutOfBoundsException.
         */
        public static String getDemandCreateTime(String time) {
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
            String currentTime = sdf.format(current);
            // Characters 0 to 10 are yyyy-MM-dd, so equal prefixes mean the same calendar day;
            // characters 11 to 16 are HH:mm.
            if (currentTime.substring(0, 10).equals(time.substring(0, 10))) {//如果是今天发出的，则显示为“今天 xx：xx”
                return "今天 " + time.substring(11, 16);
            } else {
                return time.substring(0, 16);//否则直接去时间就行。
            }
        }

        /**
         * Expects the same DEFAULT_FORMAT text of at least 16 characters as getDemandCreateTime,
         * and picks one of three prefix cuts.
         */
        public static String getCommentTime(String time) {
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
            String currentTime = sdf.format(current);
            if (currentTime.substring(0, 10).equals(time.substring(0, 10))) {//如果是今天发出的，则去直接显示为 xx:xx
                return time.substring(11, 16);
            } else if (currentTime.substring(0, 4).equals(time.substring(0, 4))) {//如果和今年是同一年，则直接取时间：xx-xx xx:xx
                // Characters 5 to 16 give "MM-dd HH:mm", dropping the year when it matches the
                // current one.
                return time.substring(5, 16);
            } else {
                return time.substring(0, 16);
                //如果不是本年，则直接显示：xxxx-xx-xx xx:xx
            }

        }
    }
    /**
     * Uses the same buckets and parse fallback as calHowLongDistance, but each label has no HH:mm
     * suffix, and times older than five days are shown as "MM月dd日".
     */
    private static String calHowLongDistanceNoEnd(String timeString, String format) {
        Calendar calendar = Calendar.getInstance();
        long currentMill = calendar.getTimeInMillis();

        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            calendar.setTime(df.parse(timeString));
        } catch (ParseException e) {
            e.printStackTrace();
            return timeString;
        }

        long paramMill = calendar.getTimeInMillis();

        long cp = currentMill - paramMill;

        if (cp <= 3600000) {
            long start = 0;
            long end = 60000;
            for (int i = 1; i <= 60; i++) {
                if (cp > start && cp < end) {
                    SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                    return i + "分钟前" ;
                } else {
                    start = end;
                    end += 60000;
                }
            }
            return "1小时前";
        } else if (cp > 3600000 && cp <= 86400000) {
            long start = 3600000;
            long end = 3600000 * 2;
            for (int i = 1; i <= 24; i++) {
                if (cp > start && cp < end) {
                    SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                    return i + "小时前" ;
                } else {
                    start = end;
                    end += 3600000;
                }
            }
            return "1天前";
        } else if (cp > 86400000 && cp <= 5 * 86400000) {
            long start = 86400000;
            long end = 86400000 * 2;
            for (int i = 1; i <= 5; i++) {
                if (cp > start && cp < end) {
                    SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                    return i + "天前";
                } else {
                    start = end;
                    end += 86400000;
                }
            }
            return "5天前";
        } else {
            SimpleDateFormat df1 = new SimpleDateFormat("MM月dd日");
            return df1.format(calendar.getTime());
        }
    }

    /**
     * 将日期转化为字符串，日期为空时取当前时间
     */
    public static String formatDateToString(Date date, String format) {
        // A null date is replaced with the current time before formatting.
        if (date == null)
            date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

}
