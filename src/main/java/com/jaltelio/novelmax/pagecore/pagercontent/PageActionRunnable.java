/*
 * Runnable that delivers one int to a target picked by the constructor: kind 0 calls
 * NetPageLoader.onPosted with it, and kind 1 sets it as the progress of the view returned by the
 * activity's qidianBottom.getSbCharBg().
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import com.jaltelio.novelmax.ui.activity.QiDianActivity;

final public class PageActionRunnable implements Runnable{
    public final int kind;
    public final int value;
    public final Object target;

    public PageActionRunnable(NetPageLoader target, int value) {
        this.kind=0;
        this.target = target;
        this.value = value;
    }

    public PageActionRunnable(QiDianActivity target, int value) {
        this.kind=1;
        this.target = target;
        this.value = value;
    }

    @Override
    final public void run(){
        // Any kind other than 0 is treated as the activity form, and target is cast to
        // QiDianActivity.
        switch(this.kind){
            case 0:{
                NetPageLoader.onPosted((NetPageLoader)this.target, this.value);
                break;
            }
            default:{
                QiDianActivity act = (QiDianActivity) target;
                act.qidianBottom.getSbCharBg().setProgress(value);
                break;
            }
        }
    }
}
