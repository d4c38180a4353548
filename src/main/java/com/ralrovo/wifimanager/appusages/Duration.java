/*
 * Maps the integer period constants to upper-case labels. The value 4 yields "YEAR" although no
 * constant names it, and any other value falls back to "TODAY".
 */
package com.ralrovo.wifimanager.appusages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Duration {
    /**
     * A source-only marker for parameters that take one of the period constants. It is dropped at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DURATION{}
    public static final int TODAY=0;
    public static final int YESTERDAY=1;
    public static final int WEEK=2;
    public static final int MONTH=3;
    public static String getCurrentReableDay(@DURATION int day){
        switch(day){
            case TODAY:
                return "TODAY";
            case YESTERDAY:
                return "YESTERDAY";
            case WEEK:
                return "WEEK";
            case MONTH:
                return "MONTH";
            case 4:
                return "YEAR";
            default:
                return "TODAY";
        }
    }
}
