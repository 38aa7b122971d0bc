package com.jaltelio.novelmax.pagecore.pagercontent;

import io.reactivex.ObservableEmitter;

final public class QdELoaderAction implements io.reactivex.ObservableOnSubscribe {
    public final QdTxtLoader loader;
    public final int kind;

    public QdELoaderAction(QdTxtLoader ql, int paramInt) {
        super();
        this.kind = paramInt;
        this.loader=ql;
    }

    @Override
    final public void subscribe(ObservableEmitter param2) {
        // 0 routes to onBookSubscribe and 1 to onCatalogSubscribe. Any other value goes to
        // onContentSubscribe.
        switch(this.kind){
            case 0:{
                QdTxtLoader.onBookSubscribe(loader,param2);
                break;
            }
            case 1:{
                QdTxtLoader.onCatalogSubscribe(loader,param2);
                break;
            }
            default:{
                QdTxtLoader.onContentSubscribe(loader,param2);
                break;
            }
        }
    }

}
