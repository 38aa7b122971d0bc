/*
 * Maps CharDetail objects to rows of the CHAR_DETAIL table for greenDAO, keyed by the text LINK
 * column rather than a SQLite row id. One column order, 0 to 6 (LINK, T, ID, L, CURR_INDEX, START,
 * END), is shared by createTable, Properties, both readEntity methods (as offset + n) and both
 * bindValues methods (as parameter n + 1). Adding or moving a column therefore means changing all
 * of them together. L and CURR_INDEX are NOT NULL integers that are always bound and read without
 * a null check; every other field is nullable and becomes SQL NULL when null.
 */
package com.jaltelio.novelmax.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltelio.novelmax.pagecore.CharDetail;

import app.db.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * =========================================================================
 * 类的用途（Purpose）
 * =========================================================================
 *
 * CharDetailDao：表 CHAR_DETAIL 的 GreenDao 访问类，主键为 link（LINK 列）。
 *
 * - bindValues：把实体字段按固定顺序绑定到 SQL 参数
 * - readEntity：按列序号从 Cursor 读取值并生成实体
 * - readKey / getKey：从 Cursor / 实体取主键
 *
 * =========================================================================
 */


public class CharDetailDao extends AbstractDao {
    /**
     * Must match the quoted table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAR_DETAIL";

    public CharDetailDao(DaoConfig daoConfig, AppDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        sb.append(ifNotExists ? "IF NOT EXISTS " : "");
        sb.append("\"CHAR_DETAIL\" (\"LINK\" TEXT PRIMARY KEY NOT NULL ,\"T\" TEXT,\"ID\" TEXT,\"L\" INTEGER NOT NULL ,\"CURR_INDEX\" INTEGER NOT NULL ,\"START\" INTEGER,\"END\" INTEGER);");
        db.execSQL(sb.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder("DROP TABLE ");
        // With ifExists false, dropping a missing table raises an SQL error.
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"CHAR_DETAIL\"");
        db.execSQL(sb.toString());
    }

    @Override
    public Object getKey(Object obj) {
        CharDetail charDetail = (CharDetail) obj;
        // A null entity yields a null key rather than throwing.
        if (charDetail != null) {
            return charDetail.getLink();
        }
        return null;
    }

    @Override
    public Object updateKeyAfterInsert(Object obj, long rowId) {
        // rowId is ignored: the key is the link string the entity already holds, so inserting
        // never changes it.
        return ((CharDetail) obj).getLink();
    }

    @Override
    public boolean hasKey(Object obj) {
        // An entity whose link is null counts as having no key.
        return ((CharDetail) obj).getLink() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        String link;
        int linkIndex = offset + 0;
        // Only the key column at offset + 0 is read, so this works on any cursor whose LINK value
        // sits at that offset.
        if (cursor.isNull(linkIndex)) {
            link = null;
        } else {
            link = cursor.getString(linkIndex);
        }
        return link;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        String link;
        String t;
        String id;
        Long start;
        Long end;
        int linkIndex = offset + 0;
        if (cursor.isNull(linkIndex)) {
            link = null;
        } else {
            link = cursor.getString(linkIndex);
        }
        int tIndex = offset + 1;
        if (cursor.isNull(tIndex)) {
            t = null;
        } else {
            t = cursor.getString(tIndex);
        }
        int idIndex = offset + 2;
        if (cursor.isNull(idIndex)) {
            id = null;
        } else {
            id = cursor.getString(idIndex);
        }
        int lIndex = offset + 3;
        // L and CURR_INDEX are read without an isNull check because the schema declares both NOT
        // NULL.
        int l = cursor.getInt(lIndex);
        int currIndex = cursor.getInt(offset + 4);
        int startIndex = offset + 5;
        if (cursor.isNull(startIndex)) {
            start = null;
        } else {
            // Boxed as Long so a NULL column stays null instead of turning into 0.
            start = Long.valueOf(cursor.getLong(startIndex));
        }
        int endIndex = offset + 6;
        if (cursor.isNull(endIndex)) {
            end = null;
        } else {
            end = Long.valueOf(cursor.getLong(endIndex));
        }
        // Constructor arguments follow the column order.
        return new CharDetail(link, t, id, l, currIndex, start, end);
    }

    @Override
    public void readEntity(Cursor cursor, Object obj, int offset) {
        CharDetail charDetail = (CharDetail) obj;
        // Unlike the other readEntity, this overwrites an existing instance. Every setter is
        // called, so a NULL column clears a value the instance held before; for example, a row
        // with END NULL sets end to null.
        Long end = null;
        String t = null;
        String id = null;
        Long start;
        int linkIndex = offset + 0;
        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
        charDetail.setLink(link);
        int tIndex = offset + 1;
        if (!cursor.isNull(tIndex)) {
            t = cursor.getString(tIndex);
        }
        charDetail.setT(t);
        int idIndex = offset + 2;
        if (!cursor.isNull(idIndex)) {
            id = cursor.getString(idIndex);
        }
        charDetail.setId(id);
        charDetail.setL(cursor.getInt(offset + 3));
        charDetail.setCurrIndex(cursor.getInt(offset + 4));
        int startIndex = offset + 5;
        if (cursor.isNull(startIndex)) {
            start = null;
        } else {
            start = Long.valueOf(cursor.getLong(startIndex));
        }
        charDetail.setStart(start);
        int endIndex = offset + 6;
        if (!cursor.isNull(endIndex)) {
            end = Long.valueOf(cursor.getLong(endIndex));
        }
        charDetail.setEnd(end);
    }

    @Override
    public void bindValues(SQLiteStatement sqliteStatement, Object obj) {
        CharDetail charDetail = (CharDetail) obj;
        // The statement is reused between entities, so clearing first makes a skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        sqliteStatement.clearBindings();
        String link = charDetail.getLink();
        if (link != null) {
            // Bind parameters are 1-based: the column with Properties ordinal n goes to parameter
            // n + 1.
            sqliteStatement.bindString(1, link);
        }
        String t = charDetail.getT();
        if (t != null) {
            sqliteStatement.bindString(2, t);
        }
        String id = charDetail.getId();
        if (id != null) {
            sqliteStatement.bindString(3, id);
        }
        sqliteStatement.bindLong(4, charDetail.getL());
        sqliteStatement.bindLong(5, charDetail.getCurrIndex());
        Long start = charDetail.getStart();
        if (start != null) {
            sqliteStatement.bindLong(6, start);
        }
        Long end = charDetail.getEnd();
        if (end != null) {
            sqliteStatement.bindLong(7, end);
        }
    }

    @Override
    public void bindValues(DatabaseStatement databaseStatement, Object obj) {
        CharDetail charDetail = (CharDetail) obj;
        // Same order and null rules as the SQLiteStatement version; the two must be changed
        // together.
        databaseStatement.clearBindings();
        String link = charDetail.getLink();
        if (link != null) {
            databaseStatement.bindString(1, link);
        }
        String t = charDetail.getT();
        if (t != null) {
            databaseStatement.bindString(2, t);
        }
        String id = charDetail.getId();
        if (id != null) {
            databaseStatement.bindString(3, id);
        }
        databaseStatement.bindLong(4, charDetail.getL());
        databaseStatement.bindLong(5, charDetail.getCurrIndex());
        Long start = charDetail.getStart();
        if (start != null) {
            databaseStatement.bindLong(6, start.longValue());
        }
        Long end = charDetail.getEnd();
        if (end != null) {
            databaseStatement.bindLong(7, end.longValue());
        }
    }

    public static class Properties {
        /**
         * Each ordinal matches the cursor offset used in readEntity. Only Link passes true, which
         * marks it as the primary key.
         */
        public static final Property Link = new Property(0, String.class, "link", true, "LINK");
        public static final Property T = new Property(1, String.class, "t", false, "T");
        public static final Property Id = new Property(2, String.class, "id", false, "ID");
        public static final Property L = new Property(3, Integer.TYPE, "l", false, "L");
        public static final Property CurrIndex = new Property(4, Integer.TYPE, "currIndex", false, "CURR_INDEX");
        public static final Property Start = new Property(5, Long.class, "start", false, "START");
        public static final Property End = new Property(6, Long.class, "end", false, "END");
    }
}
