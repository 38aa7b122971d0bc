/*
 * Serializable book record with public String fields, a double star value and a list of tag
 * strings.
 */
package com.jaltelio.novelmax.netdata.fl;

import java.io.Serializable;
import java.util.List;

public class FlDetailBook implements Serializable {
    public String _id;
    public String author;
    public String bigClass;
    public String bookName;
    public String cover;
    public String intro;
    public double star;
    public String subClass;
    public List<String> tag;
}
