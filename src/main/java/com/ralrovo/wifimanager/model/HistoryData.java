/*
 * Plain record of one history entry: a numeric id, plus download, upload and date held as strings.
 */
package com.ralrovo.wifimanager.model;

public class HistoryData {
    public int id;
    public String download;
    public String upload;
    public String date;
}
