package com.jaltelio.novelmax.pagecore.pagercontent;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

final public class LoaderCallback implements io.reactivex.ObservableOnSubscribe, io.reactivex.SingleOnSubscribe {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * kind comes from v. In a(), 0 routes to onChapterSubscribe and any other value routes to
     * onPageSubscribe.
     */
    public LoaderCallback(PageLoader pl, int pid, int v) {
        super();
        this.kind = v;
        this.target=pl;
        this.value=pid;
    }

    /**
     * kind 2 marks the NetPageLoader form. d() casts target to NetPageLoader whatever kind is.
     */
    public LoaderCallback(NetPageLoader pl, int pid) {
        super();
        this.kind = 2;
        this.target=pl;
        this.value=pid;
    }

    @Override
    final public void subscribe(ObservableEmitter param2) {
        NetPageLoader.onLoadSubscribe((NetPageLoader)target,this.value,param2);
    }

    @Override
    final public void subscribe(SingleEmitter info) {
        switch(this.kind){
            case 0: {
                PageLoader.onChapterSubscribe((PageLoader)target,this.value,info);
                break;
            }
            default: {
                PageLoader.onPageSubscribe((PageLoader)target,this.value,info);
                break;
            }
        }
    }

}
