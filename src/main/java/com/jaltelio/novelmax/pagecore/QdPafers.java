/*
 * Plain holder of public fields for position, selection, title and text colours, a back-cover flag
 * and two int resource fields.
 */
package com.jaltelio.novelmax.pagecore;

public class QdPafers {
    public int position;
    public boolean selected;
    public int titleColor;
    public boolean isBackCover;
    public int backHolderResource;
    public int backResource;
    public int textColor;
}
