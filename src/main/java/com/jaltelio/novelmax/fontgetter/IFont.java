package com.jaltelio.novelmax.fontgetter;

import io.reactivex.Scheduler;

/**
 * 缓存小说
 * 1,beginFont开始缓存
 * 2,endFont结束
 */
public interface IFont {


    /**
     * 开始下载
     */
    void beginFont(Scheduler scheduler);

    /**
     * 结束下载
     */
    void endFont();

    /**
     * 下载章节
     */
    void fontInPend(FontChapters fontChapters);

    /**
     * 等待下载
     */
    void fontPending(FontBean fontBean);

    /**
     * 下载失败
     */
    void loseFont(FontBean fontBean);

    /**
     * 停止下载
     */
    void stopFont(FontBean fontBean);

    //查看进度
    void seeProgress(FontBean fontBean);

    /**
     * 任务的标识。
     */
    int getId();

    /**
     * 是否已没有待下载的章节。
     */
    boolean isEnd();

    /**
     * 是否是正在下载
     */
    boolean isFontSave();

    /**
     * 下载任务的信息
     */
    FontBean getFontBean();
}
