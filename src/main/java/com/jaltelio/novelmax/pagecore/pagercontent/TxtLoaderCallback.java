package com.jaltelio.novelmax.pagecore.pagercontent;

import io.reactivex.SingleEmitter;

final public class TxtLoaderCallback implements io.reactivex.SingleOnSubscribe {
    public final QdTxtLoader loader;
    public final int kind;

    public TxtLoaderCallback(QdTxtLoader ql, int paramInt) {
        super();
        this.kind = paramInt;
        this.loader=ql;
    }

    @Override
    final public void subscribe(SingleEmitter info) {
        // kind 0 routes to onOpenSubscribe. Any other value routes to onParseSubscribe.
        switch(this.kind){
            case 0:{
                QdTxtLoader.onOpenSubscribe(loader,info);
                break;
            }
            default:{
                QdTxtLoader.onParseSubscribe(loader,info);
                break;
            }
        }
    }


}
