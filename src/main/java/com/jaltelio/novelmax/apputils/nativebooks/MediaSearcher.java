/*
 * Starts a background query for book files through the activity's LoaderManager and delivers the
 * parsed file list to a listener. The loader id TxtCursorLoader.ALL_BOOK_FILE makes the factory
 * build a LocalTxtLoader, whose parseData turns the finished cursor into files for the callback.
 */
package com.jaltelio.novelmax.apputils.nativebooks;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class MediaSearcher {

    public interface MediaSearchListener{
        void onSearchSuccess(List<File> files);
    }

    public static void getAllBooksInMedia(FragmentActivity context,MediaSearchListener mediaSearchListener){
        // 初始化Loader管理器
        LoaderManager loaderManager = context.getSupportLoaderManager();
        // initLoader reuses an existing loader with this id instead of starting a new query.
        loaderManager.initLoader(TxtCursorLoader.ALL_BOOK_FILE,null,new MediaLoadListener(context,mediaSearchListener));
    }

    public static class MediaLoadListener implements LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Held weakly, so the listener does not keep the activity alive.
         */
        public WeakReference<Context> mContext;

        public MediaSearchListener mResultCallback;
        public MediaLoadListener(Context context,MediaSearchListener resultCallback){
            this.mContext = new WeakReference<>(context);
            this.mResultCallback = resultCallback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
           return TxtCursorLoader.create(mContext.get(),id,args);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // The cast holds because create returns a LocalTxtLoader for the only id it accepts.
            LocalTxtLoader localTxtLoader = (LocalTxtLoader) loader;
            localTxtLoader.parseData(data,mResultCallback);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }
}
