/*
 * Sets up the greenDAO schema for five entity DAOs and hands out sessions over one open database.
 * createAllTables runs each DAO's table creation. The constructor registers each DAO class so its
 * config lands in daoConfigMap, and newSession passes that map to AppDaoSession, which copies each
 * config. AppOpenHelper runs createAllTables when the database file is first created, and
 * OpenHelper fills in a null cursor factory.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jaltelio.novelmax.gen.CharDetailDao;
import com.jaltelio.novelmax.gen.CharRootDao;
import com.jaltelio.novelmax.gen.LocalTxtRuleDao;
import com.jaltelio.novelmax.gen.MarkDao;
import com.jaltelio.novelmax.gen.QdBookDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AppDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, greenDAO adds IF NOT EXISTS, so the call can run on a database
        // that already has some of these tables. With false, a table that already exists makes the
        // statement fail.
        LocalTxtRuleDao.createTable(db, ifNotExists);
        MarkDao.createTable(db, ifNotExists);
        QdBookDao.createTable(db, ifNotExists);
        CharDetailDao.createTable(db, ifNotExists);
        CharRootDao.createTable(db, ifNotExists);
    }
    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase and registers all five DAO
     * classes. A DAO left out here has no entry in daoConfigMap, so AppDaoSession's lookup for it
     * would return null.
     */
    public AppDaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // The raw Class cast skips the compile-time check of the DAO's generic bounds.
        registerDaoClass((Class) LocalTxtRuleDao.class);
        registerDaoClass(MarkDao.class);
        registerDaoClass(QdBookDao.class);
        registerDaoClass((Class) CharDetailDao.class);
        registerDaoClass((Class) CharRootDao.class);
    }
    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        // Returns the concrete AppDaoSession under the base type, with the identity scope the
        // caller picks.
        return new AppDaoSession(db, type, daoConfigMap);
    }
    @Override
    public AppDaoSession newSession() {
        // Each call builds a fresh session. With IdentityScopeType.Session, entities loaded
        // through it are cached for that session only, not shared across sessions.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    public abstract static class AppOpenHelper extends DatabaseOpenHelper {
        public AppOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because onCreate runs only for a newly created database file,
            // where no table exists yet.
            createAllTables(db, false);
        }
    }
    /**
     * Opens a database file of this schema; its tables are created on the first open.
     */
    public static class OpenHelper extends AppOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, null);
        }
    }
}
