package com.jaltelio.novelmax.pagecore.pagercontent;

import java.util.List;

/**
 * kind 0 holds a List for NetPageLoader.onLinesLoaded. kind 1 holds a ContentPage for
 * ContentPage.onPosted. The constructor sets which one.
 */
final public class ContentTaskRunnable implements Runnable{

    public final int kind;
    public final Object target;

    public ContentTaskRunnable(List paramList) {
        super();
        this.kind=0;
        this.target=paramList;
    }

    public ContentTaskRunnable(ContentPage paramContentPage) {

        this.kind=1;
        this.target=paramContentPage;
    }

    @Override
    final public void run(){
        switch(this.kind){
            case 0:{
                List localObject= (List) target;
                NetPageLoader.onLinesLoaded( localObject);
                break;
            }
            default:{
                ContentPage pg=(ContentPage) target;
                ContentPage.onPosted(pg);
                break;
            }
        }
    }



}
