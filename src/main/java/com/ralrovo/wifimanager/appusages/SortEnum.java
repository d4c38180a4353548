/*
 * Lists the sort periods with integer codes 0 to 7. getSortEnum maps a code back to its constant
 * and returns TODAY for any code outside that range.
 */
package com.ralrovo.wifimanager.appusages;

public enum  SortEnum {
    TODAY(0),YESTERDAY(1),THIS_WEEK(2),MONTH(3),THIS_YEAR(4),ITERATE_WEEKLY(5),ITERATE_MONTHLY(6)
    ,CUSTOM_DATE(7);
    /**
     * A package-visible code set by the constructor, which matches the value that getSortEnum maps
     * back to this constant.
     */
    int sort = 0;
   private SortEnum(int sort){
        this.sort = sort;
    }

    public static SortEnum getSortEnum(int value){
        switch(value){
            case 0:return TODAY;
            case 1:return YESTERDAY;
            case 2:return THIS_WEEK;
            case 3:return MONTH;
            case 4:return THIS_YEAR;
            case 5:return ITERATE_WEEKLY;
            case 6:return ITERATE_MONTHLY;
            case 7:return CUSTOM_DATE;
            default: return TODAY;
        }
    }
}
