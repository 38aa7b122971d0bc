package com.jaltelio.novelmax.pagecore.pagercontent;

import com.jaltelio.novelmax.netdata.QdBook;

import listener.BtnInAnimListener;

final public class BookMapper implements BtnInAnimListener {
    public final QdELoader loader;
    public final int kind;

    public BookMapper(QdELoader ql, int paramInt) {
        super();
        this.kind = paramInt;
        this.loader=ql;
    }

    @Override
    final public Object apply(Object obj) {
        // kind has no effect here. Every call casts obj to QdBook and passes it to
        // QdELoader.mapBook.
        switch(this.kind){
            default:{
                return QdELoader.mapBook(loader,(QdBook) obj);
            }
        }
    }

}
