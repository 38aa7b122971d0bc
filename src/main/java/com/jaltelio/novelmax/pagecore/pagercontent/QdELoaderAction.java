package com.jaltelio.novelmax.pagecore.pagercontent;

import presenter.BookPresenterImpl;

final public class QdELoaderAction implements io.reactivex.a_2 {
    public final QdELoader loader;
    public final int kind;

    public QdELoaderAction(QdELoader ql, int paramInt) {
        super();
        this.kind = paramInt;
        this.loader=ql;
    }

    @Override
    final public void d(BookPresenterImpl param2) {
        // 0 routes to onBookSubscribe and 1 to onCatalogSubscribe. Any other value goes to
        // onContentSubscribe.
        switch(this.kind){
            case 0:{
                QdELoader.onBookSubscribe(loader,param2);
                break;
            }
            case 1:{
                QdELoader.onCatalogSubscribe(loader,param2);
                break;
            }
            default:{
                QdELoader.onContentSubscribe(loader,param2);
                break;
            }
        }
    }

}
