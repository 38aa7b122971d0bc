package com.jaltelio.novelmax.pagecore.pagercontent;

import com.jaltelio.novelmax.netdata.QdBook;

import io.reactivex.functions.Function;

final public class BookMapper implements Function {
    public final QdTxtLoader loader;
    public final int kind;

    public BookMapper(QdTxtLoader loader, int kind) {
        super();
        this.kind = kind;
        this.loader=loader;
    }

    @Override
    final public Object apply(Object obj) {
        // kind has no effect here. Every call casts obj to QdBook and passes it to
        // QdTxtLoader.mapBook.
        switch(this.kind){
            default:{
                return QdTxtLoader.mapBook(loader,(QdBook) obj);
            }
        }
    }

}
