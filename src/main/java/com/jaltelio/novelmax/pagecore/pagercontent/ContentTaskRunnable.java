package com.jaltelio.novelmax.pagecore.pagercontent;

import java.util.List;

/**
 * kind 0 holds a List for NetPageLoader.onLinesLoaded. kind 1 holds a ContentPage for
 * ContentPage.onPosted. The constructor sets which one.
 */
final public class ContentTaskRunnable implements Runnable{

    public final int kind;
    public final Object target;

    public ContentTaskRunnable(List list) {
        super();
        this.kind=0;
        this.target=list;
    }

    public ContentTaskRunnable(ContentPage page) {

        this.kind=1;
        this.target=page;
    }

    @Override
    final public void run(){
        switch(this.kind){
            case 0:{
                NetPageLoader.onLinesLoaded((List) target);
                break;
            }
            default:{
                ContentPage.onPosted((ContentPage) target);
                break;
            }
        }
    }



}
