/*
 * Holds a single int studyPage, set by the constructor but left public and mutable.
 */
package com.jaltelio.novelmax.pagecore;

public class QdBgPage {
    public int studyPage;

    public QdBgPage(int studyPage) {
        this.studyPage = studyPage;
    }
}
