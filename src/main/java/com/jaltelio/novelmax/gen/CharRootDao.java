/*
 * Maps CharRoot objects to the CHAR_ROOT table for greenDAO, keyed by the text CHA_URL column
 * instead of a SQLite row id. Columns 0 to 3 (CHA_URL, CHA_POS, TIME_MILLIS, ID) keep one order
 * across createTable, Properties, the cursor offsets in both readEntity methods and the 1-based
 * parameters in both bindValues methods. Every column but the key is nullable, and each null field
 * maps to SQL NULL in both directions.
 */
package com.jaltelio.novelmax.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltelio.novelmax.pagecore.CharRoot;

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
 * CharRootDao：表 CHAR_ROOT 的 GreenDao 访问类，主键为 chaUrl（CHA_URL 列）。
 *
 * =========================================================================
 */


public class CharRootDao extends AbstractDao {
    public static final String TABLENAME = "CHAR_ROOT";

    public CharRootDao(DaoConfig daoConfig, AppDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        sb.append(ifNotExists ? "IF NOT EXISTS " : "");
        // Only CHA_URL is NOT NULL. CHA_POS and TIME_MILLIS are INTEGER and ID is TEXT, all
        // nullable.
        sb.append("\"CHAR_ROOT\" (\"CHA_URL\" TEXT PRIMARY KEY NOT NULL ,\"CHA_POS\" INTEGER,\"TIME_MILLIS\" INTEGER,\"ID\" TEXT);");
        db.execSQL(sb.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"CHAR_ROOT\"");
        db.execSQL(sb.toString());
    }

    @Override
    public Object getKey(Object obj) {
        CharRoot charRoot = (CharRoot) obj;
        // A null entity yields a null key.
        if (charRoot != null) {
            return charRoot.getChaUrl();
        }
        return null;
    }

    @Override
    public Object updateKeyAfterInsert(Object obj, long rowId) {
        // rowId is not used; the key stays the chaUrl already on the entity.
        return ((CharRoot) obj).getChaUrl();
    }

    @Override
    public boolean hasKey(Object obj) {
        // An entity with a null chaUrl counts as keyless.
        return ((CharRoot) obj).getChaUrl() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        String chaUrl;
        // Reads just the key column at offset + 0.
        int chaUrlIndex = offset + 0;
        if (cursor.isNull(chaUrlIndex)) {
            chaUrl = null;
        } else {
            chaUrl = cursor.getString(chaUrlIndex);
        }
        return chaUrl;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        String chaUrl;
        Integer chaPos;
        Long timeMillis;
        String id;
        int chaUrlIndex = offset + 0;
        if (cursor.isNull(chaUrlIndex)) {
            chaUrl = null;
        } else {
            chaUrl = cursor.getString(chaUrlIndex);
        }
        int chaPosIndex = offset + 1;
        if (cursor.isNull(chaPosIndex)) {
            chaPos = null;
        } else {
            // Boxed as Integer so a NULL CHA_POS stays null rather than reading as 0.
            chaPos = Integer.valueOf(cursor.getInt(chaPosIndex));
        }
        int timeMillisIndex = offset + 2;
        if (cursor.isNull(timeMillisIndex)) {
            timeMillis = null;
        } else {
            // Read with getLong and boxed, so NULL stays distinct from 0.
            timeMillis = Long.valueOf(cursor.getLong(timeMillisIndex));
        }
        int idIndex = offset + 3;
        if (!cursor.isNull(idIndex)) {
            id = cursor.getString(idIndex);
        } else {
            id = null;
        }
        // Arguments follow the column order.
        return new CharRoot(chaUrl, chaPos, timeMillis, id);
    }

    @Override
    public void readEntity(Cursor cursor, Object obj, int offset) {
        String chaUrl;
        Integer chaPos;
        Long timeMillis;
        CharRoot charRoot = (CharRoot) obj;
        // id starts as null, so a NULL ID column clears whatever id the instance held. The other
        // three fields are also set on every path.
        String id = null;
        int chaUrlIndex = offset + 0;
        if (cursor.isNull(chaUrlIndex)) {
            chaUrl = null;
        } else {
            chaUrl = cursor.getString(chaUrlIndex);
        }
        charRoot.setChaUrl(chaUrl);
        int chaPosIndex = offset + 1;
        if (cursor.isNull(chaPosIndex)) {
            chaPos = null;
        } else {
            chaPos = Integer.valueOf(cursor.getInt(chaPosIndex));
        }
        charRoot.setChaPos(chaPos);
        int timeMillisIndex = offset + 2;
        if (cursor.isNull(timeMillisIndex)) {
            timeMillis = null;
        } else {
            timeMillis = Long.valueOf(cursor.getLong(timeMillisIndex));
        }
        charRoot.setTimeMillis(timeMillis);
        int idIndex = offset + 3;
        if (!cursor.isNull(idIndex)) {
            id = cursor.getString(idIndex);
        }
        charRoot.setId(id);
    }

    @Override
    public void bindValues(SQLiteStatement sqliteStatement, Object obj) {
        CharRoot charRoot = (CharRoot) obj;
        // The statement is reused, so clearing first matters: a null field is skipped, and without
        // the reset the previous entity's value would stay bound.
        sqliteStatement.clearBindings();
        String chaUrl = charRoot.getChaUrl();
        if (chaUrl != null) {
            sqliteStatement.bindString(1, chaUrl);
        }
        Integer chaPos = charRoot.getChaPos();
        if (chaPos != null) {
            // chaPos is an Integer widened to long; parameter 2 matches Properties ordinal 1.
            sqliteStatement.bindLong(2, chaPos.intValue());
        }
        Long timeMillis = charRoot.getTimeMillis();
        if (timeMillis != null) {
            sqliteStatement.bindLong(3, timeMillis.longValue());
        }
        String id = charRoot.getId();
        if (id != null) {
            sqliteStatement.bindString(4, id);
        }
    }

    @Override
    public void bindValues(DatabaseStatement databaseStatement, Object obj) {
        CharRoot charRoot = (CharRoot) obj;
        // Mirrors the SQLiteStatement version for greenDAO's Database abstraction; keep both in
        // step.
        databaseStatement.clearBindings();
        String chaUrl = charRoot.getChaUrl();
        if (chaUrl != null) {
            databaseStatement.bindString(1, chaUrl);
        }
        Integer chaPos = charRoot.getChaPos();
        if (chaPos != null) {
            databaseStatement.bindLong(2, chaPos.intValue());
        }
        Long timeMillis = charRoot.getTimeMillis();
        if (timeMillis != null) {
            databaseStatement.bindLong(3, timeMillis.longValue());
        }
        String id = charRoot.getId();
        if (id != null) {
            databaseStatement.bindString(4, id);
        }
    }

    public static class Properties {
        /**
         * Ordinals 0 to 3 match the cursor offsets; true marks ChaUrl as the primary key.
         */
        public static final Property ChaUrl = new Property(0, String.class, "chaUrl", true, "CHA_URL");
        public static final Property ChaPos = new Property(1, Integer.class, "chaPos", false, "CHA_POS");
        public static final Property TimeMillis = new Property(2, Long.class, "timeMillis", false, "TIME_MILLIS");
        public static final Property Id = new Property(3, String.class, "id", false, "ID");
    }
}
