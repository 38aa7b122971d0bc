/*
 * Maps QdBook objects to and from rows of the QD_BOOK SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads copy an entity's 34
 * fields into statement parameters 1 to 34, and the readEntity overloads copy cursor columns
 * offset+0 to offset+33 back into an object. The column order is shared by Properties ordinals,
 * the CREATE TABLE list, the bind indexes (ordinal plus one) and the cursor reads (offset plus
 * ordinal), so adding, removing or reordering a column means changing all four together. The key
 * is the text _ID column supplied by the entity, not an SQLite rowid.
 */
package com.jaltelio.novelmax.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltelio.novelmax.netdata.QdBook;

import app.db.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QD_BOOK".
*/
public class QdBookDao extends AbstractDao<QdBook, String> {

    /**
     * The SQL in createTable and dropTable writes the table name literally instead of reading this
     * constant, so a rename has to change both places.
     */
    public static final String TABLENAME = "QD_BOOK";

    /**
     * Properties of entity QdBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property with the primary-key flag set, and it is a String, which
         * is why the DAO's key type is String. Each ordinal N is read from cursor column offset+N
         * and bound to parameter N+1.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        /**
         * Java booleans have no SQLite type, so this and the other boolean properties are stored
         * as INTEGER 0 or 1 and turned back into booleans on read.
         */
        public final static Property Ok = new Property(1, boolean.class, "ok", false, "OK");
        public final static Property Intro = new Property(2, String.class, "intro", false, "INTRO");
        public final static Property TopTime = new Property(3, String.class, "topTime", false, "TOP_TIME");
        public final static Property Check = new Property(4, boolean.class, "check", false, "CHECK");
        public final static Property BookName = new Property(5, String.class, "bookName", false, "BOOK_NAME");
        public final static Property LastChapter = new Property(6, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property Author = new Property(7, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(8, String.class, "cover", false, "COVER");
        public final static Property ReadTime = new Property(9, String.class, "readTime", false, "READ_TIME");
        public final static Property ReadMills = new Property(10, long.class, "readMills", false, "READ_MILLS");
        public final static Property LastTime = new Property(11, String.class, "lastTime", false, "LAST_TIME");
        public final static Property FirstTime = new Property(12, String.class, "firstTime", false, "FIRST_TIME");
        public final static Property ReadChapter = new Property(13, int.class, "readChapter", false, "READ_CHAPTER");
        public final static Property CurrChar = new Property(14, int.class, "currChar", false, "CURR_CHAR");
        public final static Property CurrPage = new Property(15, int.class, "currPage", false, "CURR_PAGE");
        public final static Property CurrChaName = new Property(16, String.class, "currChaName", false, "CURR_CHA_NAME");
        public final static Property BookHasUpdate = new Property(17, boolean.class, "bookHasUpdate", false, "BOOK_HAS_UPDATE");
        public final static Property Readed = new Property(18, boolean.class, "readed", false, "READED");
        public final static Property RealSize = new Property(19, int.class, "realSize", false, "REAL_SIZE");
        public final static Property ChapterSum = new Property(20, int.class, "chapterSum", false, "CHAPTER_SUM");
        public final static Property ClearCacheFlag = new Property(21, boolean.class, "clearCacheFlag", false, "CLEAR_CACHE_FLAG");
        public final static Property SubClass = new Property(22, String.class, "subClass", false, "SUB_CLASS");
        public final static Property IsFinish = new Property(23, int.class, "isFinish", false, "IS_FINISH");
        /**
         * The only floating-point column: it is declared REAL, bound with bindDouble after
         * widening from float, and read back with getFloat, so it returns at float precision.
         */
        public final static Property Star = new Property(24, float.class, "star", false, "STAR");
        public final static Property Amount = new Property(25, int.class, "amount", false, "AMOUNT");
        public final static Property ChapterName = new Property(26, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterNum = new Property(27, int.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property Sex = new Property(28, int.class, "sex", false, "SEX");
        public final static Property ChapterUrl = new Property(29, String.class, "chapterUrl", false, "CHAPTER_URL");
        public final static Property Charset = new Property(30, String.class, "charset", false, "CHARSET");
        public final static Property IsBookNative = new Property(31, boolean.class, "isBookNative", false, "IS_BOOK_NATIVE");
        public final static Property IsBookTxt = new Property(32, boolean.class, "isBookTxt", false, "IS_BOOK_TXT");
        /**
         * Ordinal 33 is the last one, giving 34 columns in total, which matches the highest bind
         * index of 34 and the last cursor read at offset+33.
         */
        public final static Property UpdateTimeLocal = new Property(33, long.class, "updateTimeLocal", false, "UPDATE_TIME_LOCAL");
    }


    /**
     * Passes the table configuration and the owning session to AbstractDao, which uses them to run
     * queries and to call the bind and read methods below.
     */
    public QdBookDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the added guard turns a repeat call on a database that already has
        // the table into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL and String columns are nullable, except _ID,
        // which is TEXT PRIMARY KEY NOT NULL. An entity whose _id is null therefore leaves
        // parameter 1 unbound, and the insert fails that constraint rather than generating a key.
        db.execSQL("CREATE TABLE " + constraint + "\"QD_BOOK\" (" +
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"OK\" INTEGER NOT NULL ," + // 1: ok
                "\"INTRO\" TEXT," + // 2: intro
                "\"TOP_TIME\" TEXT," + // 3: topTime
                "\"CHECK\" INTEGER NOT NULL ," + // 4: check
                "\"BOOK_NAME\" TEXT," + // 5: bookName
                "\"LAST_CHAPTER\" TEXT," + // 6: lastChapter
                "\"AUTHOR\" TEXT," + // 7: author
                "\"COVER\" TEXT," + // 8: cover
                "\"READ_TIME\" TEXT," + // 9: readTime
                "\"READ_MILLS\" INTEGER NOT NULL ," + // 10: readMills
                "\"LAST_TIME\" TEXT," + // 11: lastTime
                "\"FIRST_TIME\" TEXT," + // 12: firstTime
                "\"READ_CHAPTER\" INTEGER NOT NULL ," + // 13: readChapter
                "\"CURR_CHAR\" INTEGER NOT NULL ," + // 14: currChar
                "\"CURR_PAGE\" INTEGER NOT NULL ," + // 15: currPage
                "\"CURR_CHA_NAME\" TEXT," + // 16: currChaName
                "\"BOOK_HAS_UPDATE\" INTEGER NOT NULL ," + // 17: bookHasUpdate
                "\"READED\" INTEGER NOT NULL ," + // 18: readed
                "\"REAL_SIZE\" INTEGER NOT NULL ," + // 19: realSize
                "\"CHAPTER_SUM\" INTEGER NOT NULL ," + // 20: chapterSum
                "\"CLEAR_CACHE_FLAG\" INTEGER NOT NULL ," + // 21: clearCacheFlag
                "\"SUB_CLASS\" TEXT," + // 22: subClass
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 23: isFinish
                "\"STAR\" REAL NOT NULL ," + // 24: star
                "\"AMOUNT\" INTEGER NOT NULL ," + // 25: amount
                "\"CHAPTER_NAME\" TEXT," + // 26: chapterName
                "\"CHAPTER_NUM\" INTEGER NOT NULL ," + // 27: chapterNum
                "\"SEX\" INTEGER NOT NULL ," + // 28: sex
                "\"CHAPTER_URL\" TEXT," + // 29: chapterUrl
                "\"CHARSET\" TEXT," + // 30: charset
                "\"IS_BOOK_NATIVE\" INTEGER NOT NULL ," + // 31: isBookNative
                "\"IS_BOOK_TXT\" INTEGER NOT NULL ," + // 32: isBookTxt
                "\"UPDATE_TIME_LOCAL\" INTEGER NOT NULL );"); // 33: updateTimeLocal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is double-quoted here, as in createTable, so both statements refer to the
        // same identifier.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QD_BOOK\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper, and must bind exactly what the SQLiteStatement overload below
     * binds.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, QdBook entity) {
        // Prepared statements are reused across entities and keep their bindings until cleared.
        // Without this call, a null String field would silently keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            // SQLite parameters are 1-based, so property ordinal 0 lands at index 1. When _id is
            // null nothing is bound, and the cleared parameter stays NULL.
            stmt.bindString(1, _id);
        }
        // A boolean becomes a long here: true binds 1 and false binds 0. readEntity maps any
        // nonzero value back to true.
        stmt.bindLong(2, entity.getOk() ? 1L: 0L);
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(3, intro);
        }
 
        String topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindString(4, topTime);
        }
        stmt.bindLong(5, entity.getCheck() ? 1L: 0L);
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(6, bookName);
        }
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(7, lastChapter);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(8, author);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(10, readTime);
        }
        // Primitive numeric fields are always bound because their columns are NOT NULL and a Java
        // primitive cannot be null.
        stmt.bindLong(11, entity.getReadMills());
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(12, lastTime);
        }
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(13, firstTime);
        }
        stmt.bindLong(14, entity.getReadChapter());
        stmt.bindLong(15, entity.getCurrChar());
        stmt.bindLong(16, entity.getCurrPage());
 
        String currChaName = entity.getCurrChaName();
        if (currChaName != null) {
            stmt.bindString(17, currChaName);
        }
        stmt.bindLong(18, entity.getBookHasUpdate() ? 1L: 0L);
        stmt.bindLong(19, entity.getReaded() ? 1L: 0L);
        stmt.bindLong(20, entity.getRealSize());
        stmt.bindLong(21, entity.getChapterSum());
        stmt.bindLong(22, entity.getClearCacheFlag() ? 1L: 0L);
 
        String subClass = entity.getSubClass();
        if (subClass != null) {
            stmt.bindString(23, subClass);
        }
        stmt.bindLong(24, entity.getIsFinish());
        // The float is widened to double, the widest binding the statement offers. A star of 4.5f
        // binds as 4.5 exactly, while values that have no exact float form keep float rounding.
        stmt.bindDouble(25, entity.getStar());
        stmt.bindLong(26, entity.getAmount());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(27, chapterName);
        }
        stmt.bindLong(28, entity.getChapterNum());
        stmt.bindLong(29, entity.getSex());
 
        String chapterUrl = entity.getChapterUrl();
        if (chapterUrl != null) {
            stmt.bindString(30, chapterUrl);
        }
 
        String charset = entity.getCharset();
        if (charset != null) {
            stmt.bindString(31, charset);
        }
        stmt.bindLong(32, entity.getIsBookNative() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsBookTxt() ? 1L: 0L);
        // The final parameter, index 34, matches ordinal 33. A statement with fewer placeholders
        // would fail at this bind.
        stmt.bindLong(34, entity.getUpdateTimeLocal());
    }

    /**
     * Same mapping as the DatabaseStatement overload but on the raw Android SQLiteStatement. Both
     * overloads must stay index-for-index identical so that every path through greenDAO stores the
     * same row.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, QdBook entity) {
        // Clears bindings left by a previous use of this reused statement, so skipped null fields
        // bind as NULL and do not carry over old values.
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        stmt.bindLong(2, entity.getOk() ? 1L: 0L);
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(3, intro);
        }
 
        String topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindString(4, topTime);
        }
        stmt.bindLong(5, entity.getCheck() ? 1L: 0L);
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(6, bookName);
        }
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(7, lastChapter);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(8, author);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(10, readTime);
        }
        stmt.bindLong(11, entity.getReadMills());
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(12, lastTime);
        }
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(13, firstTime);
        }
        stmt.bindLong(14, entity.getReadChapter());
        stmt.bindLong(15, entity.getCurrChar());
        stmt.bindLong(16, entity.getCurrPage());
 
        String currChaName = entity.getCurrChaName();
        if (currChaName != null) {
            stmt.bindString(17, currChaName);
        }
        stmt.bindLong(18, entity.getBookHasUpdate() ? 1L: 0L);
        stmt.bindLong(19, entity.getReaded() ? 1L: 0L);
        stmt.bindLong(20, entity.getRealSize());
        stmt.bindLong(21, entity.getChapterSum());
        stmt.bindLong(22, entity.getClearCacheFlag() ? 1L: 0L);
 
        String subClass = entity.getSubClass();
        if (subClass != null) {
            stmt.bindString(23, subClass);
        }
        stmt.bindLong(24, entity.getIsFinish());
        stmt.bindDouble(25, entity.getStar());
        stmt.bindLong(26, entity.getAmount());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(27, chapterName);
        }
        stmt.bindLong(28, entity.getChapterNum());
        stmt.bindLong(29, entity.getSex());
 
        String chapterUrl = entity.getChapterUrl();
        if (chapterUrl != null) {
            stmt.bindString(30, chapterUrl);
        }
 
        String charset = entity.getCharset();
        if (charset != null) {
            stmt.bindString(31, charset);
        }
        stmt.bindLong(32, entity.getIsBookNative() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsBookTxt() ? 1L: 0L);
        // The last bind, at index 34, must remain the highest parameter used in this overload as
        // well.
        stmt.bindLong(34, entity.getUpdateTimeLocal());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. The offset is where this entity's columns start
        // in the cursor row, so the same code works when other columns come first. A NULL key
        // returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QdBook readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, and the arguments must follow the QdBook
        // constructor's parameter order exactly. String columns are checked with isNull so SQL
        // NULL becomes Java null. NOT NULL numeric columns are read directly, and booleans use
        // getShort != 0, so a stored 1, or any nonzero value, gives true.
        QdBook entity = new QdBook(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.getShort(offset + 1) != 0, // ok
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // intro
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topTime
            cursor.getShort(offset + 4) != 0, // check
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bookName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastChapter
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // author
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cover
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // readTime
            cursor.getLong(offset + 10), // readMills
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // firstTime
            cursor.getInt(offset + 13), // readChapter
            cursor.getInt(offset + 14), // currChar
            cursor.getInt(offset + 15), // currPage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // currChaName
            cursor.getShort(offset + 17) != 0, // bookHasUpdate
            cursor.getShort(offset + 18) != 0, // readed
            cursor.getInt(offset + 19), // realSize
            cursor.getInt(offset + 20), // chapterSum
            cursor.getShort(offset + 21) != 0, // clearCacheFlag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // subClass
            cursor.getInt(offset + 23), // isFinish
            cursor.getFloat(offset + 24), // star
            cursor.getInt(offset + 25), // amount
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // chapterName
            cursor.getInt(offset + 27), // chapterNum
            cursor.getInt(offset + 28), // sex
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // chapterUrl
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // charset
            cursor.getShort(offset + 31) != 0, // isBookNative
            cursor.getShort(offset + 32) != 0, // isBookTxt
            cursor.getLong(offset + 33) // updateTimeLocal
        );
        // The new object is returned to greenDAO, which may cache it under the key read from
        // column offset+0.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QdBook entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row instead of allocating a
        // new one. The column offsets must stay identical to the constructor-based readEntity
        // above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOk(cursor.getShort(offset + 1) != 0);
        entity.setIntro(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTopTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheck(cursor.getShort(offset + 4) != 0);
        entity.setBookName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastChapter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReadTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReadMills(cursor.getLong(offset + 10));
        entity.setLastTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFirstTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReadChapter(cursor.getInt(offset + 13));
        entity.setCurrChar(cursor.getInt(offset + 14));
        entity.setCurrPage(cursor.getInt(offset + 15));
        entity.setCurrChaName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBookHasUpdate(cursor.getShort(offset + 17) != 0);
        entity.setReaded(cursor.getShort(offset + 18) != 0);
        entity.setRealSize(cursor.getInt(offset + 19));
        entity.setChapterSum(cursor.getInt(offset + 20));
        entity.setClearCacheFlag(cursor.getShort(offset + 21) != 0);
        entity.setSubClass(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsFinish(cursor.getInt(offset + 23));
        // Reads the REAL column back as a float, narrowing what bindDouble stored.
        entity.setStar(cursor.getFloat(offset + 24));
        entity.setAmount(cursor.getInt(offset + 25));
        entity.setChapterName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setChapterNum(cursor.getInt(offset + 27));
        entity.setSex(cursor.getInt(offset + 28));
        entity.setChapterUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCharset(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIsBookNative(cursor.getShort(offset + 31) != 0);
        entity.setIsBookTxt(cursor.getShort(offset + 32) != 0);
        // The last column read, offset+33, matches the final bind index of 34 in both bindValues
        // overloads.
        entity.setUpdateTimeLocal(cursor.getLong(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(QdBook entity, long rowId) {
        // The rowId SQLite assigns to the insert is ignored. Because the key is the text _ID
        // column, the entity's own _id is returned unchanged.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(QdBook entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QdBook entity) {
        // Reports whether the entity carries a key by checking only that _id is non-null. An empty
        // string still counts as having a key.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be changed with update
        // calls after insertion.
        return true;
    }
    
}
