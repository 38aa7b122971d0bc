package com.jaltelio.novelmax.netdata;

/**
 * firstTime starts empty and zjCount starts at zero, while lastZj, upTime and _id start null.
 */
public class SaveRefresh {
    public String lastZj;//最新章节名称
    public String upTime;//最近更新时间
    public String firstTime="";//刷新时间
    public int zjCount=0;//更新次数
    public String _id;//书籍ID
}
