/*
 * Builds one DAO per entity for a single greenDAO session. The constructor takes the master's
 * config map and clones each config so the session gets its own identity scope of the requested
 * type. It then creates the five DAOs bound to this session and registers each under its entity
 * class. Four DAOs are kept as public fields, while the CharRoot DAO is reachable only through the
 * session's registry.
 */
package app.db;

import com.jaltelio.novelmax.apputils.nativebooks.LocalTxtRule;
import com.jaltelio.novelmax.gen.CharDetailDao;
import com.jaltelio.novelmax.gen.CharRootDao;
import com.jaltelio.novelmax.gen.LocalTxtRuleDao;
import com.jaltelio.novelmax.gen.MarkDao;
import com.jaltelio.novelmax.gen.QdBookDao;
import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.CharRoot;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {

    /**
     * Public so callers can reach a DAO directly instead of looking it up by entity class.
     */
    public final LocalTxtRuleDao localTxtRuleDao;
    public final MarkDao markDao;
    public final QdBookDao qdBookDao;
    public final CharDetailDao charDetailDao;

    public AppDaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the master's config untouched, so the identity scopes of different
        // sessions stay separate. For a DAO class the master did not register, get returns null
        // and this line throws.
        DaoConfig localTxtRuleDaoConfig = daoConfigMap.get(LocalTxtRuleDao.class).clone();
        // Sets up the entity cache according to the scope type; IdentityScopeType.None leaves
        // caching off.
        localTxtRuleDaoConfig.initIdentityScope(type);

        DaoConfig markDaoConfig = daoConfigMap.get(MarkDao.class).clone();
        markDaoConfig.initIdentityScope(type);

        DaoConfig qdBookDaoConfig = daoConfigMap.get(QdBookDao.class).clone();
        qdBookDaoConfig.initIdentityScope(type);

        DaoConfig charDetailDaoConfig = daoConfigMap.get(CharDetailDao.class).clone();
        charDetailDaoConfig.initIdentityScope(type);

        DaoConfig charRootDaoConfig = daoConfigMap.get(CharRootDao.class).clone();
        charRootDaoConfig.initIdentityScope(type);

        localTxtRuleDao = new LocalTxtRuleDao(localTxtRuleDaoConfig, this);
        markDao = new MarkDao(markDaoConfig, this);
        qdBookDao = new QdBookDao(qdBookDaoConfig, this);
        charDetailDao = new CharDetailDao(charDetailDaoConfig, this);

        // Held only in a local variable; after the registration below, the session's
        // getDao(CharRoot.class) is the way to reach it.
        CharRootDao charRootDao = new CharRootDao(charRootDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic methods, such as insert or
        // load by entity, find the right DAO.
        registerDao(LocalTxtRule.class, localTxtRuleDao);
        registerDao(Mark.class, markDao);
        registerDao(QdBook.class, qdBookDao);
        registerDao(CharDetail.class, charDetailDao);
        registerDao(CharRoot.class, charRootDao);
    }

}
