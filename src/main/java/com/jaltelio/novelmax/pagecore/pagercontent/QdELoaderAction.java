/*
 * RxJava observable source that, on subscribe, passes its QdTxtLoader and the emitter to one of
 * three static QdTxtLoader handlers chosen by kind: 0 for the book, 1 for the catalog, and any
 * other value for content.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import io.reactivex.ObservableEmitter;

final public class QdELoaderAction implements io.reactivex.ObservableOnSubscribe {
    public final QdTxtLoader loader;
    public final int kind;

    public QdELoaderAction(QdTxtLoader loader, int kind) {
        super();
        this.kind = kind;
        this.loader=loader;
    }

    @Override
    final public void subscribe(ObservableEmitter emitter) {
        switch(this.kind){
            case 0:{
                QdTxtLoader.onBookSubscribe(loader,emitter);
                break;
            }
            case 1:{
                QdTxtLoader.onCatalogSubscribe(loader,emitter);
                break;
            }
            default:{
                QdTxtLoader.onContentSubscribe(loader,emitter);
                break;
            }
        }
    }

}
