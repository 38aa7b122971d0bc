/*
 * Opens one SQLite file through the generated DAO master and keeps a single session's DAOs as
 * final fields for the life of the instance. getInstance ties the singleton to QiDianApp.instance:
 * when that reference changes, the old helper is closed and a new store is opened on the new
 * context. The constructor is protected so DbManager can open a second file with the same tables.
 */
package db;

import android.content.Context;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.gen.CharDetailDao;
import com.jaltelio.novelmax.gen.LocalTxtRuleDao;
import com.jaltelio.novelmax.gen.MarkDao;
import com.jaltelio.novelmax.gen.QdBookDao;

import app.db.AppDaoMaster;
import app.db.AppDaoSession;

/**
 * The main database: the shelf's books, their chapters, bookmarks and the TXT chapter rules.
 * chapterDao, charDetailDao and dao are the same chapter table's DAO.
 */
public class BookStore {
    private static BookStore instance;

    public final Context context;
    public final QdBookDao bookDao;
    public final CharDetailDao chapterDao;
    public final CharDetailDao charDetailDao;
    public final CharDetailDao dao;
    public final MarkDao markDao;
    public final LocalTxtRuleDao ruleDao;
    public final AppDaoMaster.OpenHelper helper;

    protected BookStore(Context context, String name) {
        this.context = context;
        helper = new AppDaoMaster.OpenHelper(context, name);
        // getWritableDatabase opens or creates the file on the calling thread.
        AppDaoSession session = new AppDaoMaster(helper.getWritableDatabase()).newSession();
        bookDao = session.qdBookDao;
        chapterDao = charDetailDao = dao = session.charDetailDao;
        markDao = session.markDao;
        ruleDao = session.localTxtRuleDao;
    }

    /**
     * The database of the running application; a new application opens its own and closes the old one.
     */
    public static synchronized BookStore getInstance() {
        // The comparison is by reference: the same Application object keeps the store, and any
        // other object replaces it.
        if (instance == null || instance.context != QiDianApp.instance) {
            // Once the old helper is closed, DAOs taken from the previous instance must not be
            // used.
            if (instance != null) instance.helper.close();
            instance = new BookStore(QiDianApp.instance, "qd_books.db");
        }
        return instance;
    }
}
