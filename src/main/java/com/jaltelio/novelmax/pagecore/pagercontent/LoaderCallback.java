/*
 * Wraps a loader and a position as an RxJava subscribe source, so that subscribing hands the
 * emitter to a static handler on PageLoader or NetPageLoader along with that position; the fields
 * are final and each constructor sets them once.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

final public class LoaderCallback implements io.reactivex.ObservableOnSubscribe, io.reactivex.SingleOnSubscribe {
    public final int kind;
    public final Object target;
    /**
     * Position passed unchanged as the second argument of every handler call.
     */
    public final int value;

    /**
     * In subscribe(SingleEmitter), kind 0 routes to onChapterSubscribe and any other value routes to
     * onPageSubscribe.
     */
    public LoaderCallback(PageLoader loader, int pos, int kind) {
        super();
        this.kind = kind;
        this.target=loader;
        this.value=pos;
    }

    /**
     * kind 2 marks the NetPageLoader form. subscribe(ObservableEmitter) casts target to NetPageLoader whatever kind is.
     */
    public LoaderCallback(NetPageLoader loader, int pos) {
        super();
        this.kind = 2;
        this.target=loader;
        this.value=pos;
    }

    @Override
    final public void subscribe(ObservableEmitter emitter) {
        NetPageLoader.onLoadSubscribe((NetPageLoader)target,this.value,emitter);
    }

    @Override
    final public void subscribe(SingleEmitter emitter) {
        // The kind 2 set by the NetPageLoader constructor also falls to the default branch here.
        switch(this.kind){
            case 0: {
                PageLoader.onChapterSubscribe((PageLoader)target,this.value,emitter);
                break;
            }
            default: {
                PageLoader.onPageSubscribe((PageLoader)target,this.value,emitter);
                break;
            }
        }
    }

}
