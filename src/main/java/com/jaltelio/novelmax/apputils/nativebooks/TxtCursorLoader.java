/*
 * Maps a loader id to its CursorLoader: id 1 (ALL_BOOK_FILE) yields a LocalTxtLoader, while any
 * other id, say 2, leaves the loader null and throws IllegalArgumentException.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

public class TxtCursorLoader{
    public static final int ALL_BOOK_FILE = 1;

    public static CursorLoader create(Context context,int id,Bundle args){
        CursorLoader cursorLoader = null;
        switch (id){
            case ALL_BOOK_FILE:
                cursorLoader = new LocalTxtLoader(context);
                break;
        }

        if(cursorLoader!=null){
          return cursorLoader;
        }else{
          throw new IllegalArgumentException("The id of Loader is invalid!");
        }
    }
}
