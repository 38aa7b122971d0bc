/*
 * RxJava Single source that hands its QdTxtLoader and the emitter to QdTxtLoader.onOpenSubscribe
 * when kind is 0, and to onParseSubscribe for any other kind.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import io.reactivex.SingleEmitter;

final public class TxtLoaderCallback implements io.reactivex.SingleOnSubscribe {
    public final QdTxtLoader loader;
    public final int kind;

    public TxtLoaderCallback(QdTxtLoader loader, int kind) {
        super();
        this.kind = kind;
        this.loader=loader;
    }

    @Override
    final public void subscribe(SingleEmitter emitter) {
        switch(this.kind){
            case 0:{
                QdTxtLoader.onOpenSubscribe(loader,emitter);
                break;
            }
            default:{
                QdTxtLoader.onParseSubscribe(loader,emitter);
                break;
            }
        }
    }


}
